/*
 * Checks that Selection.search over a project opened by Command returns SearchHit entries that
 * point at the matching task or resource, with the column of the match and the words the term was
 * split into. It also checks that Selection keeps every term it searched, newest first. A second
 * test checks that a date, written in either of two forms, finds the tasks with a start or finish
 * on that day.
 */
package com.brabeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class SelectionTest {

	@Test
	public void searchFindsTasksAndResourcesByNameAndNotes() throws Exception {
		Command project = new Command();
		project.open(new File(getClass().getResource("sample.xml").toURI()).getPath(), true);
		Selection selection = new Selection();

		// The term's two words come back as separate match keys with their case kept, and the one
		// hit is account 2.
		Vector<SearchHit> hits = selection.search("the SPEC", 0, 0, project);
		assertEquals(1, hits.size());
		assertSame(project.getAccount(2), hits.get(0).getItem());
		assertEquals(184, hits.get(0).getColumns()[0]);
		assertEquals(Arrays.asList("the", "SPEC"), hits.get(0).getMatchKeys());

		hits = selection.search("review", 0, 0, project);
		assertSame(project.getAccount(3), hits.get(0).getItem());
		assertEquals(1, hits.get(0).getColumns()[0]);

		hits = selection.search("bob", 0, 0, project);
		assertEquals(1, hits.size());
		assertSame(project.getRecords().get(1), hits.get(0).getItem());
		assertEquals(6, hits.get(0).getColumns()[0]);

		assertTrue(selection.search("nowhere", 0, 0, project).isEmpty());
		// A term that found nothing is still listed, and the most recent search comes first.
		assertEquals(Arrays.asList("nowhere", "bob", "review", "the SPEC"), selection.getTerms());
	}

	@Test
	public void aDateFindsTheTasksWithADateOnThatDay() throws Exception {
		Command project = new Command();
		project.open(new File(getClass().getResource("sample.xml").toURI()).getPath(), true);
		for (SearchHit hit : new Selection().search("13.3.2024", 0, 1, project)) {
			assertTrue(Arrays.asList(project.getAccount(4), project.getAccount(5)).contains(hit.getItem()));
		}
		// Build finishes that day, Release starts and finishes: each once, under the Start column the page lists
		Vector<SearchHit> hits = new Selection().search("3/13/24", 0, 0, project);
		assertEquals(Arrays.asList(project.getAccount(4), project.getAccount(5)),
				Arrays.asList(hits.get(0).getItem(), hits.get(1).getItem()));
		assertEquals(2, hits.size());
		assertEquals(2, hits.get(0).getColumns()[0]);
	}
}
