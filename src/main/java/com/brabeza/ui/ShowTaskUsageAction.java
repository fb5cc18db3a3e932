package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Button of the classic view column: shows the Task Usage view (view 3).
 */
class ShowTaskUsageAction extends AbstractAction
{
    final MainWindow owner;

    ShowTaskUsageAction(final MainWindow owner, final String name, final Icon icon) {
        super(name, icon);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Resets the menus first, so none of the previous view's menu state remains when view 3
        // opens.
        MainWindow.menus.reset();
        MainWindow.showView(3, null);
    }
}
