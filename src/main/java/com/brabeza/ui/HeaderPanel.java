/*
 * Panel that hands all of its painting, with the same Graphics, to its owning RibbonPanel's
 * paintHeader.
 */
package com.brabeza.ui;

import java.awt.Graphics;

import javax.swing.JPanel;

class HeaderPanel extends JPanel {
    final RibbonPanel owner;

    HeaderPanel( RibbonPanel owner) {
        super();
        this.owner = owner;
    }

    protected void paintComponent(final Graphics g) {
        this.owner.paintHeader( g);
    }
}
