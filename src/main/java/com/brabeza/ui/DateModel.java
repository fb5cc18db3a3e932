package com.brabeza.ui;

/**
 * The model of a time-phased grid: one column per period of the zoom level.
 */
public interface DateModel {
    /**
     * @return the zoom level: 0 days, 1 weeks, 2 months, 3 quarters, 4 years
     */
    int getMode();

    /**
     * @return the TaggedSpan of a column; its tag holds the start of the period in milliseconds
     */
    Object getColumn(int column);

    Marks getMarks();

    /**
     * The rows painted as marked.
     */
    interface Marks {
        /**
         * @return the item of a marked row, null for the other rows
         */
        Object find(int row);
    }
}
