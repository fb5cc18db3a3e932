/*
 * Menu action that switches the main window to the timeline view.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ShowTimelineAction
  extends AbstractAction
{
  final MainWindow owner;
  
  ShowTimelineAction(MainWindow owner, String name, Icon icon)
  {
    super(name, icon);
    this.owner = owner;
  }
  
  @Override
  public void actionPerformed(ActionEvent e)
  {
    // Selects the timeline button and refreshes the menus so they match before view 11 is shown.
    owner.timelineButton.setSelected(true);
    MainWindow.menus.update();
    MainWindow.showView(11, null);
  }
}
