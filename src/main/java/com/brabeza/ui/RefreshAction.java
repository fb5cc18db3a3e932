/*
 * Menu action that opens the settings dialog. When the result is 1 and MainWindow needs a refresh,
 * it reloads and repaints one table tab and the resources tab.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RefreshAction
  extends AbstractAction
{
  final ClassicMenuBar owner;
  
  RefreshAction(ClassicMenuBar owner, String name)
  {
    super(name);
    this.owner = owner;
  }
  
  @Override
  public void actionPerformed(ActionEvent e) {
    SettingsDialog.showDialog(MainWindow.instance);
    if ((SettingsDialog.result == 1) && (MainWindow.isNeedsRefresh())) {
      TablePanel localTablePanel;
      // The selected panel is refreshed only if it is a TablePanel and Localizer.state is 0;
      // otherwise the first tab is refreshed.
      if ((MainWindow.currentView.getSelectedPanel() instanceof TablePanel)) {
        localTablePanel = (TablePanel)MainWindow.currentView.getSelectedPanel();
        
        if (Localizer.state != 0) {
          localTablePanel = MainWindow.tabs.get(0);
        }
      } else {
        localTablePanel = MainWindow.tabs.get(0);
      }
      localTablePanel.getModel().reload();
      localTablePanel.setModified(true);
      localTablePanel.getRuler().update();
      localTablePanel.getCanvas().repaint();
      MainWindow.resourcesTab.getModel().reload();
      MainWindow.resourcesTab.setModified(true);
      MainWindow.resourcesTab.getCanvas().repaint();
    }
  }
}
