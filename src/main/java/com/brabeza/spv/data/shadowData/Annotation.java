package com.brabeza.spv.data.shadowData;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A note the viewer keeps on a task in the shadow data file: a category (its title, which names its icon)
 * and a text. Annotations are equal when their ids are.
 */
@Root(name = "Annotation")
public class Annotation {

	public static boolean flag;

	private static long lastId;

	@Attribute(name = "id")
	private long id;

	@Attribute(name = "title", required = false)
	private String title;

	@Element(name = "Text", data = true, required = false)
	private String text;

	/**
	 * A new annotation with an id of its own.
	 */
	public Annotation() {
		synchronized (Annotation.class) {
			lastId = Math.max(System.currentTimeMillis(), lastId + 1);
			id = lastId;
		}
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIconName() {
		return title;
	}

	public String getUrgency() {
		return title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getComment() {
		return text;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Annotation && ((Annotation) other).id == id;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(id);
	}
}
