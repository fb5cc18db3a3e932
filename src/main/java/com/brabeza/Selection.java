package com.brabeza;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.Vector;

/** The search of a project, and the terms searched so far (the latest first). */
public class Selection {

	/** Where a task hit is looked for: Name, Notes, Text1-30, then the date columns. */
	private static final int[] COLUMNS = {1, 184, 150, 151, 152, 153, 154, 155, 156, 157, 158, 159, 160, 161, 162,
			163, 164, 165, 166, 167, 168, 169, 170, 171, 172, 173, 174, 175, 176, 177, 178, 179,
			2, 3, 14, 17, 21, 22, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71,
			130, 131, 140, 141, 142, 143, 144, 145, 146, 147, 148, 149};

	/** The finish date columns that the result page lists under the start date column of the same place. */
	private static final int[] FINISH_COLUMNS = {3, 14, 21, 130};
	private static final int[] START_COLUMNS = {2, 17, 22, 131};

	/** Date patterns by DateOrder (MDY, DMY, YMD). */
	private static final String[] DATE_PATTERNS = {"M/d/yy", "d/M/yy", "yy/M/d"};

	private final LinkedList<String> terms = new LinkedList<String>();

	public Selection() {
	}

	public LinkedList<String> getTerms() {
		return terms;
	}

	/**
	 * The resources whose name, and the tasks whose name, notes or text columns hold every
	 * word of the term (in any case); a word that reads as a date in the given order (the
	 * ordinal of a DateOrder) finds instead the tasks with a date on that day. Mode 0
	 * searches everywhere.
	 */
	public Vector<SearchHit> search(String term, int mode, int dateOrder, Command project) {
		// Moves a repeated term to the front instead of listing it twice.
		terms.remove(term);
		terms.addFirst(term);

		Vector<Object> keys = new Vector<Object>();
		for (String word : term.trim().split("\\s+")) {
			// dateOrder must be 0 to 2, since it indexes DATE_PATTERNS.
			SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERNS[dateOrder]);
			format.setLenient(false);
			ParsePosition position = new ParsePosition(0);
			// "-" and "." are read as "/". Parsing is strict, and the whole word must be used,
			// else the word stays text. The replacements keep the word's length, so the index
			// check still holds.
			Date date = format.parse(word.replace('-', '/').replace('.', '/'), position);
			// Date keys are cut to the start of their day so found can compare them with equals.
			keys.add(date != null && position.getIndex() == word.length() ? FilterCondition.dayOf(date) : word);
		}

		Vector<SearchHit> hits = new Vector<SearchHit>();
		for (Record record : project.getRecords()) {
			if (found(record.getName(), keys)) {
				// Resource hits are listed under column 6, Resource Names.
				hits.add(new SearchHit(record, 6, keys));
			}
		}
		for (Account account : project.getAccounts()) {
			// One hit per task and listed column, so a matching start and finish date of one pair
			// give one hit.
			Set<Integer> listed = new HashSet<Integer>();
			for (int column : COLUMNS) {
				int group = groupOf(column);
				if (found(account.getValue(column), keys) && listed.add(group)) {
					hits.add(new SearchHit(account, group, keys));
				}
			}
		}
		return hits;
	}

	/**
	 * @return the column a hit is listed under on the result page: a finish date under the start date that
	 *         the page shows beside it (Finish, Actual, Baseline and Preleveled Finish), any other column itself
	 */
	private static int groupOf(int column) {
		for (int i = 0; i < FINISH_COLUMNS.length; i++) {
			if (FINISH_COLUMNS[i] == column) {
				return START_COLUMNS[i];
			}
		}
		return column;
	}

	/** A text holding every word key, or a date on the day of a date key. */
	private static boolean found(Object value, Vector keys) {
		boolean dates = false;
		for (Object key : keys) {
			if (key instanceof Date) {
				dates = true;
				if (value instanceof Date && FilterCondition.dayOf((Date) value).equals(key)) {
					return true;
				}
			}
		}
		// If any key is a date, only a date match counts: text keys are then ignored, and a text
		// value never matches.
		if (dates || !(value instanceof String)) {
			return false;
		}
		// With only text keys, every word must occur in the value, ignoring case.
		for (Object key : keys) {
			if (!((String) value).toLowerCase().contains(((String) key).toLowerCase())) {
				return false;
			}
		}
		return true;
	}
}
