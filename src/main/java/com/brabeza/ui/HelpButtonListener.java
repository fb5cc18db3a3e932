/*
 * Forwards each action event of its button to GroupController.dispatchRadioClick, along with the
 * controller it was built with.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpButtonListener implements ActionListener
{
  final GroupController target;

  HelpButtonListener(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    GroupController.dispatchRadioClick(target, event);
  }
}
