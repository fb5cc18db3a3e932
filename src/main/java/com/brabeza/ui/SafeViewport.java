/*
 * Viewport whose paint catches and discards any Exception thrown by normal painting, so none
 * reaches the caller.
 */
package com.brabeza.ui;

import java.awt.Graphics;

import javax.swing.JViewport;

class SafeViewport extends JViewport {

    final TablePanel owner;

    SafeViewport(TablePanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void paint(Graphics g) {
        try {
            super.paint(g);
        } catch (Exception exception) {
        }
    }
}
