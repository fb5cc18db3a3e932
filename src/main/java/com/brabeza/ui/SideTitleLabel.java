/*
 * Paints the label's text turned a quarter counter-clockwise so it reads from bottom to top,
 * centred both ways.
 */
package com.brabeza.ui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

/**
 * The name of the current view, written upwards in the narrow bar left of the views.
 */
class SideTitleLabel extends JLabel {
    final RibbonPanel owner;

    SideTitleLabel(RibbonPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Dimension getPreferredSize() {
        FontMetrics metrics = getFontMetrics(getFont());
        // Width and height are swapped: the font height goes across the label and the text width
        // along its length.
        return new Dimension(metrics.getHeight(), metrics.stringWidth(getText()));
    }

    @Override
    protected void paintComponent(Graphics g) {
        String text = getText();
        if (text == null || text.isEmpty()) {
            return;
        }
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2d.setFont(getFont());
        g2d.setColor(getForeground());
        FontMetrics metrics = g2d.getFontMetrics();
        // x is the baseline, placed so the rotated ascent and descent are centred across the
        // width. y is where the text starts, half the text width below the centre. Rotating about
        // (x, y) makes the text run upwards and end half its width above the centre.
        int x = (getWidth() - metrics.getHeight()) / 2 + metrics.getAscent();
        int y = (getHeight() + metrics.stringWidth(text)) / 2;
        g2d.rotate(-Math.PI / 2, x, y);
        g2d.drawString(text, x, y);
        g2d.dispose();
    }
}
