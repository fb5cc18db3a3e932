/*
 * Action listener that hands each button event, together with its owning RibbonPanel, to the
 * static RibbonPanel.relayShowRecentFiles.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecentButtonListener implements ActionListener {
    final RibbonPanel owner;

    RecentButtonListener(final RibbonPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(final ActionEvent e) {
        RibbonPanel.relayShowRecentFiles(this.owner, e);
    }
}
