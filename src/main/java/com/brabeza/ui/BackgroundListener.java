package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The "print the table only" option. */
class BackgroundListener implements ActionListener {
    final PrintSetupPanel owner;

    BackgroundListener(PrintSetupPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.settings.setGrid(owner.grayscaleCheckBox.isSelected());
        MainWindow.appState.refreshAll();
    }
}
