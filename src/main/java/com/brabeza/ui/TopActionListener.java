/*
 * Forwards each action event, together with the stored panel, to ToolbarPanel.relayFourth.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TopActionListener implements ActionListener
{
  final ToolbarPanel target;

  TopActionListener(ToolbarPanel arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    ToolbarPanel.relayFourth(target, event);
  }
}
