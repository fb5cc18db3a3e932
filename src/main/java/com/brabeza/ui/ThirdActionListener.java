/*
 * Forwards each action event, together with the stored panel, to ToolbarPanel.relayThird.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ThirdActionListener implements ActionListener
{
  final ToolbarPanel target;

  ThirdActionListener(ToolbarPanel arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    ToolbarPanel.relayThird(target, event);
  }
}
