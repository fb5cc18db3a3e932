/*
 * Listener that copies the selected state of the fit check box into the active flag of the print
 * settings on each action event.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleListener implements ActionListener {
    final PrintSetupPanel owner;

    ToggleListener(PrintSetupPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.settings.setActive(owner.fitCheckBox.isSelected());
    }
}
