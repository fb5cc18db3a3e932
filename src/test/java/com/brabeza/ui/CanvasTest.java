/*
 * Paints the drawing calls recorded on a Canvas into a 20 by 20 image and reads pixels back. One
 * test checks that one-pixel lines land inside the clip; the other checks that calls marked true
 * are painted before the others and in reverse order.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class CanvasTest
{
	private static BufferedImage paint(Canvas canvas)
	{
		BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = image.createGraphics();
		// The clip covers the whole image, so every recorded call falls inside it.
		g2.setClip(0, 0, 20, 20);
		canvas.paint(g2);
		g2.dispose();
		return image;
	}

	@Test
	public void linesOnePixelWideAreDrawnInsideTheClip()
	{
		Canvas canvas = new Canvas();
		canvas.setColor(false, Color.RED);
		canvas.drawLine(false, 5, 0, 5, 19);
		canvas.drawHLine(false, 0, 10, 19);

		BufferedImage image = paint(canvas);
		assertEquals(Color.RED.getRGB(), image.getRGB(5, 3));
		assertEquals(Color.RED.getRGB(), image.getRGB(12, 10));
	}

	@Test
	public void frontCallsArePaintedFirstAndInReverseOrder()
	{
		Canvas canvas = new Canvas();
		canvas.setColor(false, Color.GREEN);
		canvas.fillRect(false, 0, 0, 5, 5);
		canvas.fillRect(true, 0, 0, 10, 10);
		// Blue is set after the front fill, yet the fill comes out blue at (7,7), because front
		// calls replay in reverse; the later green 5 by 5 fill then covers (2,2).
		canvas.setColor(true, Color.BLUE);

		BufferedImage image = paint(canvas);
		assertEquals(Color.GREEN.getRGB(), image.getRGB(2, 2));
		assertEquals(Color.BLUE.getRGB(), image.getRGB(7, 7));
	}
}
