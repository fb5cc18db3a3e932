/*
 * Forwards each action event, with the panel given at construction, to
 * MainMenuPanel.forwardPageFour.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PageFourButtonListener implements ActionListener
{
  final MainMenuPanel target;

  PageFourButtonListener(MainMenuPanel arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    MainMenuPanel.forwardPageFour(target, event);
  }
}
