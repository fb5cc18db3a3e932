/*
 * Red and white color constants shared across the UI package.
 */
package com.brabeza.ui;

import java.awt.Color;

public abstract interface Colors {
    public static final Color red = new Color(255, 0, 0);
    public static final Color white = new Color(255, 255, 255);
}
