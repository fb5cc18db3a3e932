package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/** Tasks whose date in the given column (2 = Start, 3 = Finish) lies in [from, to]. */
public class RelativeRangeFactory {

	public static LinkedList<FilterCondition> create(int columnId, Date from, Date to) {
		return FilterCondition.of(new FilterCondition(columnId, ConditionValue.IS_WITHIN, from, to, true));
	}
}
