package com.brabeza;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;

/**
 * One test of a filter: a column of the task table, a test and up to two operands. It is
 * joined to the conditions before it with AND when {@code and} is true, else with OR (AND
 * binds first). A date operand may be a period counted from today: "@day", "@week",
 * "@month", "@quarter" or "@year", followed by an offset such as "+1" or "-1"; it stands
 * for the first moment of that period.
 */
public class FilterCondition {

	private final int columnId;
	private final ConditionValue operator;
	private final Object value1;
	private final Object value2;
	private final boolean and;

	public FilterCondition(int columnId, ConditionValue operator, Object value1, Object value2, boolean and) {
		this.columnId = columnId;
		this.operator = operator;
		this.value1 = value1;
		this.value2 = value2;
		this.and = and;
	}

	int getColumnId() {
		return columnId;
	}

	ConditionValue getOperator() {
		return operator;
	}

	Object getValue1() {
		return value1;
	}

	Object getValue2() {
		return value2;
	}

	boolean isAnd() {
		return and;
	}

	static LinkedList<FilterCondition> of(FilterCondition... conditions) {
		return new LinkedList<FilterCondition>(Arrays.asList(conditions));
	}

	/** Weeks start on firstDayOfWeek (a Calendar day constant). */
	boolean matches(Account account, int firstDayOfWeek) {
		Object operand = resolve(value1, firstDayOfWeek);
		if (value2 != null) {
			// Given a second operand, the operator receives both resolved operands as a
			// two-element array.
			operand = new Object[] {operand, resolve(value2, firstDayOfWeek)};
		}
		return operator.evaluate(account.getValue(columnId), operand);
	}

	private static Object resolve(Object value, int firstDayOfWeek) {
		if (!(value instanceof String) || !((String) value).startsWith("@")) {
			return value;
		}
		String period = (String) value;
		// This finds the one sign in the text. For "@week-1", unit is "week" and offset is -1,
		// which becomes -7 days.
		int sign = Math.max(period.indexOf('+'), period.indexOf('-'));
		String unit = sign < 0 ? period.substring(1) : period.substring(1, sign);
		// Integer.parseInt accepts the leading "+", so "+1" gives 1.
		int offset = sign < 0 ? 0 : Integer.parseInt(period.substring(sign));

		Calendar start = Calendar.getInstance();
		start.setTime(dayOf(new Date()));
		// "@day", and any unit not matched below, counts in days from today.
		int field = Calendar.DATE;
		if (unit.equals("week")) {
			// Steps back to the first day of the week. For example, Wednesday (4) with Sunday (1)
			// first goes back (4-1+7)%7 = 3 days.
			start.add(Calendar.DATE, -((start.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7));
			offset *= 7;
		} else if (unit.equals("month")) {
			start.set(Calendar.DATE, 1);
			field = Calendar.MONTH;
		} else if (unit.equals("quarter")) {
			start.set(Calendar.DATE, 1);
			// Moves to the first month of the quarter; for example, May (4) gives 4/3*3 = 3, which
			// is April.
			start.set(Calendar.MONTH, start.get(Calendar.MONTH) / 3 * 3);
			field = Calendar.MONTH;
			offset *= 3;
		} else if (unit.equals("year")) {
			start.set(Calendar.DAY_OF_YEAR, 1);
			field = Calendar.YEAR;
		}
		start.add(field, offset);
		return start.getTime();
	}

	/** The first moment of the date's day. */
	static Date dayOf(Date date) {
		Calendar day = Calendar.getInstance();
		day.setTime(date);
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		return day.getTime();
	}
}
