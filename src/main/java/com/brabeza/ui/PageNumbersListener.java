/*
 * Copies the check box state into the shared settings' antialias flag and then redraws every view
 * through the application state, in that order.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The "print page numbers" option. */
class PageNumbersListener implements ActionListener {
    final PrintSetupPanel owner;

    PageNumbersListener(PrintSetupPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.settings.setAntialias(owner.pageNumbersCheckBox.isSelected());
        MainWindow.appState.refreshAll();
    }
}
