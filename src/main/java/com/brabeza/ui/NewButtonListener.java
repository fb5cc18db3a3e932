/*
 * Forwards each action event, with the controller given at construction, to
 * GroupController.dispatchNewClick.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewButtonListener implements ActionListener
{
  final GroupController target;

  NewButtonListener(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    GroupController.dispatchNewClick(target, event);
  }
}
