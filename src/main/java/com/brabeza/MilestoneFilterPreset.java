package com.brabeza;

import java.util.LinkedList;

/** The type filter "milestones: Milestone (column 11) is Yes". */
public class MilestoneFilterPreset {

	public static LinkedList<FilterCondition> conditions() {
		return FilterCondition.of(new FilterCondition(11, ConditionValue.EQUALS, Boolean.TRUE, null, true));
	}
}
