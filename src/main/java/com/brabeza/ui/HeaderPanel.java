package com.brabeza.ui;

import java.awt.Graphics;

import javax.swing.JPanel;

class HeaderPanel extends JPanel {
    final EventRouterC owner;

    HeaderPanel( EventRouterC owner) {
        super();
        this.owner = owner;
    }

    protected void paintComponent(final Graphics g) {
        this.owner.paintHeader( g);
    }
}
