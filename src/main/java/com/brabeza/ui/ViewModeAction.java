/*
 * Menu action that switches the current main view to mode 1 when it is a ModalView; for any other
 * view it does nothing.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ViewModeAction extends AbstractAction {
    final ClassicMenuBar owner;

    ViewModeAction(ClassicMenuBar owner) {

        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (MainWindow.currentView.getMainView() instanceof ModalView) {
            ((ModalView) MainWindow.
                currentView.getMainView()).setMode(1);
        }

    }
}
