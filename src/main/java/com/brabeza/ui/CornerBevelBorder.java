package com.brabeza.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.border.SoftBevelBorder;

class CornerBevelBorder
  extends SoftBevelBorder
{
  final RibbonPanel owner;
  
  CornerBevelBorder(RibbonPanel paramEventRouterC, int paramInt, Color paramColor1, Color paramColor2, Color paramColor3, Color paramColor4)
  {
    super(paramInt, paramColor1, paramColor2, paramColor3, paramColor4);
    owner = paramEventRouterC;
  }
  
  @Override
  public void paintBorder(Component paramComponent, Graphics paramGraphics, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    Color localColor = paramGraphics.getColor();
    paramGraphics.translate(paramInt1, paramInt2);
    paramGraphics.setColor(new Color(135, 140, 146));
    paramGraphics.drawLine(0, 0, 0, paramInt4 - 3);
    paramGraphics.drawLine(2, paramInt4 - 1, paramInt3 - 3, paramInt4 - 1);
    paramGraphics.drawLine(paramInt3 - 1, paramInt4 - 3, paramInt3 - 1, 0);
    paramGraphics.drawLine(0, paramInt4 - 3, 2, paramInt4 - 1);
    paramGraphics.drawLine(paramInt3 - 3, paramInt4 - 1, paramInt3 - 1, paramInt4 - 3);
    paramGraphics.translate(-paramInt1, -paramInt2);
    paramGraphics.setColor(localColor);
  }
}
