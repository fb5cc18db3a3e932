/*
 * Forwards each action event of its arrow button to GroupController.dispatchFilterPopup, along
 * with the controller it was built with.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterArrowListener implements ActionListener
{
  final GroupController target;

  FilterArrowListener(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    GroupController.dispatchFilterPopup(target, event);
  }
}
