/*
 * Painter that installs its stored color as the Graphics2D paint each time paint is called.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Graphics2D;

class ColorPaint extends Painter
{
  Color paint;

  final Canvas canvas;

  public ColorPaint( Canvas canvas, Color color )
  {
    this.canvas = canvas;
    paint = color;
  }

  void paint( Graphics2D graphics )
  {
    graphics.setPaint( paint );
  }
}
