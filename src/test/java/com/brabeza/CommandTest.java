/*
 * JUnit tests of Command against the sample.xml resource. They cover values read by column id, the
 * value class each column type promises, outline and links, assignments and resources, failed
 * opens, a save and reopen round trip, and inserting a project below a task. openSample runs
 * before every test and opens a fresh Command, so changes made by one test, such as the insert,
 * never reach another.
 */
package com.brabeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommandTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String sample;
	private Command project;

	@Before
	public void openSample() throws Exception {
		// new File(URI) accepts only file URIs, so sample.xml must lie on the test class path as a
		// plain file next to this class.
		sample = new File(getClass().getResource("sample.xml").toURI()).getPath();
		project = new Command();
		project.open(sample, true);
	}

	private Account task(int uniqueId) {
		return project.getAccount(uniqueId);
	}

	@Test
	public void rowsCarryTheirValuesByColumnId() {
		// For the sample, the result list holds one row more than the account list.
		assertEquals(6, project.getResult().size());
		assertEquals(5, project.getAccounts().size());
		Account build = task(4);
		assertEquals("Build", build.getValue(1));
		assertTrue(build.getValue(2) instanceof Date);
		assertEquals(48.0, ((MoneyAmount) build.getValue(4)).getValue(), 0.001);
		assertEquals(50, build.getValue(5));
		assertEquals("Alice,Bob", build.getValue(6));
		assertEquals(Boolean.FALSE, build.getValue(7));
		assertEquals(Boolean.TRUE, task(1).getValue(7));
		assertEquals(Kind.MILESTONE, task(5).getValue(180));
		assertEquals(Boolean.TRUE, task(5).getValue(11));
		assertEquals(2, task(3).getValue(8));
		assertEquals("1.2", task(3).getName());
		assertEquals("Write the spec", task(2).getValue(184));
		assertEquals(Priority.HIGH, build.getValue(25));
	}

	@Test
	public void everyColumnGivesTheTypeItsCellsRead() {
		for (Account account : project.getResult()) {
			// Checks column ids 0 to 229 on every row. FLAG and DURATION cells must never be null,
			// a DATE cell may be null, and other types are not checked.
			for (int column = 0; column < 230; column++) {
				Object value = account.getValue(column);
				ColumnType type = ColumnDef.get(column).getType();
				if (type == ColumnType.FLAG) {
					assertTrue(column + " must be a Boolean", value instanceof Boolean);
				} else if (type == ColumnType.DURATION) {
					assertTrue(column + " must be a MoneyAmount", value instanceof MoneyAmount);
				} else if (type == ColumnType.DATE) {
					assertTrue(column + " must be a Date", value == null || value instanceof Date);
				}
			}
		}
	}

	@Test
	public void outlineAndLinks() {
		assertEquals(Arrays.asList(2, 3), task(1).getChildIds());
		assertSame(task(1), task(2).getParent());
		assertNull("top-level tasks have no parent", task(4).getParent());
		assertNull("a task without children has no child list", task(2).getChildren());
		assertNull("no predecessors", task(1).getValue(9));

		// Task 3's first link resolves to the task 2 object itself. For task 4, only the target id
		// is compared.
		Link review = ((LinkSet) task(3).getValue(9)).getLinks().getFirst();
		assertSame(task(2), review.getTarget());
		assertEquals(Link.FINISH_TO_START, review.getType());
		Link build = ((LinkSet) task(4).getValue(9)).getLinks().getFirst();
		assertEquals(Integer.valueOf(3), build.getTargetId());
		assertEquals(Link.START_TO_START, build.getType());
		// Task 2 lists task 3 as a reference, the reverse of task 3's link to it.
		assertEquals(Arrays.asList(3), task(2).getReferenceIds());
	}

	@Test
	public void assignmentsAndResources() {
		LinkedList<?> assignments = task(4).getAssignments();
		assertEquals(2, assignments.size());
		Assignment bob = (Assignment) assignments.get(1);
		assertEquals("Bob", bob.getResource().getName());
		assertSame(task(4), bob.getTask());
		assertEquals(48.0, bob.getWork().getValue(), 0.001);
		assertEquals(2, project.getRecords().size());
		// Known names come back in the order Dev, QA.
		assertEquals(2, project.getRecords().getFirst().getCount());
		assertEquals(Arrays.asList("Dev", "QA"), new LinkedList<String>(project.getKnownNames()));
	}

	@Test
	public void filesThatCannotBeReadGiveTheMarkersMainWindowLooksFor() throws Exception {
		File text = folder.newFile("notes.txt");
		// Files.writeString needs Java 11 or later.
		Files.writeString(text.toPath(), "not a project");
		assertOpenFails(text.getPath(), "Unsupported file");
		assertOpenFails(new File(folder.getRoot(), "missing.xml").getPath(), "File not found");
	}

	private void assertOpenFails(String path, String marker) {
		try {
			// fail is reached only when open returns normally. A SaveException must carry the
			// marker text in its message.
			new Command().open(path, true);
			fail("opened " + path);
		} catch (SaveException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(marker));
		}
	}

	@Test
	public void aSavedProjectOpensWithTheSameTasks() throws Exception {
		String copy = new File(folder.getRoot(), "copy.xml").getPath();
		// The copy goes into the temporary folder, which the rule deletes after the test. Values 1
		// and 6 are compared per unique id, and task 4's value 9 must survive.
		project.save(copy);
		Command reopened = new Command();
		reopened.open(copy, true);
		assertEquals(project.getResult().size(), reopened.getResult().size());
		for (Account account : project.getAccounts()) {
			Account again = reopened.getAccount(account.getId());
			assertEquals(account.getValue(1), again.getValue(1));
			assertEquals(account.getValue(6), again.getValue(6));
		}
		assertNotNull(reopened.getAccount(4).getValue(9));
	}

	@Test
	public void anInsertedProjectGoesBelowItsTaskWithOwnIds() throws Exception {
		Account host = task(5);
		// Loads the sample a second time below task 5, giving 5 imported rows and 2 summary
		// entries.
		Command inserted = project.load(host, sample);
		assertEquals(5, inserted.getImportedItems().size());
		assertEquals(2, inserted.getImportSummary().size());
		Account design = inserted.getImportedItems().getFirst();
		// New ids continue above the existing ones. The first imported row is named 3.1 under its
		// host and sits directly after the host in the result list.
		assertTrue(design.getId() > 5);
		assertSame(host, design.getParent());
		assertEquals("3.1", design.getName());
		assertEquals(2, design.getValue(8));
		assertSame(design, project.getAccount(design.getId()));
		assertEquals(host.getId(), project.getResult().get(project.getResult().indexOf(design) - 1).getId());
		// With design at id d, review is d+2 and its link points to d+1. Every id moves by the
		// same offset, so links keep pointing at their copied tasks.
		Account review = project.getAccount(design.getId() + 2);
		assertEquals("Review", review.getValue(1));
		assertEquals(Integer.valueOf(design.getId() + 1),
				((LinkSet) review.getValue(9)).getLinks().getFirst().getTargetId());
		// Records 0 and 2 must not share a row number after the insert.
		assertFalse(project.getRecords().get(0).getRowNumber().equals(project.getRecords().get(2).getRowNumber()));
	}
}
