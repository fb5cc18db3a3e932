package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class OpenRecentAction
  extends AbstractAction
{
  final String filePath;
  final FileBrowser host;
  
  OpenRecentAction(FileBrowser paramToolbarPanel, String paramString1, Icon paramIcon, String paramString2)
  {
    super(paramString1, paramIcon);
    host = paramToolbarPanel;
    filePath = paramString2;
  }
  
  @Override
  public void actionPerformed(ActionEvent paramActionEvent)
  {
    MainWindow.saveCurrentView();
    MainWindow.setFilePath(filePath);
    MainWindow.instance.loadFile(filePath);
    MainWindow.instance.reload();
  }
}
