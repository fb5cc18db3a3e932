/*
 * Draws a border in one fixed gray, whatever bevel colors the constructor gets, along the left,
 * bottom and right edges, with short diagonals cutting both bottom corners; the top edge stays
 * open.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.border.SoftBevelBorder;

class CornerBevelBorder
  extends SoftBevelBorder
{
  final RibbonPanel owner;
  
  CornerBevelBorder(RibbonPanel ribbon, int bevelType, Color highlightOuter, Color highlightInner, Color shadowOuter, Color shadowInner)
  {
    super(bevelType, highlightOuter, highlightInner, shadowOuter, shadowInner);
    owner = ribbon;
  }
  
  @Override
  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
  {
    Color oldColor = g.getColor();
    // The lines use coordinates relative to the border box, and undoing the translate and
    // restoring the color hands the Graphics back unchanged.
    g.translate(x, y);
    g.setColor(new Color(135, 140, 146));
    g.drawLine(0, 0, 0, height - 3);
    g.drawLine(2, height - 1, width - 3, height - 1);
    g.drawLine(width - 1, height - 3, width - 1, 0);
    g.drawLine(0, height - 3, 2, height - 1);
    g.drawLine(width - 3, height - 1, width - 1, height - 3);
    g.translate(-x, -y);
    g.setColor(oldColor);
  }
}
