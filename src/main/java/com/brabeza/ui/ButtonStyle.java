package com.brabeza.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.border.SoftBevelBorder;

/**
 * The flat button border of the ribbon look: a thin rounded frame in the shadow colour.
 */
class ButtonStyle extends SoftBevelBorder
{
  ButtonStyle(int bevelType, Color highlightOuter, Color highlightInner, Color shadowOuter, Color shadowInner)
  {
    super(bevelType, highlightOuter, highlightInner, shadowOuter, shadowInner);
  }

  @Override
  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
  {
    Color color = g.getColor();
    g.setColor(getShadowOuterColor());
    g.drawRoundRect(x, y, width - 1, height - 1, 4, 4);
    g.setColor(color);
  }
}
