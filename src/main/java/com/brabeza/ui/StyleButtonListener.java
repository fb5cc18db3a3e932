/*
 * Action listener that passes each button event, together with its owning GroupController, to the
 * static GroupController.dispatchStylePopup.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StyleButtonListener implements ActionListener {
    final GroupController owner;

    StyleButtonListener(final GroupController owner) {
        this.owner = owner;
    }

    public void actionPerformed(final ActionEvent e) {
        GroupController.dispatchStylePopup(this.owner, e);
    }
}
