/*
 * Sends each action event, with the MainMenuPanel given at construction, to
 * MainMenuPanel.forwardExit.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExitButtonListener implements ActionListener
{
  final MainMenuPanel target;

  ExitButtonListener(MainMenuPanel arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    // The static method receives the panel as its first argument.
    MainMenuPanel.forwardExit(target, event);
  }
}
