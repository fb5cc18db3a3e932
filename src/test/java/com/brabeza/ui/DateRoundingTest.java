/*
 * Checks that DateRounding widens times to whole days: roundDown goes back to the day's midnight,
 * and roundUp goes forward to the next midnight unless the time already is one.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateRoundingTest
{
	private static Date at(int day, int hour)
	{
		// Month 2 is March, because GregorianCalendar counts months from 0.
		return new GregorianCalendar(2024, 2, day, hour, 0).getTime();
	}

	@Test
	public void barsCoverTheWholeDaysTheyTouch()
	{
		assertEquals(at(4, 0), DateRounding.roundDown(at(4, 8)));
		assertEquals(at(5, 0), DateRounding.roundUp(at(4, 17)));
		// a finish at midnight does not take the next day
		assertEquals(at(5, 0), DateRounding.roundUp(at(5, 0)));
	}
}
