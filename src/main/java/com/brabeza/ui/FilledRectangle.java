/*
 * Painter that fills an axis-aligned rectangle, skipping the fill when the canvas reports the area
 * as not visible.
 */
package com.brabeza.ui;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Implements a painter for drawing rectangles.
 */
class FilledRectangle extends Painter
{
	float left;
	float top;
	float width;
	float height;
	final Canvas owner;

	public FilledRectangle(Canvas canvas, float left, float top, float width, float height)
	{
		super();
		this.owner = canvas;
		this.left = left;
		this.top = top;
		// Adding 0.5 makes the later int cast round instead of truncate for non-negative sizes: a
		// width of 9.6 becomes 10.1 and paints 10 pixels, not 9.
		this.width = width + 0.5F;
		this.height = height + 0.5F;
	}

	/**
	 * Paints the rectangle.
	 * @param g2 the graphic interface
	 */
	@Override
	void paint(Graphics2D g2)
	{
		Rectangle clipRect = new Rectangle((int)left, (int)top, (int)width, (int)height);

		if( Canvas.isVisible(this.owner, g2, clipRect) )
		{
			g2.fillRect((int)left, (int)top, (int)width, (int)height);
		}
	}
}
