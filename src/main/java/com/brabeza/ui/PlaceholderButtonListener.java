/*
 * Forwards each action event, with the panel given at construction, to
 * MainMenuPanel.forwardPlaceholder.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlaceholderButtonListener implements ActionListener
{
  final MainMenuPanel target;

  PlaceholderButtonListener(MainMenuPanel arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    MainMenuPanel.forwardPlaceholder(target, event);
  }
}
