package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StyleButtonListener implements ActionListener {
    final EventRouterB owner;

    StyleButtonListener(final EventRouterB owner) {
        this.owner = owner;
    }

    public void actionPerformed(final ActionEvent e) {
        this.owner.forwardStylePopup(e);
    }
}
