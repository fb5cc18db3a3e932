package com.brabeza.ui;

/**
 * Period of the date summary view; the ordinal is the index of the period combo.
 */
public enum DateUnit {
	DAY, WEEK, MONTH, QUARTER, YEAR
}
