/*
 * Forwards each action event, with the controller given at construction, to
 * GroupController.dispatchComboChanged.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PredecessorComboListener implements ActionListener
{
  final GroupController target;

  PredecessorComboListener(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    GroupController.dispatchComboChanged(target, event);
  }
}
