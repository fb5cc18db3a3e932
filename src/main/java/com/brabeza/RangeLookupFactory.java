package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/** Tasks that start and finish within a range given in either order. */
public class RangeLookupFactory {

	public static LinkedList<FilterCondition> create(Date from, Date to) {
		return FilterCondition.of(new FilterCondition(2, ConditionValue.IS_WITHIN, from, to, true),
				new FilterCondition(3, ConditionValue.IS_WITHIN, from, to, true));
	}
}
