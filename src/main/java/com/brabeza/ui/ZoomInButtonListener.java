/*
 * Forwards every action event, unchanged, to GroupController.dispatchNewClick with the controller
 * given at construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomInButtonListener implements ActionListener
{
  final GroupController target;

  ZoomInButtonListener(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    GroupController.dispatchNewClick(target, event);
  }
}
