/*
 * A straight line segment on a canvas, stored as float endpoints and drawn only when its bounding
 * rectangle is visible in the owning canvas.
 */
package com.brabeza.ui;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class LineShape extends Painter {
    float y2;
	float x1;

	float y1;

	float x2;

    final Canvas owner;
    public LineShape(Canvas inst,float x1, float y1, float x2, float y2) {
    	this.owner = inst;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    void paint(Graphics2D g2) {
    	
        // Casting to int drops fractions, so x1 = 2.9 becomes 2; the same rounded values feed both
        // the visibility test and the drawing.
        Rectangle r = Canvas.boundsOf(owner,(int) x1, (int) y1, (int) x2, (int) y2);
        if (Canvas.isVisible(owner,g2,r)) {
        	
            g2.drawLine((int) x1, (int) y1, (int) x2, (int) y2);
        }
    }
}
