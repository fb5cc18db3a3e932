/*
 * Stores a start and end moment as calendars copied from the given dates and returns each as a
 * Date; a null argument leaves both unset.
 */
package com.brabeza.ui;

import java.util.Date;
import java.util.GregorianCalendar;

public class CalendarRange {
	private GregorianCalendar start = null;
	private GregorianCalendar end = null;

	public CalendarRange(final Date start, final Date end) {
		if (null == start || null == end) {
			return;
		}

		this.start = new GregorianCalendar();
		this.start.setTime(start);

		this.end = new GregorianCalendar();
		this.end.setTime(end);
	}

	public Date getStart() {
		return start.getTime();
	}

	public Date getEnd() {
		return end.getTime();
	}
}
