/*
 * Line border drawn as a thin antialiased rounded rectangle with 10-pixel corner arcs. It reports
 * itself as non-opaque so that the parent paints behind the corners.
 */
package com.brabeza.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Path2D;

public class RoundedLineBorder extends javax.swing.border.LineBorder {

	public RoundedLineBorder(Color color, int thickness, boolean roundedCorners) {
		super(color, thickness, roundedCorners);
	}

	/**
	 * The transparent parts are not filled and the square edge may not be transparent
	 * making the border not rounded.
	 */
	@Override
    public boolean isBorderOpaque() {
        return false;
    }

	@Override
	public void paintBorder(Component component, Graphics g, int x, int y, int w, int h){
	    // The caller's colour and stroke are saved here and restored at the end, because the same
	    // Graphics goes on to paint other components.
	    Color orig = g.getColor();
	    g.setColor(lineColor);
	    float width = (float)w;
	    float height = (float)h;
	    Graphics2D g2d = (Graphics2D)g;
	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                         RenderingHints.VALUE_ANTIALIAS_ON);
	    Stroke stored = g2d.getStroke();
	    g2d.setStroke(new BasicStroke(0.2f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_ROUND ));
	    final int adj = 0;
	    // Subtracting one from the width and height keeps the right and bottom edges inside the
	    // component. For example, w=100 at x=0 ends the outline at column 99.
	    g.drawRoundRect(x+adj, y+adj, w-adj-adj-1, h-adj-adj-1, 10, 10);
    

	    Path2D p = new Path2D.Float();
		p.moveTo(x+2, y+2);
		p.lineTo(x+1+width-2, y+1);
		p.lineTo(x+1+width-2, y+1+height-2);
		p.lineTo(x+2, y+1+height-2);
		p.closePath();
	    
		g2d.setColor(orig);
	    g2d.setStroke(stored);
	}
}
