package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ResetAction extends AbstractAction {
    final AppContext context;

    ResetAction(AppContext appContext, String action, Icon icon) {
        super(action, icon);
        context = appContext;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        AppContext.menus.reset();
        AppContext.showView(0, null);
    }
}
