package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class PrintAction extends AbstractAction {

    final FileBrowser owner;

    PrintAction(FileBrowser owner, String string, Icon icon) {
        super(string, icon);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (MainWindow.currentView.getActivePanel() instanceof SelectionActions) {
            ((SelectionActions) MainWindow.currentView.getActivePanel()).selectAll();
        }
    }
}
