package com.brabeza.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

public class GaugePanel
  extends GridPanel
{
  public static int preferredWidth = 228;
  public static int preferredHeight = 76;
  private Rectangle bounds = null;
  private static final String[] labels;
  
  // Decodes the rolling-XOR label constants.
  static
  {
    String[] encoded = { "h \u0003O$", "|,\u001e\u001cwR\u007fP", "i1\u0011\u0007p\u0000e", "s\u0001JU", "~0\u0002O$" };
    String[] arr = new String[5];
    for (int n = 0; n < encoded.length; n++) {
      char[] chars = encoded[n].toCharArray();
      int i = 0;
      do {
        int key;
        switch (i % 5)
        {
        case 0:
          key = 58;
          break;
        case 1:
          key = 69;
          break;
        case 2:
          key = 112;
          break;
        case 3:
          key = 117;
          break;
        default:
          key = 4;
          break;
        }
        chars[i] = ((char)(chars[i] ^ key));
        i++;
      } while (i < chars.length);
      arr[n] = new String(chars).intern();
    }
    labels = arr;
  }
  
  @Override
  public int getBoxWidth()
  {
    return preferredWidth;
  }
  
  @Override
  public int getBoxHeight()
  {
    return preferredHeight;
  }
  
  public GaugePanel(ComponentModel paramComponentModel, GraphLayoutPanel paramGraphLayoutPanel)
  {
    super(paramComponentModel, paramGraphLayoutPanel);
    
    
    setPreferredSize(new Dimension(preferredWidth, preferredHeight));
    rows = (originX + 220 + 5);
    columns = (originY + 74);
  }
  
  public void drawLabels(Graphics paramGraphics)
  {
    boolean toggle = debug;
    FontMetrics localFontMetrics = getFontMetrics(font);
    String str = selection.getTitle();
    if (str != null) {
      str = fitText(localFontMetrics, paramGraphics, str, 220 - 70);
    }
    
    int j = 20;
    int k = 15;
    painter.drawString(true, str, j, k);
    
    painter.setFont(true, detailFont);
    int l = 5;
    int i1 = j + 90 + l;
    int i2 = 18;
    int i3 = 3;
    int i4 = k + 18 + i3;
    selection.getTitle();
    String str2 = fitText(localFontMetrics, paramGraphics, selection.getDetailText(), 150);

    painter.drawString(true, labels[2] + selection.getUpperLeftText(), j, i4);
    painter.drawString(true, labels[3] + selection.getUpperRightText(), i1, i4);
    painter.drawString(true, labels[1] + selection.getLowerLeftText(), j, i4 + i2);
    painter.drawString(true, labels[4] + selection.getLowerRightText(), i1, i4 + i2);
    painter.drawString(true, labels[0] + str2, j, i4 + i2 * 2);
    painter.setColor(true, Color.BLACK);
    painter.setFont(true, font);
    if (MainWindow.debug) {
      GridPanel.debug = !toggle;
    }
  }
  
  @Override
  public void paintFrame(Graphics paramGraphics, Color paramColor1, Color paramColor2)
  {
    drawLabels(paramGraphics);
    painter.drawRect(true, originX, originY, rows, columns);
    if (!selection.isHighlighted()) {
    
    }
    else  {
      painter.drawRect(true, originX + 1, originY + 1, rows, columns);
    }
    drawGrid(originX, originY, originX + 220 - 10 + 18, paramColor2);
    
    drawGauge();
    
    painter.fillRect(true, originX + 1, originY + 1, rows, columns);
    bounds = new Rectangle(originX + 1, originY + 1, rows, columns);
    updateSelection();
  }
  
  private void drawGauge()
  {
    if (selection.getProgress() == 100) {
      painter.drawLine(true, originX + 18, originY, originX + 220 - 10, originY + 74);
      painter.drawLine(true, originX + 18, originY + 74, originX + 220 - 10, originY);
    }
    if ((selection.getProgress() > 0) && (selection.getProgress() < 100)) {
      painter.drawLine(true, originX + 18, originY, originX + 220 - 10, originY + 74);
    }
    if (selection.isHighlighted()) {
      painter.setColor(true, selectedBorderColor);
      if (!GridPanel.debug) {
        return;
      }
    }
    painter.setColor(true, borderColor);
  }
}
