package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GrActionListener2 implements ActionListener
{
  final GroupController target;

  GrActionListener2(GroupController arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    GroupController.dispatchNewClick(target, event);
  }
}
