/*
 * Checks that TaskData keeps an annotation that is added again after an edit only once, and that
 * an annotation is removed from its list by its id.
 */
package com.brabeza.spv.data.shadowData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class TaskDataTest {

	@Test
	public void anEditedAnnotationIsKeptOnceAndRemovedById() {
		TaskData task = new TaskData();
		Annotation first = new Annotation();
		Annotation second = new Annotation();
		assertNotEquals(first.getId(), second.getId());
		task.addAnnotation(first);
		task.addAnnotation(second);
		first.setText("edited");
		// The count stays at 2 here, so adding the edited first again replaces it rather than
		// duplicating it.
		task.addAnnotation(first);
		assertEquals(2, task.getAnnotations().size());

		// This fresh annotation shares only its id with first, yet it removes first, so removal
		// matches annotations by id.
		Annotation byId = new Annotation();
		byId.setId(first.getId());
		task.getAnnotations().remove(byId);
		assertEquals(1, task.getAnnotations().size());
		assertEquals(second, task.getAnnotations().get(0));
	}
}
