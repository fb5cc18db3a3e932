/*
 * Forwards every action event, unchanged, to GroupController.dispatchComboChanged with the
 * controller given at construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StyleComboListener implements ActionListener
{
  final GroupController target;

  StyleComboListener(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    GroupController.dispatchComboChanged(target, event);
  }
}
