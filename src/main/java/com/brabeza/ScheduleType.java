package com.brabeza;

/**
 * How a task is scheduled (column 226, MPXJ TaskMode).
 */
public enum ScheduleType {
	/**
	 * Every TaskMode other than MANUALLY_SCHEDULED maps to AUTO_SCHEDULED.
	 */
	AUTO_SCHEDULED, MANUALLY_SCHEDULED
}
