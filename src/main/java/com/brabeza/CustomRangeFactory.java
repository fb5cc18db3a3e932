package com.brabeza;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;

/** Tasks at work during a range: they start by its end and finish at or after its start. */
public class CustomRangeFactory {

	/** The bounds may come in either order; the range takes in the whole day of the later one. */
	public static LinkedList<FilterCondition> create(Date from, Date to) {
		boolean ordered = !to.before(from);
		Calendar end = Calendar.getInstance();
		end.setTime(FilterCondition.dayOf(ordered ? to : from));
		end.add(Calendar.DATE, 1);
		return overlap(ordered ? from : to, ConditionValue.IS_LESS_THAN, end.getTime());
	}

	/** Start passes endTest against end, and Finish is at or after start. */
	static LinkedList<FilterCondition> overlap(Object start, ConditionValue endTest, Object end) {
		return FilterCondition.of(new FilterCondition(2, endTest, end, null, true),
				new FilterCondition(3, ConditionValue.IS_GREATER_THAN_OR_EQUAL_TO, start, null, true));
	}
}
