/*
 * Action listener that forwards each button event, together with its owning MainMenuPanel, to the
 * static MainMenuPanel.forwardPageTwo.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PageTwoButtonListener implements ActionListener {
    final MainMenuPanel owner;

    PageTwoButtonListener(final MainMenuPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(final ActionEvent e) {
        MainMenuPanel.forwardPageTwo(this.owner, e);
    }
}
