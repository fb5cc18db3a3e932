package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GrFirstActionListener implements ActionListener
{
  final GroupController target;

  GrFirstActionListener(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    GroupController.dispatchNewClick(target, event);
  }
}
