package com.brabeza.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.border.SoftBevelBorder;

/**
 * The panel border of the ribbon look: a thin frame in the shadow colour on the inner highlight.
 */
class TabbedPaneStyle extends SoftBevelBorder
{
  TabbedPaneStyle(int bevelType, Color highlightOuter, Color highlightInner, Color shadowOuter, Color shadowInner)
  {
    super(bevelType, highlightOuter, highlightInner, shadowOuter, shadowInner);
  }

  @Override
  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
  {
    Color color = g.getColor();
    g.setColor(getHighlightInnerColor());
    g.drawRect(x + 1, y + 1, width - 3, height - 3);
    g.setColor(getShadowOuterColor());
    g.drawRect(x, y, width - 1, height - 1);
    g.setColor(color);
  }
}
