/*
 * Relays an action, with its event, to MainMenuPanel.forwardPageThree for the panel given at
 * construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PageThreeListener implements ActionListener
{
  final MainMenuPanel target;

  PageThreeListener(MainMenuPanel arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    MainMenuPanel.forwardPageThree(target, event);
  }
}
