/*
 * Relays mouse enter, exit and click events, with the button given at construction, to the
 * matching static forward methods of MenuPopupButton; other mouse events keep MouseAdapter's empty
 * defaults.
 */
package com.brabeza.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MenuButtonMouseListener extends MouseAdapter {
    final MenuPopupButton owner;

    MenuButtonMouseListener(MenuPopupButton owner) {
        this.owner = owner;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        MenuPopupButton.forwardMouseEntered(owner, e);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        MenuPopupButton.forwardMouseExited(owner, e);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        MenuPopupButton.forwardMouseClicked(owner, e);
    }
}
