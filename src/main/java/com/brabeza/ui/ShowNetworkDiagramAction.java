package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Button of the classic view column: shows the Network Diagram view (view 10).
 */
class ShowNetworkDiagramAction extends AbstractAction
{
    final MainWindow owner;

    ShowNetworkDiagramAction(final MainWindow owner, final String name, final Icon icon) {
        super(name, icon);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Resets the menus before switching views, as the other sheet and usage buttons do.
        MainWindow.menus.reset();
        MainWindow.showView(10, null);
    }
}
