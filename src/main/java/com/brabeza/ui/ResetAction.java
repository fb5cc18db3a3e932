package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ResetAction extends AbstractAction {
    final MainWindow context;

    ResetAction(MainWindow appContext, String action, Icon icon) {
        super(action, icon);
        context = appContext;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        MainWindow.menus.reset();
        MainWindow.showView(0, null);
    }
}
