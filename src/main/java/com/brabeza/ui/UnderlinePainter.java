package com.brabeza.ui;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.LayeredHighlighter;
import javax.swing.text.Position;
import javax.swing.text.View;

/**
 * An implementation of 
 * LayeredHighlighter.LayerPainter which paints 
 * an underline.
 */
public class UnderlinePainter extends LayeredHighlighter.LayerPainter {

    /**
     * Constructs a new highlight painter.  If c is null,
     * the JTextComponent will be queried for its selection 
     * color.
     *
     * @param c the color for the underline
     */
    public UnderlinePainter(Color c) {
	underlineColor = c;
    }

    // --- HighlightPainter methods ---------------------------------------

    /**
     * Does nothing; the underline is drawn in paintLayer.
     */
    @Override
    public void paint(Graphics g, int offs0, int offs1,
                                      Shape bounds, JTextComponent c) {
    }


    // --- LayerPainter methods ----------------------------

    /**
     * Paints a portion of a highlight.
     *
     * @param g the graphics context 
     * @param offs0 the starting model offset >= 0
     * @param offs1 the ending model offset >= offs0
     * @param bounds the bounding box of the view
     * @param c the editor
     * @param view View painting for
     * @return region drawing occured in
     */
    @Override
    public Shape paintLayer(Graphics g, int offs0, int offs1,
                                          Shape bounds, JTextComponent c, View view) {
	g.setColor(underlineColor != null ? 
                       underlineColor : c.getSelectionColor());

	Rectangle alloc = null;
	if (offs0 == view.getStartOffset() && offs1 == view.getEndOffset()) {
	    if (bounds instanceof Rectangle) {
		alloc = (Rectangle)bounds;
	    } else {
		alloc = bounds.getBounds();
	    }
	} else {
	    try {
		Shape s = view.modelToView(offs0, Position.Bias.Forward, 
                                           offs1,Position.Bias.Backward,
                                           bounds);
                alloc = (s instanceof Rectangle) ? (Rectangle)s : s.getBounds();
	    } catch (BadLocationException e) {
		return null;
	    }
	}
	
	// draw a two pixel line just below the baseline
	FontMetrics fm = c.getFontMetrics(c.getFont());
	int descent = fm.getDescent();
	int x = alloc.x;
	int y = (alloc.y + alloc.height) - descent + 1;
	int w = alloc.width;
	g.drawLine(x,y,x + w, y);
	g.drawLine(x,y + 1,x + w, y + 1);
        return alloc;
    }

    protected Color underlineColor;

}
