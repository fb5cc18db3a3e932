/*
 * Builds the all-time filter: one IS_ANY_VALUE condition on column 0, which lets every task
 * through.
 */
package com.brabeza;

import java.util.LinkedList;

/** Every task, whatever its dates. */
public class AllTimeRangeFactory {

	public static LinkedList<FilterCondition> create() {
		return FilterCondition.of(new FilterCondition(0, ConditionValue.IS_ANY_VALUE, null, null, true));
	}
}
