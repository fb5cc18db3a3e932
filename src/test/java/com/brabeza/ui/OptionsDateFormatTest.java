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

public class OptionsDateFormatTest {

	@Rule
	public TemporaryFolder home = new TemporaryFolder();
	private final String realHome = System.getProperty("user.home");

	@Before
	public void useTemporaryHome() {
		System.setProperty("user.home", home.getRoot().getPath());
		PrefKeys.init();
	}

	@After
	public void restoreHome() {
		System.setProperty("user.home", realHome);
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
				assertEquals(stored, entries.get(index), new SimpleDateFormat(stored).format(day));
				assertEquals(stored, index, DateFormats.formatCodes().indexOf(DateFormats.detectFormatIndex()));
			}
		}
	}
}
