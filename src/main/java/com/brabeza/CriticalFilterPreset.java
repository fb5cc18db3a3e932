package com.brabeza;

import java.util.LinkedList;

/** The type filter "critical tasks: Critical (column 189) is Yes". */
public class CriticalFilterPreset {

	public static LinkedList<FilterCondition> conditions() {
		// A lone condition has nothing before it to join, so its AND flag has no effect.
		return FilterCondition.of(new FilterCondition(189, ConditionValue.EQUALS, Boolean.TRUE, null, true));
	}
}
