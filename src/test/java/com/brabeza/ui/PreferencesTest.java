/*
 * Checks that preferences written through PrefKeys come back after PrefKeys.init runs again. Each
 * test points user.home at a fresh temporary folder and restores the real value afterwards.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PreferencesTest {

	@Rule
	public TemporaryFolder home = new TemporaryFolder();
	/**
	 * Read when the test instance is built, before useTemporaryHome changes the property, so
	 * restoreHome can put it back.
	 */
	private final String realHome = System.getProperty("user.home");

	@Before
	public void useTemporaryHome() {
		System.setProperty("user.home", home.getRoot().getPath());
		// Runs after user.home is switched, so it starts from the temporary home instead of the
		// real one.
		PrefKeys.init();
	}

	@After
	public void restoreHome() {
		System.setProperty("user.home", realHome);
	}

	/** What MainWindow saves (window bounds, the opened files, the view) is there at the next start. */
	@Test
	public void windowRecentFilesAndViewSurviveARestart() {
		PrefKeys.windowX().setValue(12);
		PrefKeys.windowY().setValue(34);
		PrefKeys.windowWidth().setValue(800);
		PrefKeys.windowHeight().setValue(600);
		PrefKeys.lastView().setValue(3);
		// The list is kept newest first, a repeated file moves to the front, and it is cut to four
		// entries: a,b,c,a,d,e gives e,d,a,c, with b dropped as the oldest.
		for (String file : new String[] { "/p/a.xml", "/p/b.mpp", "/p/c.xml", "/p/a.xml", "/p/d.xml", "/p/e.xml" }) {
			PrefKeys.recentFileList().add(file);
		}

		// A second init stands for a restart, so the checks below read values that were reloaded.
		PrefKeys.init();
		// A delta of 0 demands an exact match.
		assertEquals(12, PrefKeys.windowX().getValue(), 0);
		assertEquals(34, PrefKeys.windowY().getValue(), 0);
		assertEquals(800, PrefKeys.windowWidth().getValue(), 0);
		assertEquals(600, PrefKeys.windowHeight().getValue(), 0);
		assertEquals(3, PrefKeys.lastView().getValue());
		assertEquals(Arrays.asList("/p/e.xml", "/p/d.xml", "/p/a.xml", "/p/c.xml"), PrefKeys.recentFileList().get());
	}
}
