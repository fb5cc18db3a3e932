/*
 * Points user.home at a temporary folder and checks ButtonFactory.checkLicense both with a key
 * passed in and with a key read from its config file. Each case is refused, and each leaves the
 * file system as it found it.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LicenseTest {

	@Rule
	public TemporaryFolder home = new TemporaryFolder();
	/**
	 * Read when the test object is created, before the test changes the property, so that
	 * restoreHome can put it back.
	 */
	private final String realHome = System.getProperty("user.home");

	@After
	public void restoreHome() {
		System.setProperty("user.home", realHome);
	}

	/** main() ends the program when the check fails; run=false keeps the licence dialogs shut. */
	@Test
	public void aKeyIsRefusedGivenOrStored() throws Exception {
		System.setProperty("user.home", home.getRoot().getPath());
		File keyFile = new File(ButtonFactory.getConfigFilePath());
		// The config path is built from user.home when it is called, so the key file falls inside
		// the temporary folder.
		assertTrue(keyFile.getPath().startsWith(home.getRoot().getPath()));

		assertFalse(ButtonFactory.checkLicense(false, 0, false, "ABCD-1234-EFGH-5678"));
		assertFalse("the refusal writes no key file", keyFile.exists());

		Files.writeString(keyFile.toPath(), "ABCD-1234-EFGH-5678");
		// With no key passed in, the key stored in the file is refused too, and the refusal leaves
		// the file's text as it was.
		assertFalse(ButtonFactory.checkLicense(false, 0, false, null));
		assertEquals("ABCD-1234-EFGH-5678", Files.readString(keyFile.toPath()));
	}
}
