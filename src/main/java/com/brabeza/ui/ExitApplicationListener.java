/*
 * Relays an action, with its event, to RibbonPanel.relayExitApplication for the panel given at
 * construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExitApplicationListener implements ActionListener
{
  final RibbonPanel target;

  ExitApplicationListener(RibbonPanel arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    RibbonPanel.relayExitApplication(target, event);
  }
}
