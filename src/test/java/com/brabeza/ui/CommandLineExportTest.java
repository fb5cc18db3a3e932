/*
 * Runs MainWindow.runCommandLine with a project file followed by -export and -out, and checks the
 * code it returns and what it writes into a temporary folder. A complete run returns 0 and writes
 * a file that Command can open again. A run without -out returns 2, and one whose input is missing
 * returns 1.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.brabeza.Command;

/** The job of "prog file -export -out output" (JFrameRibbonTest.main hands all its arguments on). */
public class CommandLineExportTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String sample;

	@Before
	public void findSample() throws Exception {
		// The sample is taken from the classpath and turned into a file path, because
		// runCommandLine takes plain path arguments.
		sample = new File(getClass().getResource("/com/brabeza/sample.xml").toURI()).getPath();
	}

	@Test
	public void exportsTheFileNamedBeforeTheSwitches() throws Exception {
		String out = new File(folder.getRoot(), "out.xml").getPath();
		assertEquals(0, MainWindow.runCommandLine(new String[] { sample, "-export", "-out", out }));
		Command exported = new Command();
		exported.open(out, true);
		// The task name read from the exported file shows that the round trip kept the data.
		assertEquals("Release", exported.getAccount(5).getValue(1));
	}

	@Test
	public void withoutOutputOrInputNothingIsWritten() {
		assertEquals(2, MainWindow.runCommandLine(new String[] { sample, "-export" }));
		String missing = new File(folder.getRoot(), "missing.xml").getPath();
		String out = new File(folder.getRoot(), "out.xml").getPath();
		assertEquals(1, MainWindow.runCommandLine(new String[] { missing, "-export", "-out", out }));
		// The empty folder shows that neither failing run created a file in it.
		assertEquals(0, folder.getRoot().list().length);
	}
}
