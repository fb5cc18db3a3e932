package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ToolbarAction
  extends AbstractAction
{
  final MainWindow owner;
  
  ToolbarAction(MainWindow paramMainWindow, String paramString, Icon paramIcon)
  {
    super(paramString, paramIcon);
    owner = paramMainWindow;
  }
  
  @Override
  public void actionPerformed(ActionEvent paramActionEvent)
  {
    MainWindow.showView(4, null);
  }
}
