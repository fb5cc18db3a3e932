package com.brabeza.ui;

/**
 * The single text shown right of the Gantt bars when the bar styles' texts are not used.
 */
enum ColumnKey
{
	NONE, RESOURCES, PERCENT_COMPLETE, TASK_NAME
}
