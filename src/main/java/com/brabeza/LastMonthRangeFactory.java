package com.brabeza;

import java.util.LinkedList;

/** Tasks at work last month, counted when the filter is applied. */
public class LastMonthRangeFactory {

	public static LinkedList<FilterCondition> create() {
		return CustomRangeFactory.overlap("@month-1", ConditionValue.IS_LESS_THAN, "@month");
	}
}
