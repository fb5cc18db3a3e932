package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

/** Tasks in progress during a period around today: the same test as a custom range. */
public class DateSpanFactory {

	public static LinkedList<FilterCondition> create(Date from, Date to) {
		return CustomRangeFactory.create(from, to);
	}
}
