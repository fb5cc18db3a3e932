package com.brabeza;

import java.util.LinkedList;

/** Tasks at work last quarter, counted when the filter is applied. */
public class LastQuarterRangeFactory {

	public static LinkedList<FilterCondition> create() {
		return CustomRangeFactory.overlap("@quarter-1", ConditionValue.IS_LESS_THAN, "@quarter");
	}
}
