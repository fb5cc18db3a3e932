package com.brabeza;

import java.util.LinkedList;

/** Tasks at work today, counted when the filter is applied. */
public class TodayRangeFactory {

	public static LinkedList<FilterCondition> create() {
		// "@day" periods are resolved each time the filter is applied, so the range follows the
		// current date.
		return CustomRangeFactory.overlap("@day", ConditionValue.IS_LESS_THAN, "@day+1");
	}
}
