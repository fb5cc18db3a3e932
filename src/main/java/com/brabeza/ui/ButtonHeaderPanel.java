/*
 * A panel whose paintComponent only calls its MenuPopupButton's paintHighlight, skipping the
 * superclass painting and its background.
 */
package com.brabeza.ui;

import java.awt.Graphics;

import javax.swing.JPanel;

class ButtonHeaderPanel extends JPanel {
    final MenuPopupButton owner;

    ButtonHeaderPanel(MenuPopupButton owner) {
        super();
        this.owner = owner;
    }

    protected void paintComponent(final Graphics g) {
        this.owner.paintHighlight(g);
    }
}
