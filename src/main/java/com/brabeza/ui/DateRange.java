/*
 * Works out the date range a command covers and keeps it in static fields, so the static getters
 * return whichever range loadData last computed on any instance.
 */
package com.brabeza.ui;

import com.brabeza.Command;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.ListIterator;

import com.brabeza.Account;

public class DateRange implements DataFileHandler {
	static Date startDate = null;

	static Date endDate = null;

	public void determineDateRange(Command command) throws Exception {
		int flag = FlowControl.state;

		startDate = command.getStartDate();
		endDate = command.getEndDate();
		// The command's dates are used only when it gives both; if either is missing, both are
		// recomputed.
		if (null == startDate || null == endDate) {
			Date earliest = null;
			Date latest = null;
			boolean found = false;
			LinkedList accounts = MainWindow.getProject().getAccounts();
			if (accounts == null || accounts.size() == 0) {
				startDate = (new GregorianCalendar()).getTime();
				// With no accounts the range runs thirty days from now. The long cast matters
				// because 30*24*60*60*1000 = 2,592,000,000 ms, which overflows an int.
				endDate = new Date(startDate.getTime() + ((long) (30 * 24) * 60l * 60l * 1000l));
			} else {
				ListIterator iterator = accounts.listIterator(0);
				// Scans the accounts, widening the range to the earliest start (field 2) and the
				// latest end (field 3). The first account seeds both bounds.
				while (true) {
					if (iterator.hasNext()) {
						Account account = (Account) iterator.next();
						Date accountStart = (Date) account.getField(2);
						Date accountEnd = (Date) account.getField(3);
						if (flag != 0)
							break;
						if (found) {
							if (earliest.after(accountStart))
								earliest = accountStart;
							if (latest.before(accountEnd)) {
								latest = accountEnd;
								if (flag != 0) {
									earliest = accountStart;
									latest = accountEnd;
									found = true;
								}
							}
						} else {
							earliest = accountStart;
							latest = accountEnd;
							found = true;
						}
						if (flag == 0)
							continue;
					}
					startDate = earliest;
					break;
				}
				endDate = latest;
			}
		}
	}

	public static Date getStartDate() {
		return startDate;
	}

	public static Date getEndDate() {
		return endDate;
	}

	@Override
	public void loadData(Command command) throws OutOfMemoryError, Exception {
		determineDateRange(command);
	}
}
