package com.brabeza.ui;

/** The five combos of the filter toolbar, in the order of their selections. */
public enum ColumnGroup {
    STATUS, TYPE, DATE, LEVEL, RESOURCE
}
