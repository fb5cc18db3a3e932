/*
 * Shared colour constants: a pale cyan highlight and pure blue.
 */
package com.brabeza.ui;

import java.awt.Color;

public interface Palette
{
  public Color highlightColor = new Color(200, 255, 255);
  public Color blueColor = new Color(0, 0, 255);
}
