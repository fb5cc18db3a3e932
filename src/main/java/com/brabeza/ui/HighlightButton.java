/*
 * A button that paints a vertical gradient behind its label while the mouse is over it and it is
 * enabled. A mouse listener sets the hover flag through the static forward methods, and a shared
 * list of all instances lets clearHoverState reset every button at once.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JButton;

public class HighlightButton extends JButton {
    /**
     * Set on mouse enter and cleared on exit or by clearHoverState; paintComponent reads it to
     * choose the gradient branch.
     */
    boolean hovered;

    /**
     * Colour at the top edge of the hover gradient.
     */
    Color startColor;

    /**
     * Colour reached at half the height and kept below it.
     */
    Color endColor;

    /**
     * Null until the first button is built; every button is added in its constructor and none is
     * ever removed.
     */
    static ArrayList<HighlightButton> instances = null;

    public HighlightButton() {
        initListeners();
        // Default gradient runs from white to a yellow tone.
        setColors(Color.WHITE, new Color(0xFF, 0xE5, 0x68));
        if (null == instances) {
            instances = new ArrayList<HighlightButton>();
        }
        instances.add(this);
    }

    public static void clearHoverState() {
        // Read once: when BasePanel.tracing is set, only the first registered button is cleared.
        // Buttons are not repainted here.
        boolean tracing = BasePanel.tracing;
        for (HighlightButton hb : instances) {
            hb.hovered = false;
            if (tracing) break;
        }
    }

    public void initListeners() {
        this.hovered = false;
        this.addMouseListener(new HoverMouseListener(this));
    }

    public void setColors(Color startColor, Color endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    private void onMouseEnter(MouseEvent me) {
        hovered = true;
        repaint();

    }

    /**
     * Clears hover and repaints the whole parent, which takes in the button's own area.
     */
    private void onMouseExit(MouseEvent me) {
        hovered = false;
        this.getParent().repaint();

    }

    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        Object previousHint = g2.getRenderingHint(
            RenderingHints.KEY_ANTIALIASING);
        Object text_hint = g2.getRenderingHint(
            RenderingHints.KEY_TEXT_ANTIALIASING);

        // GradientPaint is acyclic here, so rows past height / 2 keep endColor; for a 30 pixel
        // tall button the blend ends at y = 15.
        if (hovered && isEnabled()) {
            g2.getClipBounds();
            Rectangle r = this.getBounds();
            int width = r.width;
            int height = r.height;
            Paint paint = g2.getPaint();
            g2.setPaint(new GradientPaint(0, 0, startColor, 0, height / 2,
                                          endColor));
            g2.fillRect(0, 0, width, height);
            g2.setPaint(paint);
            // Shape antialiasing off and text antialiasing on only while the label is painted;
            // both hints are put back afterwards so later painting with this Graphics is not
            // changed.
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                RenderingHints.VALUE_ANTIALIAS_OFF);
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

            super.paintComponent(g2);
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                previousHint);
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                text_hint);
        } else {
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                RenderingHints.VALUE_ANTIALIAS_OFF);
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            super.paintComponent(g2);
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                previousHint);
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                text_hint);
        }
    }

    /**
     * Static entry points let the mouse listener reach the private enter and exit handlers.
     */
    static void forwardEnter(HighlightButton hb, MouseEvent me) {
        hb.onMouseEnter(me);
    }

    static void forwardExit(HighlightButton hb, MouseEvent me) {
        hb.onMouseExit(me);
    }


}
