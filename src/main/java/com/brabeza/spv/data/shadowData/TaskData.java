package com.brabeza.spv.data.shadowData;

import java.util.Vector;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The annotations of one task (by task unique id) in the shadow data file.
 */
@Root(name = "Task")
public class TaskData {

	@Attribute(name = "id")
	private int id;

	@ElementList(inline = true, required = false)
	private Vector<Annotation> annotations = new Vector<Annotation>();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Vector<Annotation> getAnnotations() {
		return annotations;
	}

	/**
	 * Adds an annotation, unless it (an annotation with its id) is there already.
	 */
	public void addAnnotation(Annotation annotation) {
		if (!annotations.contains(annotation)) {
			annotations.add(annotation);
		}
	}
}
