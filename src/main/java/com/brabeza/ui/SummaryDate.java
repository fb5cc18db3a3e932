package com.brabeza.ui;

import java.util.Date;

/**
 * A date and the period around it, shown by the date summary view.
 */
public class SummaryDate {
	/**
	 * Both fields are public and mutable, so either can be reassigned after construction.
	 */
	public Date date;
	public DateUnit period;

	public SummaryDate(Date date, DateUnit period) {
		this.date = date;
		this.period = period;
	}
}
