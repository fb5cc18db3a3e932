/*
 * A panel whose own painting is done by the owning button's paintMenuBackground in place of the
 * default background fill.
 */
package com.brabeza.ui;

import java.awt.Graphics;

import javax.swing.JPanel;

class PopupMenuPanel extends JPanel {
    final MenuPopupButton owner;

    PopupMenuPanel(MenuPopupButton owner) {
        super();
        this.owner = owner;
    }

    protected void paintComponent(final Graphics g) {
        this.owner.paintMenuBackground(g);
    }
}
