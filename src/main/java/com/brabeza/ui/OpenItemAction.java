/*
 * Menu action with a title and icon that closes the open menus, then shows a new Document2 built
 * from the stored tab name in view 0.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class OpenItemAction extends AbstractAction {

    final MainWindow owner;


    OpenItemAction(MainWindow app, String title, Icon icon, String tabName) {
        super(title, icon);
        owner = app;
        this.tabName = tabName;
    }


    public void actionPerformed(ActionEvent evt) {
        MainWindow.menus.closeMenus();
        MainWindow.showView(0, new Document2(tabName, tabName));
    }

    final String tabName;
}
