/*
 * Forwards every action event, unchanged, to MainMenuPanel.forwardSave with the panel given at
 * construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TitleButtonListener implements ActionListener
{
  final MainMenuPanel target;

  TitleButtonListener(MainMenuPanel arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    MainMenuPanel.forwardSave(target, event);
  }
}
