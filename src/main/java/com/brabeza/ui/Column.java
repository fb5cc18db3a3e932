package com.brabeza.ui;

import javax.swing.SwingConstants;

/**
 * A column of a table: title, width, model index and alignment.
 */
public class Column {
    public static boolean flag = false;

    public String title;
    public int width;
    public int modelIndex;
    public int alignment = SwingConstants.RIGHT;
}
