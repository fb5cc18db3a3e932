package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class SelectAction
  extends AbstractAction
{
  final MainWindow owner;
  
  SelectAction(MainWindow paramMainWindow, String paramString, Icon paramIcon)
  {
    super(paramString, paramIcon);
    owner = paramMainWindow;
  }
  
  @Override
  public void actionPerformed(ActionEvent paramActionEvent)
  {
    owner.saveButton.setSelected(true);
    MainWindow.menus.update();
    MainWindow.showView(11, null);
  }
}
