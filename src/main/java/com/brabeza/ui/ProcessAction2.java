package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ProcessAction2 extends AbstractAction {
    final MainWindow context;
    final FileBrowser browser;

    ProcessAction2(FileBrowser fileBrowser, String separator, Icon icon, MainWindow appContext) {
        super(separator, icon);
        this.browser = fileBrowser;
        this.context = appContext;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        context.scheduleUpdate();
    }
}
