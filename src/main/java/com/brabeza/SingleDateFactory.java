package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/** Tasks at work on the day of the given date. */
public class SingleDateFactory {

	public static LinkedList<FilterCondition> create(Date date) {
		// The range runs from the start of the date's day to the given moment itself.
		return CustomRangeFactory.create(FilterCondition.dayOf(date), date);
	}
}
