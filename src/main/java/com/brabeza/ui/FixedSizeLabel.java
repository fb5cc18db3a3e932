/*
 * Label whose preferred, minimum and maximum sizes all return the same fixed dimension, so layouts
 * that respect these sizes neither grow nor shrink it.
 */
package com.brabeza.ui;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;

public class FixedSizeLabel extends JLabel
{
    private Dimension size = null;

    public FixedSizeLabel(int w, int h)
    {
        super();
        size = new Dimension(w, h);
        setPreferredSize(size);
    }

    public FixedSizeLabel(String text, Dimension preferredSize, Font font)
    {
        super(text);
        // Keeps the caller's Dimension object itself, so later changes to that object change this
        // label's size.
        size = preferredSize;
        setFont(font);
        setPreferredSize(size);
    }

    public Dimension getPreferredSize()
    {
        return size;
    }

    public Dimension getMinimumSize()
    {
        return size;
    }

    public Dimension getMaximumSize()
    {
        return size;
    }
}
