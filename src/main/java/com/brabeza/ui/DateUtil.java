package com.brabeza.ui;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** Calendar helpers for the date filters and the time scale. */
public class DateUtil {

    /** Moves the calendar to the start of its day, and with monthStart to the first day of its month. */
    public static void normalize(GregorianCalendar calendar, boolean monthStart) {
        // The calendar may recompute its fields lazily; callers read the result after all sets.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (monthStart) {
            // The time of day is cleared first either way.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /** @return the quarter, 1 to 4, of a month counted from 0. */
    public static int quarterOf(int month) {
        // Integer division groups months 0-2, 3-5, 6-8 and 9-11: month 3 (April) gives 2, month 11
        // gives 4.
        return month / 3 + 1;
    }
}
