/*
 * Menu action that forwards Select All to the active panel of the current view.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class SelectAllAction extends AbstractAction {

    final ClassicMenuBar owner;

    SelectAllAction(ClassicMenuBar owner, String name, Icon icon) {
        super(name, icon);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Panels that do not implement SelectionActions are skipped, and the action then does
        // nothing.
        if (MainWindow.currentView.getActivePanel() instanceof SelectionActions) {
            ((SelectionActions) MainWindow.currentView.getActivePanel()).selectAll();
        }
    }
}
