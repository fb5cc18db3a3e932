package com.brabeza.ui;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.brabeza.CurrencyUnit;

public class DatesAndDurationsTest {

	@Rule
	public TemporaryFolder home = new TemporaryFolder();
	private final String realHome = System.getProperty("user.home");

	@Before
	public void useTemporaryHome() {
		// Preferences are read under user.home, so it points at a temporary folder before
		// PrefKeys.init and is restored after each test.
		System.setProperty("user.home", home.getRoot().getPath());
		PrefKeys.init();
	}

	@After
	public void restoreHome() {
		System.setProperty("user.home", realHome);
	}

	/** The duration and work cells of the sheets: amount to two places, ".0" dropped, the unit's letter. */
	@Test
	public void durationsShowTheAmountAndTheUnitLetter() {
		assertEquals("12d", new Duration(12, CurrencyUnit.DAYS).toString());
		assertEquals("12.5h", new Duration(12.5, CurrencyUnit.HOURS).toString());
		// 4/3 weeks shows as 1.33w, cut to two places.
		assertEquals("1.33w", new Duration(4 / 3.0, CurrencyUnit.WEEKS).toString());
		// A zero duration shows as empty in a cell, while getText gives "0d" even for an hour
		// unit.
		assertEquals("", new Duration(0, CurrencyUnit.HOURS).toString());
		assertEquals("0d", new Duration(0, CurrencyUnit.HOURS).getText());
	}

	@Test
	public void yearMonthDayFormatTakesTheSeparator() {
		// loaded first with the default separator: ProfileInfo keeps the separator it was loaded with
		DateFormats.initFormats();
		PrefKeys.dateSeparatorSetting().setValue("-");
		DateFormats.initFormats();
		// The year-first pattern takes the separator in both day orders.
		assertEquals("yyyy-MM-dd", DateFormats.formatFor(DateFormats.ymdKey, "DMY"));
		assertEquals("yyyy-MM-dd", DateFormats.formatFor(DateFormats.ymdKey, "MDY"));

		// the formats are shared by the whole program: back to the default separator
		PrefKeys.dateSeparatorSetting().reset();
		DateFormats.initFormats();
	}

	/**
	 * The Options dialog lists formatAll's entries; its OK stores the pattern of the chosen entry's code and
	 * its load selects the entry of the stored pattern's code (SettingsDialog.saveSettings, refreshControls).
	 */
	@Test
	public void theChosenEntryIsStoredAndSelectedAgain() {
		Date day = new GregorianCalendar(2024, 2, 4, 9, 5).getTime();
		for (String order : new String[] { "DMY", "MDY" }) {
			Vector<String> entries = DateFormats.formatAll(day, order);
			for (int index = 0; index < entries.size(); index++) {
				PrefKeys.dateFormatSetting().setValue(DateFormats.formatFor(DateFormats.formatCodes().get(index), order));
				String stored = PrefKeys.dateFormatSetting().getValue();
				// Each entry's text must equal the day formatted with the stored pattern, and
				// detectFormatIndex must find the same entry again from that pattern.
				assertEquals(stored, entries.get(index), new SimpleDateFormat(stored).format(day));
				assertEquals(stored, index, DateFormats.formatCodes().indexOf(DateFormats.detectFormatIndex()));
			}
		}
	}
}
