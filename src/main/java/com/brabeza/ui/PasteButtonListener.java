/*
 * Forwards each action event, with the controller given at construction, to
 * GroupController.dispatchCloseClick.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PasteButtonListener implements ActionListener
{
  final GroupController target;

  PasteButtonListener(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    GroupController.dispatchCloseClick(target, event);
  }
}
