/*
 * Action that, when fired, asks MainWindow to show view 4, passing null as the second argument.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ShowCalendarAction
  extends AbstractAction
{
  final MainWindow owner;
  
  ShowCalendarAction(MainWindow owner, String name, Icon icon)
  {
    super(name, icon);
    this.owner = owner;
  }
  
  @Override
  public void actionPerformed(ActionEvent e)
  {
    MainWindow.showView(4, null);
  }
}
