/*
 * Forwards each action event of its button to MainMenuPanel.forwardRedo, along with the panel
 * given at construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstButtonListener implements ActionListener
{
  final MainMenuPanel target;

  FirstButtonListener(MainMenuPanel arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    MainMenuPanel.forwardRedo(target, event);
  }
}
