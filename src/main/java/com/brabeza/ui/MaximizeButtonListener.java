/*
 * Forwards each action event, together with the panel given at construction, to
 * RibbonPanel.relayToggleMaximize.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MaximizeButtonListener implements ActionListener
{
  final RibbonPanel target;

  MaximizeButtonListener(RibbonPanel arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    RibbonPanel.relayToggleMaximize(target, event);
  }
}
