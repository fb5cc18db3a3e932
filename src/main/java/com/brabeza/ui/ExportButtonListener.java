/*
 * Sends each action event, with the GroupController given at construction, to
 * GroupController.dispatchNewClick.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportButtonListener implements ActionListener
{
  final GroupController target;

  ExportButtonListener(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    // The static dispatcher receives the controller as its first argument.
    GroupController.dispatchNewClick(target, event);
  }
}
