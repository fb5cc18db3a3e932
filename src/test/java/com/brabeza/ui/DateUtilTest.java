package com.brabeza.ui;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateUtilTest {

	/**
	 * The date filters and the time scale start their days, months and quarters here. FilterToolBar sets the
	 * quarter's month before it normalizes, so on 31 May the quarter must still start on 1 April.
	 */
	@Test
	public void startsDaysMonthsAndQuarters() {
		GregorianCalendar date = new GregorianCalendar(2024, Calendar.MAY, 31, 17, 45, 12);
		// With false, only the time of day is dropped.
		DateUtil.normalize(date, false);
		assertEquals(new GregorianCalendar(2024, Calendar.MAY, 31).getTime(), date.getTime());

		// quarterOf takes a 0-based month, so May (4) gives quarter 2 and 3 * 2 - 3 = 3 is April.
		// April has no 31st, so the first day must be set before the calendar resolves the fields,
		// or the date rolls into May.
		date.set(Calendar.MONTH, 3 * DateUtil.quarterOf(date.get(Calendar.MONTH)) - 3);
		DateUtil.normalize(date, true);
		assertEquals(new GregorianCalendar(2024, Calendar.APRIL, 1).getTime(), date.getTime());

		assertEquals(1, DateUtil.quarterOf(Calendar.MARCH));
		assertEquals(4, DateUtil.quarterOf(Calendar.DECEMBER));
	}
}
