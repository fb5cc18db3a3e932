package com.brabeza;

import java.util.LinkedList;

/** Tasks at work this week (it starts on the project's first day of week), counted when the filter is applied. */
public class ThisWeekRangeFactory {

	public static LinkedList<FilterCondition> create() {
		// "@week" periods are resolved each time the filter is applied, so the range follows the
		// current date.
		return CustomRangeFactory.overlap("@week", ConditionValue.IS_LESS_THAN, "@week+1");
	}
}
