package com.brabeza;

/**
 * Kind of a task row (column 180).
 */
public enum Kind {
	/**
	 * getValue reports SUMMARY before MILESTONE when a task is both.
	 */
	TASK, MILESTONE, SUMMARY
}
