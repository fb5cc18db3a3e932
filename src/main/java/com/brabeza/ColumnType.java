package com.brabeza;

/**
 * Kind of a column. NAME, RESOURCES, DATE and HYPERLINK cells react to a click (select the row, show the
 * resource usage, show the day in the timeline, open the link); the other kinds only show their value.
 */
public enum ColumnType {
	TEXT, NAME, RESOURCES, DATE, HYPERLINK, DURATION, NUMBER, FLAG
}
