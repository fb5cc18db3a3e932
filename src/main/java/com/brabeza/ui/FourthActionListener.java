package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FourthActionListener implements ActionListener
{
  final ToolbarPanel target;

  FourthActionListener(ToolbarPanel arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    ToolbarPanel.relayE(target, event);
  }
}
