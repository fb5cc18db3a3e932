/*
 * Text field whose preferred, minimum and maximum sizes all come from
 * SettingsDialog.getFieldSize(), so a layout manager can neither stretch nor shrink it.
 */
package com.brabeza.ui;

import java.awt.Dimension;

import javax.swing.JTextField;

class FixedSizeField extends JTextField
{
    final  SettingsDialog owner;

    private FixedSizeField(SettingsDialog owner)
    {
        super();
        this.owner=owner;
    }

    public Dimension getPreferredSize()
    {
        return SettingsDialog.getFieldSize();
    }

    public Dimension getMaximumSize()
    {
        return SettingsDialog.getFieldSize();
    }

    public Dimension getMinimumSize()
    {
        return SettingsDialog.getFieldSize();
    }

    FixedSizeField(SettingsDialog owner, AccessTag tag)
    {
        this(owner);
    }
}
