package com.brabeza;

import java.util.LinkedList;

/** Tasks at work last year, counted when the filter is applied. */
public class LastYearRangeFactory {

	public static LinkedList<FilterCondition> create() {
		return CustomRangeFactory.overlap("@year-1", ConditionValue.IS_LESS_THAN, "@year");
	}
}
