package com.brabeza;

import java.util.LinkedList;

/** The type filter "all tasks" that comes with a reset of the other filters: no test. */
public class AllTasksFilterPreset {

	/**
	 * Delegates to AllTimeRangeFactory: the filter applies no test.
	 */
	public static LinkedList<FilterCondition> conditions() {
		return AllTimeRangeFactory.create();
	}
}
