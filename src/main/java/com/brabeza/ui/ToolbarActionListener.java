package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListener implements ActionListener
{
  final GroupController panel;
  
  ToolbarActionListener( GroupController panel )
  {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent e)
  {
    GroupController.forwardSheetMenu( panel, e);
  }
}
