/*
 * Sends each action event, with the GroupController given at construction, to
 * GroupController.dispatchRadioClick.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogButtonListener implements ActionListener
{
  final GroupController target;

  DialogButtonListener(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    // The static dispatcher receives the controller as its first argument.
    GroupController.dispatchRadioClick(target, event);
  }
}
