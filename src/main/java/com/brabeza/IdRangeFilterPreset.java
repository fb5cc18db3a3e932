package com.brabeza;

import java.util.LinkedList;

/** Tasks whose ID lies from first to last; a negative last leaves the range open. */
public class IdRangeFilterPreset {

	public static LinkedList<FilterCondition> conditions(int first, int last) {
		// Column 0 is compared. The lower bound always applies; the upper bound is added only when
		// last is 0 or more.
		LinkedList<FilterCondition> conditions = FilterCondition.of(
				new FilterCondition(0, ConditionValue.IS_GREATER_THAN_OR_EQUAL_TO, first, null, true));
		if (last >= 0) {
			conditions.add(new FilterCondition(0, ConditionValue.IS_LESS_THAN_OR_EQUAL_TO, last, null, true));
		}
		return conditions;
	}
}
