package com.brabeza.ui;

import java.util.HashMap;

import javax.swing.SwingConstants;

/**
 * A column definition with its flags: 1 the tree column, 2 a date column, 4 the link column.
 */
public class Flags extends Column {
    public static boolean IN = false;
    public static boolean active = false;
    public static boolean enabled = false;
    public static boolean flowFlag = false;
    public static boolean singleItem = false;

    private static final HashMap<String, Integer> codes = new HashMap<String, Integer>();

    public int weight;
    private int bits = 0;

    public Flags(String title, int width, int weight, int modelIndex) {
        this.title = title;
        this.width = width;
        this.weight = weight;
        this.modelIndex = modelIndex;
        codes.put(title, modelIndex);
    }

    public void setFlag(int column, int flag) {
        bits |= flag;
        alignment = (2 == flag) ? SwingConstants.CENTER : SwingConstants.LEFT;
    }

    public void setValue(int column, int flag) {
        setFlag(column, flag);
    }

    /**
     * @return true if the column is the link column
     */
    public static boolean isSet(Flags column) {
        return (column.bits & 4) != 0;
    }

    /**
     * @return the model index of the column with this title
     */
    public static int codeOf(String title) {
        return codes.get(title);
    }

    public static int getValue(String title) {
        return codeOf(title);
    }
}
