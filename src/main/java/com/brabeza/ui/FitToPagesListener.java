package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Applies the "fit to n pages wide or tall" choice. */
class FitToPagesListener implements ActionListener {
    final PrintSetupPanel owner;

    FitToPagesListener(PrintSetupPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Goes through the panel's static entry point to apply the choice.
        PrintSetupPanel.invokeFitToPagesApply(owner);
    }
}
