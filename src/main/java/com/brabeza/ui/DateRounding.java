package com.brabeza.ui;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Rounds dates to whole days, so that bars cover the days they touch.
 */
public class DateRounding
{
	/**
	 * @return the start (00:00) of the day of the date
	 */
	public static Date roundDown(Date date)
	{
		// Uses the default time zone and locale, so "midnight" is local midnight.
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(date);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	/**
	 * @return the end of the day of the date (the next day's start), or the date itself when it is a day start
	 */
	public static Date roundUp(Date date)
	{
		Date start = roundDown(date);
		// A date already at 00:00 stays as it is, so day boundaries do not widen by a day.
		if (start.equals(date))
		{
			return date;
		}
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(start);
		// Adding to DAY_OF_MONTH carries into the next month or year: 31 Jan 14:30 gives 1 Feb
		// 00:00.
		c.add(Calendar.DAY_OF_MONTH, 1);
		return c.getTime();
	}
}
