package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PageTwoButtonListener implements ActionListener {
    final EventRouterA owner;

    PageTwoButtonListener(final EventRouterA owner) {
        this.owner = owner;
    }

    public void actionPerformed(final ActionEvent e) {
        this.owner.forwardPageTwo(e);
    }
}
