package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ResetAction2 extends AbstractAction
{
    final MainWindow owner;

    ResetAction2(final MainWindow owner, final String s, final Icon icon) {
        super(s, icon);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        MainWindow.menus.reset();
        MainWindow.showView(2, null);
    }
}
