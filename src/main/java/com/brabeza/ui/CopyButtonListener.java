/*
 * Forwards each action event of its button to GroupController.dispatchSaveClick, along with the
 * controller given at construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyButtonListener implements ActionListener
{
  final GroupController target;

  CopyButtonListener(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    GroupController.dispatchSaveClick(target, event);
  }
}
