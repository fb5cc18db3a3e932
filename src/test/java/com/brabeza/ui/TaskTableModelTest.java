/*
 * Loads the bundled sample project into a Command and builds an EntryTableModel from it, as the
 * task sheet does. Row r shows account r+1, so account 2 is row 1. Values set on a Task after
 * loading still show in the model.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

import com.brabeza.Command;

import net.sf.mpxj.Relation;
import net.sf.mpxj.Task;

/** The task sheet's model, loaded as TablePanel.loadData loads it (the filter toolbar needs the main window). */
public class TaskTableModelTest {

	private String sample;
	private Command project;

	@Before
	public void openSample() throws Exception {
		// The resource URL is turned into a file path because Command.open takes a path.
		sample = new File(getClass().getResource("/com/brabeza/sample.xml").toURI()).getPath();
		project = new Command();
		project.open(sample, true);
	}

	private static EntryTableModel loaded(Command command) throws Exception {
		EntryTableModel model = new EntryTableModel();
		model.loadEntries(command, false, null);
		return model;
	}

	@Test
	public void predecessorsAreIdsSeparatedByCommas() throws Exception {
		// Account 5 already lists 4 as a predecessor, and 2 is added here.
		Task release = project.getAccount(5).getTask();
		release.addPredecessor(new Relation.Builder().predecessorTask(project.getAccount(2).getTask()));
		EntryTableModel tasks = loaded(project);
		assertEquals("", tasks.getValueAt(0, 9));
		assertEquals("2", tasks.getValueAt(2, 9));
		// Predecessor IDs are joined by commas with no spaces, in the order they were added.
		assertEquals("4,2", tasks.getValueAt(4, 9));
	}

	@Test
	public void twoSheetsKeepTheirOwnRows() throws Exception {
		EntryTableModel first = loaded(project);
		// A separate Command opened from the same file gets its own tasks, so the rename below
		// does not reach the first model.
		Command other = new Command();
		other.open(sample, true);
		other.getAccount(2).getTask().setName("Specify again");
		EntryTableModel second = loaded(other);
		assertEquals("Specify", first.getValueAt(1, 1));
		assertEquals("Specify again", second.getValueAt(1, 1));
	}

	@Test
	public void hyperlinkKeepsAddressAndSubaddress() throws Exception {
		Task build = project.getAccount(4).getTask();
		EntryTableModel tasks = loaded(project);
		// Set after loading, yet still shown, because the model reads the task when asked.
		build.setHyperlink("plan.mpp#Build");
		assertEquals("plan.mpp#Build", tasks.getValueAt(3, 185));
		build.setHyperlink("#Build");
		// With no address, only the subaddress is shown and the '#' is dropped.
		assertEquals("Build", tasks.getValueAt(3, 185));
		build.setHyperlink("plan.mpp#");
		// With an empty subaddress, the '#' is dropped as well.
		assertEquals("plan.mpp", tasks.getValueAt(3, 185));
	}

	@Test
	public void theOutlineDescribesItsTasksAndMovingUpWithNoFocusedRowFocusesNone() throws Exception {
		EntryTableModel tasks = loaded(project);
		assertTrue(tasks.describeSelection().contains("Specify"));
		// Without a focused row, getDefaultItem returns null and getIndex returns -1.
		assertNull(tasks.getDefaultItem());
		assertEquals(-1, tasks.getIndex());
	}
}
