package com.brabeza;

import java.util.LinkedList;

/** The type filter "summary tasks: Summary (column 7) is Yes". */
public class SummaryFilterPreset {

	public static LinkedList<FilterCondition> conditions() {
		return FilterCondition.of(new FilterCondition(7, ConditionValue.EQUALS, Boolean.TRUE, null, true));
	}
}
