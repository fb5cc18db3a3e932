/*
 * Each time the checkbox toggles, its state is stored as the grid flag of the print settings and
 * the shared application state refreshes everything, so the preview shows the change at once.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The "print the table only" option. */
class TableOnlyListener implements ActionListener {
    final PrintSetupPanel owner;

    TableOnlyListener(PrintSetupPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.settings.setGrid(owner.tableOnlyCheckBox.isSelected());
        MainWindow.appState.refreshAll();
    }
}
