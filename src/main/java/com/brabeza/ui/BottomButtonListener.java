/*
 * Passes every action event, together with the toolbar panel given at construction, to the static
 * ToolbarPanel.relayFifth.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BottomButtonListener implements ActionListener
{
  final ToolbarPanel target;

  BottomButtonListener(ToolbarPanel arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    ToolbarPanel.relayFifth(target, event);
  }
}
