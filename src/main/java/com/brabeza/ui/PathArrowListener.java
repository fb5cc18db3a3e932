/*
 * Forwards each action event, with the controller given at construction, to
 * GroupController.dispatchPageSizePopup.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PathArrowListener implements ActionListener
{
  final GroupController target;

  PathArrowListener(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    GroupController.dispatchPageSizePopup(target, event);
  }
}
