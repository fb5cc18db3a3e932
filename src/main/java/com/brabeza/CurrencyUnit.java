package com.brabeza;

import net.sf.mpxj.TimeUnit;

/**
 * Unit of a duration or work amount (MPXJ TimeUnit without the elapsed and percent units).
 */
public enum CurrencyUnit {
	MINUTES, HOURS, DAYS, WEEKS, MONTHS, YEARS;

	/**
	 * @param index the index of a unit in the unit lists of the dialogs: minutes, hours, days, weeks, months
	 * @return the unit at that index
	 */
	public static CurrencyUnit getInstance(int index) {
		return values()[index];
	}

	static CurrencyUnit of(TimeUnit unit) {
		switch (unit) {
		case MINUTES:
		case ELAPSED_MINUTES:
			return MINUTES;
		case HOURS:
		case ELAPSED_HOURS:
			return HOURS;
		case WEEKS:
		case ELAPSED_WEEKS:
			return WEEKS;
		case MONTHS:
		case ELAPSED_MONTHS:
			return MONTHS;
		case YEARS:
		case ELAPSED_YEARS:
			return YEARS;
		default:
			return DAYS;
		}
	}

	TimeUnit toTimeUnit() {
		return TimeUnit.valueOf(name());
	}
}
