package com.brabeza;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;

/** Tasks at work on the day of the given date. */
public class SingleDateFactory {

	public static LinkedList<FilterCondition> create(Date date) {
		Calendar next = Calendar.getInstance();
		next.setTime(FilterCondition.dayOf(date));
		next.add(Calendar.DATE, 1);
		return CustomRangeFactory.overlap(FilterCondition.dayOf(date), ConditionValue.IS_LESS_THAN, next.getTime());
	}
}
