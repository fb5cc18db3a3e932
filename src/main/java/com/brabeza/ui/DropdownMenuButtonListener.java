/*
 * Sends each action event, with the RibbonPanel given at construction, to
 * RibbonPanel.relayShowDropdownMenu.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DropdownMenuButtonListener implements ActionListener
{
  final RibbonPanel target;

  DropdownMenuButtonListener(RibbonPanel arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    // The static relay receives the panel as its first argument.
    RibbonPanel.relayShowDropdownMenu(target, event);
  }
}
