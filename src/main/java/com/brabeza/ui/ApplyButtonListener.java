/*
 * Forwards each click to GroupController.dispatchPreviewClick, along with the controller given at
 * construction and the event.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyButtonListener implements ActionListener
{
  final GroupController target;

  ApplyButtonListener(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    GroupController.dispatchPreviewClick(target, event);
  }
}
