/*
 * Forwards each action event, with the controller given at construction, to
 * GroupController.dispatchPredecessorChanged.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PageSizeComboListener implements ActionListener
{
  final GroupController target;

  PageSizeComboListener(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    GroupController.dispatchPredecessorChanged(target, event);
  }
}
