package com.brabeza;

import net.sf.mpxj.TestOperator;

/**
 * The test of a filter condition: the comparisons of MPXJ's TestOperator (AND and OR are the
 * conditions' own flag). IS_WITHIN takes two operands in either order.
 */
public enum ConditionValue {

	IS_ANY_VALUE,
	IS_WITHIN,
	IS_GREATER_THAN,
	IS_LESS_THAN,
	IS_GREATER_THAN_OR_EQUAL_TO,
	IS_LESS_THAN_OR_EQUAL_TO,
	EQUALS,
	DOES_NOT_EQUAL,
	CONTAINS,
	IS_NOT_WITHIN,
	DOES_NOT_CONTAIN,
	CONTAINS_EXACTLY;

	boolean evaluate(Object value, Object operand) {
		return TestOperator.valueOf(name()).evaluate(value, operand);
	}
}
