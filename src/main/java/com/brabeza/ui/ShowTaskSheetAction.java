/*
 * Swing action that resets the shared menus and then shows view 0 with a null argument, through
 * static MainWindow members.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ShowTaskSheetAction extends AbstractAction {
    final MainWindow context;

    ShowTaskSheetAction(MainWindow appContext, String name, Icon icon) {
        super(name, icon);
        context = appContext;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        MainWindow.menus.reset();
        MainWindow.showView(0, null);
    }
}
