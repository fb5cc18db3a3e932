package com.brabeza;

import java.util.LinkedList;

/** A resource group of the resource filter: tasks assigned to any resource of the group. */
public class FilterParser {

	public static LinkedList<FilterCondition> parse(String group, Command project) {
		LinkedList<FilterCondition> conditions = new LinkedList<FilterCondition>();
		for (Record record : project.getRecords()) {
			if (group.equals(record.getGroup())) {
				conditions.add(new FilterCondition(6, ConditionValue.CONTAINS, record.getName(), null, false));
			}
		}
		return conditions;
	}
}
