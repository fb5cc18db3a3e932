package com.brabeza;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the filter expressions that Command.format writes, such as
 * {@code [2] IS_WITHIN #2024-01-01 00:00:00# #2024-01-31 23:59:59# AND [6] CONTAINS "Ann"}:
 * conditions "[column] TEST operands" joined by AND or OR; a string operand is quoted (with
 * backslash escapes), a date is between #, numbers and true/false stand as they are.
 */
public class ExpressionParser {

	static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

	private static final Pattern CONDITION = Pattern.compile(
			"(?: (AND|OR) )?\\[(\\d+)\\] ([A-Z_]+)((?: (?:\"(?:[^\"\\\\]|\\\\.)*\"|#[^#]*#|true|false|-?\\d[\\w.+-]*))*)");
	private static final Pattern OPERAND = Pattern.compile(" (?:\"((?:[^\"\\\\]|\\\\.)*)\"|#([^#]*)#|(true|false|-?\\d[\\w.+-]*))");

	/** An expression written by Command.format; any other text is a resource name. */
	public static LinkedList<FilterCondition> parse(String expression) {
		LinkedList<FilterCondition> conditions = read(expression);
		if (conditions == null) {
			conditions = FilterCondition.of(new FilterCondition(6, ConditionValue.CONTAINS, expression, null, true));
		}
		return conditions;
	}

	/** The conditions of an expression written by Command.format, or null when it is not one. */
	static LinkedList<FilterCondition> read(String expression) {
		LinkedList<FilterCondition> conditions = new LinkedList<FilterCondition>();
		Matcher condition = CONDITION.matcher(expression);
		int at = 0;
		try {
			do {
				condition.region(at, expression.length());
				if (!condition.lookingAt() || (at == 0) != (condition.group(1) == null)) {
					return null;
				}
				LinkedList<Object> operands = new LinkedList<Object>();
				Matcher operand = OPERAND.matcher(condition.group(4));
				while (operand.find()) {
					if (operand.group(1) != null) {
						operands.add(operand.group(1).replaceAll("\\\\(.)", "$1"));
					} else if (operand.group(2) != null) {
						operands.add(new SimpleDateFormat(DATE_PATTERN).parse(operand.group(2)));
					} else {
						operands.add(literal(operand.group(3)));
					}
				}
				operands.add(null);
				operands.add(null);
				conditions.add(new FilterCondition(Integer.parseInt(condition.group(2)),
						ConditionValue.valueOf(condition.group(3)), operands.get(0), operands.get(1),
						!"OR".equals(condition.group(1))));
				at = condition.end();
			} while (at < expression.length());
		} catch (ParseException e) {
			return null;
		} catch (IllegalArgumentException e) {
			return null;
		}
		return conditions;
	}

	private static Object literal(String text) {
		if (text.equals("true") || text.equals("false")) {
			return Boolean.valueOf(text);
		}
		return text.matches("-?\\d+") ? (Object) Integer.valueOf(text) : (Object) Double.valueOf(text);
	}
}
