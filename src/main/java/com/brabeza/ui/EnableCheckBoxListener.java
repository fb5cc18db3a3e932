/*
 * Forwards each action event of its check box to GroupController.dispatchEnableChanged, along with
 * the controller it was built with.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnableCheckBoxListener implements ActionListener
{
  final GroupController target;

  EnableCheckBoxListener(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    GroupController.dispatchEnableChanged(target, event);
  }
}
