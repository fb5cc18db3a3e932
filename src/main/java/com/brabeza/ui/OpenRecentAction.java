/*
 * Menu action that reopens a stored file path in the main window when it is chosen.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class OpenRecentAction
  extends AbstractAction
{
  final String filePath;
  final ClassicMenuBar host;
  
  OpenRecentAction(ClassicMenuBar host, String name, Icon icon, String filePath)
  {
    super(name, icon);
    this.host = host;
    this.filePath = filePath;
  }
  
  @Override
  public void actionPerformed(ActionEvent e)
  {
    // Saved before setFilePath so the view belonging to the file that is still open is kept.
    MainWindow.saveCurrentView();
    MainWindow.setFilePath(filePath);
    // Loads the new file, then reloads the window to show it.
    MainWindow.instance.loadFile(filePath);
    MainWindow.instance.reload();
  }
}
