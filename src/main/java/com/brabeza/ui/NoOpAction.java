package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class NoOpAction extends AbstractAction {
    final FileBrowser owner;

    NoOpAction(FileBrowser owner, String string, Icon icon) {
        super(string, icon);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {}


}
