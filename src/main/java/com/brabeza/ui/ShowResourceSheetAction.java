/*
 * Action with a name and an icon that resets the shared MainWindow menus before showing view index
 * 1 with a null argument.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ShowResourceSheetAction extends AbstractAction
{
    final MainWindow owner;

    ShowResourceSheetAction(MainWindow owner, String name, Icon icon)
    {
        super(name,icon);
        this.owner=owner;
    }

    public void actionPerformed(ActionEvent event)
    {
        MainWindow.menus.reset();
        MainWindow.showView(1,null);
    }
}
