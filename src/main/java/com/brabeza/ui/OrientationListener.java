package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Forwards the orientation radios to the print setup panel. */
class OrientationListener implements ActionListener {
    final PrintSetupPanel owner;

    OrientationListener(PrintSetupPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        PrintSetupPanel.invokeOrientationChange(owner, e);
    }
}
