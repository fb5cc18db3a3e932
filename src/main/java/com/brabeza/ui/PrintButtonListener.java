/*
 * Forwards each action of its source, with the event, to GroupController.dispatchNewClick for the
 * controller given at construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintButtonListener implements ActionListener
{
  final GroupController target;

  PrintButtonListener(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    GroupController.dispatchNewClick(target, event);
  }
}
