package com.brabeza.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.LinkedList;

/**
 * A drawing surface that records drawing calls and paints them later.
 * A call with <code>front</code> set goes to the head of the list, any other
 * to its tail; painting runs from head to tail. So the <code>front</code> calls
 * are painted first (under the others) and in the reverse of their order: there
 * a shape is recorded before the colour it is painted in.
 */
class Canvas
{
	private final LinkedList<Painter> painters = new LinkedList<Painter>();

	/**
	 * Forgets everything recorded.
	 */
	void clear()
	{
		painters.clear();
	}

	private void add(boolean front, Painter painter)
	{
		if (front)
		{
			painters.addFirst(painter);
		}
		else
		{
			painters.addLast(painter);
		}
	}

	void setColor(boolean front, Color color)
	{
		add(front, new ColorPaint(this, color));
	}

	void setFont(boolean front, final Font font)
	{
		add(front, new Painter()
		{
			void paint(Graphics2D g2)
			{
				g2.setFont(font);
			}
		});
	}

	void drawLine(boolean front, float x1, float y1, float x2, float y2)
	{
		add(front, new LineShape(this, x1, y1, x2, y2));
	}

	void drawHLine(boolean front, float x, float y, float width)
	{
		drawLine(front, x, y, x + width, y);
	}

	void fillRect(boolean front, float x, float y, float width, float height)
	{
		add(front, new FilledRectangle(this, x, y, width, height));
	}

	void drawRect(boolean front, final float x, final float y, final float width, final float height)
	{
		add(front, new Painter()
		{
			void paint(Graphics2D g2)
			{
				Rectangle r = new Rectangle((int) x, (int) y, (int) width + 1, (int) height + 1);
				if (isVisible(Canvas.this, g2, r))
				{
					g2.drawRect((int) x, (int) y, (int) width, (int) height);
				}
			}
		});
	}

	void fillRoundRect(boolean front, float x, float y, float width, float height, float arcWidth, float arcHeight)
	{
		add(front, new RoundRectShape(this, x, y, width, height, arcWidth, arcHeight));
	}

	void drawRoundRect(boolean front, final float x, final float y, final float width, final float height,
					   final float arcWidth, final float arcHeight)
	{
		add(front, new Painter()
		{
			void paint(Graphics2D g2)
			{
				Rectangle r = new Rectangle((int) x, (int) y, (int) width + 1, (int) height + 1);
				if (isVisible(Canvas.this, g2, r))
				{
					g2.drawRoundRect((int) x, (int) y, (int) width, (int) height, (int) arcWidth, (int) arcHeight);
				}
			}
		});
	}

	/**
	 * Records a text; a <code>null</code> text is not drawn.
	 */
	void drawString(boolean front, final String text, final float x, final float y)
	{
		add(front, new Painter()
		{
			void paint(Graphics2D g2)
			{
				if (text != null)
				{
					g2.drawString(text, x, y);
				}
			}
		});
	}

	void fillPolygon(boolean front, int[] xPoints, int[] yPoints, int count)
	{
		addPolygon(front, xPoints, yPoints, count, true);
	}

	void drawPolygon(boolean front, int[] xPoints, int[] yPoints, int count)
	{
		addPolygon(front, xPoints, yPoints, count, false);
	}

	// the polygon copies the points: callers reuse their arrays
	private void addPolygon(boolean front, int[] xPoints, int[] yPoints, int count, final boolean fill)
	{
		final Polygon polygon = new Polygon(xPoints, yPoints, count);
		add(front, new Painter()
		{
			void paint(Graphics2D g2)
			{
				Rectangle r = polygon.getBounds();
				r.width++;
				r.height++;
				if (isVisible(Canvas.this, g2, r))
				{
					if (fill)
					{
						g2.fillPolygon(polygon);
					}
					else
					{
						g2.drawPolygon(polygon);
					}
				}
			}
		});
	}

	/**
	 * Paints everything recorded, in the order of the list.
	 */
	void paint(Graphics2D g2)
	{
		for (Painter painter : painters)
		{
			painter.paint(g2);
		}
	}

	/**
	 * @return the rectangle a line between the two points covers; a line one pixel wide has width or height 1
	 */
	static Rectangle boundsOf(Canvas canvas, int x1, int y1, int x2, int y2)
	{
		return new Rectangle(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1) + 1, Math.abs(y2 - y1) + 1);
	}

	/**
	 * @return whether the rectangle meets the clip of the graphics (always so without a clip)
	 */
	static boolean isVisible(Canvas canvas, Graphics2D g2, Rectangle r)
	{
		Rectangle clip = g2.getClipBounds();
		return clip == null || clip.intersects(r);
	}
}
