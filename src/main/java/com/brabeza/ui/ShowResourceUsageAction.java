/*
 * Resets the main window's menus and then shows view 2 with no argument, the same two steps
 * ShowNetworkDiagramAction takes for view 10.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ShowResourceUsageAction extends AbstractAction
{
    final MainWindow owner;

    ShowResourceUsageAction(final MainWindow owner, final String name, final Icon icon) {
        super(name, icon);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        MainWindow.menus.reset();
        MainWindow.showView(2, null);
    }
}
