/*
 * Forwards each click to GroupController.dispatchNewClick, along with the controller given at
 * construction and the event.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonListener implements ActionListener
{
  final GroupController target;

  CloseButtonListener(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    GroupController.dispatchNewClick(target, event);
  }
}
