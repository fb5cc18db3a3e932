/*
 * Passes mouse enter and exit events to HighlightButton.forwardEnter and forwardExit for the
 * owning button. Other mouse events keep the empty MouseAdapter defaults.
 */
package com.brabeza.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverMouseListener extends MouseAdapter {
    final HighlightButton owner;

    HoverMouseListener(HighlightButton owner) {
        this.owner = owner;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        HighlightButton.forwardEnter(owner, e);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        HighlightButton.forwardExit(owner, e);
    }
}
