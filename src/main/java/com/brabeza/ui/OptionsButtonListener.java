/*
 * Forwards each click of the attached button, with its event, to MainMenuPanel.forwardSettings for
 * the panel given at construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsButtonListener implements ActionListener
{
  final MainMenuPanel target;

  OptionsButtonListener(MainMenuPanel arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    MainMenuPanel.forwardSettings(target, event);
  }
}
