/*
 * Named, iconed Swing action that calls showOpenDialog on the MainWindow given at construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ShowOpenDialogAction extends AbstractAction {
    final MainWindow context;
    final ClassicMenuBar menuBar;

    ShowOpenDialogAction(ClassicMenuBar menuBar, String name, Icon icon, MainWindow appContext) {
        super(name, icon);
        this.menuBar = menuBar;
        this.context = appContext;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        context.showOpenDialog();
    }
}
