package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The "print page numbers" option. */
class DualSidedListener implements ActionListener {
    final PrintSetupPanel owner;

    DualSidedListener(PrintSetupPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.settings.setAntialias(owner.mirrorCheckBox.isSelected());
        MainWindow.appState.refreshAll();
    }
}
