package com.brabeza;

import net.sf.mpxj.ConstraintType;

/**
 * The constraint type of a task (column 25), in the order of MPXJ's ConstraintType:
 * HIGH = As Soon As Possible, ABOVE_AVERAGE = As Late As Possible, AVERAGE = Must Start On,
 * BELOW_AVERAGE = Must Finish On, LOW = Start No Earlier Than, NONE = Start No Later Than,
 * HIGHEST = Finish No Earlier Than, LOWEST = Finish No Later Than.
 */
public enum Priority {
	HIGH, ABOVE_AVERAGE, AVERAGE, BELOW_AVERAGE, LOW, NONE, HIGHEST, LOWEST;

	static Priority of(ConstraintType type) {
		switch (type) {
		case START_ON:
			return AVERAGE;
		case FINISH_ON:
			return BELOW_AVERAGE;
		default:
			return values()[type.ordinal()];
		}
	}
}
