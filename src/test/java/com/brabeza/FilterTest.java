/*
 * Tests of task filters on the sample.xml project. Condition lists from presets, range factories
 * and parsers are written to an expression by format, each account is checked with matches, and
 * the ids that pass are compared. Other tests check that an expression reads back unchanged
 * through ExpressionParser, and how isKnown, hasField and evaluate treat expressions and combo
 * labels.
 */
package com.brabeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class FilterTest {

	private Command project;

	@Before
	public void openSample() throws Exception {
		project = new Command();
		project.open(new File(getClass().getResource("sample.xml").toURI()).getPath(), true);
	}

	/** The unique ids of the tasks that pass the list, as the toolbar applies it: written by format, then matched. */
	private List<Integer> selected(LinkedList<FilterCondition> conditions) {
		String expression = project.format(conditions);
		List<Integer> ids = new ArrayList<Integer>();
		// Ids come out in getAccounts order, which the list comparisons depend on.
		for (Account account : project.getAccounts()) {
			if (project.matches(account, expression)) {
				ids.add(account.getId());
			}
		}
		return ids;
	}

	private static Date march(int day, int hour, int minute) {
		// GregorianCalendar months are zero-based, so 2 is March 2024.
		return new GregorianCalendar(2024, 2, day, hour, minute).getTime();
	}

	@Test
	public void presetsSelectTheirType() {
		assertEquals(Arrays.asList(5), selected(MilestoneFilterPreset.conditions()));
		assertEquals(Arrays.asList(1), selected(SummaryFilterPreset.conditions()));
		assertEquals(Arrays.asList(1, 2, 3, 4, 5), selected(AllTasksFilterPreset.conditions()));
	}

	@Test
	public void relativeRangeTestsStartOrFinish() {
		// For the same day, the first argument 2 or 3 changes which tasks pass.
		assertEquals(Arrays.asList(3, 4), selected(RelativeRangeFactory.create(2, march(6, 0, 0), march(6, 23, 59))));
		assertEquals(Arrays.asList(1, 3), selected(RelativeRangeFactory.create(3, march(6, 0, 0), march(6, 23, 59))));
	}

	@Test
	public void customRangeSelectsTheTasksAtWorkInEitherOrder() {
		List<Integer> atWork = Arrays.asList(1, 2);
		assertEquals(atWork, selected(CustomRangeFactory.create(march(5, 0, 0), march(5, 23, 59))));
		// Swapped bounds must select the same tasks, as must a single moment at noon that day.
		assertEquals(atWork, selected(CustomRangeFactory.create(march(5, 23, 59), march(5, 0, 0))));
		assertEquals(atWork, selected(SingleDateFactory.create(march(5, 12, 0))));
	}

	@Test
	public void thisWeekStartsOnTheProjectsFirstDayOfWeek() {
		project.getProperties().setWeekStartDay(DayOfWeek.WEDNESDAY);
		// The most recent Wednesday on or before today. Task 2 lands the day before it, task 3 on
		// it and task 5 a week later, so only task 3 falls in this week.
		LocalDate weekStart = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.WEDNESDAY));
		at(2, weekStart.minusDays(1));
		at(3, weekStart);
		at(5, weekStart.plusDays(7));
		assertEquals(Arrays.asList(3), selected(ThisWeekRangeFactory.create()));
	}

	private void at(int uniqueId, LocalDate day) {
		// Each moved task runs from 8:00 to 17:00 on the given day.
		project.getAccount(uniqueId).getTask().setStart(day.atTime(8, 0));
		project.getAccount(uniqueId).getTask().setFinish(day.atTime(17, 0));
	}

	@Test
	public void resourceGroupAndResourceName() {
		assertEquals(Arrays.asList(3, 4), selected(FilterParser.parse("QA", project)));
		// Lowercase alice still selects task 4, whose value 6 is Alice,Bob.
		assertEquals(Arrays.asList(2, 4), selected(ExpressionParser.parse("alice")));
	}

	@Test
	public void anExpressionReadsBackAsTheListFormatWrote() {
		// Two equality conditions on column 181 select both 2 and 5, so a row passes when it meets
		// either one.
		LinkedList<FilterCondition> ids = FilterCondition.of(
				new FilterCondition(181, ConditionValue.EQUALS, 2, null, false),
				new FilterCondition(181, ConditionValue.EQUALS, 5, null, false));
		String expression = project.format(ids);
		// Formatting, parsing and formatting again must give the same text.
		assertEquals(expression, project.format(ExpressionParser.parse(expression)));
		assertEquals(Arrays.asList(2, 5), selected(ExpressionParser.parse(expression)));

		// The quotes and backslash in the text check that escaping survives the round trip; of all
		// tasks, only task 1 passes this mixed list.
		LinkedList<FilterCondition> mixed = FilterCondition.of(
				new FilterCondition(6, ConditionValue.CONTAINS, "say \"hi\" \\ bye", null, true),
				new FilterCondition(2, ConditionValue.IS_WITHIN, march(4, 8, 0), march(6, 17, 0), true),
				new FilterCondition(7, ConditionValue.EQUALS, Boolean.TRUE, null, false),
				new FilterCondition(5, ConditionValue.IS_LESS_THAN, 50, null, true));
		expression = project.format(mixed);
		assertEquals(expression, project.format(ExpressionParser.parse(expression)));
		assertEquals(Arrays.asList(1), selected(mixed));
	}

	@Test
	public void onlyRestrictingExpressionsCountAsAFilter() {
		// An all-time range and a combo label both count as known expressions, and the label has
		// no field.
		String any = project.format(AllTimeRangeFactory.create());
		assertTrue(project.isKnown(any));
		assertTrue("a combo label is no filter", project.isKnown("All"));
		assertFalse(project.hasField("All"));
		String milestones = project.format(MilestoneFilterPreset.conditions());
		// A milestone expression is not known but has a field. evaluate accepts milestone task 5
		// and rejects task 4.
		assertFalse(project.isKnown(milestones));
		assertTrue(project.hasField(milestones));
		assertTrue(project.evaluate(project.getAccount(5), milestones));
		assertFalse(project.evaluate(project.getAccount(4), milestones));
	}
}
