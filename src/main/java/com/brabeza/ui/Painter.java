package com.brabeza.ui;

import java.awt.Graphics2D;

/**
 * Base class for objects that paint onto a Graphics2D.
 */
abstract class Painter
{
    abstract void paint(Graphics2D g2);
}
