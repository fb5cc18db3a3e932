/*
 * Sends each action event, with the RibbonPanel given at construction, to
 * RibbonPanel.relayShowFileMenu.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FileMenuButtonListener implements ActionListener
{
  final RibbonPanel target;

  FileMenuButtonListener(RibbonPanel arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    // The static relay receives the panel as its first argument.
    RibbonPanel.relayShowFileMenu(target, event);
  }
}
