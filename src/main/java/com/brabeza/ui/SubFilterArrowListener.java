/*
 * Forwards every action event, unchanged, to GroupController.dispatchSubFilterPopup together with
 * the controller given at construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubFilterArrowListener implements ActionListener
{
  final GroupController target;

  SubFilterArrowListener(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    GroupController.dispatchSubFilterPopup(target, event);
  }
}
