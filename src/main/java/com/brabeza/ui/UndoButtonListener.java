/*
 * Forwards each action event, together with the stored controller, to
 * GroupController.dispatchNewClick.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UndoButtonListener implements ActionListener
{
  final GroupController target;

  UndoButtonListener(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    GroupController.dispatchNewClick(target, event);
  }
}
