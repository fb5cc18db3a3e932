/*
 * Forwards each action of its source, with the event, to RibbonPanel.relayForwardToPrimary for the
 * panel given at construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RedoButtonListener implements ActionListener
{
  final RibbonPanel target;

  RedoButtonListener(RibbonPanel arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    RibbonPanel.relayForwardToPrimary(target, event);
  }
}
