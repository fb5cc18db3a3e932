/*
 * Forwards each action event of its combo to GroupController.dispatchComboChanged, along with the
 * controller it was built with.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LayoutComboListener implements ActionListener
{
  final GroupController target;

  LayoutComboListener(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    GroupController.dispatchComboChanged(target, event);
  }
}
