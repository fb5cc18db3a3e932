package com.brabeza;

/**
 * How a task is scheduled (column 226, MPXJ TaskMode). This is also the type that EntryTableModel calls Category.
 */
public enum ScheduleType {
	AUTO_SCHEDULED, MANUALLY_SCHEDULED
}
