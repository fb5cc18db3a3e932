/*
 * Root object that Simple XML maps to the SPVProjectInfo element, holding an optional Tasks list
 * and an optional TimelineData element.
 */
package com.brabeza.spv.data.shadowData;

import java.util.Vector;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "SPVProjectInfo")
public class SPVProjectData {

	@ElementList(name = "Tasks", required = false)
	private Vector<TaskData> tasks = new Vector<TaskData>();

	@Element(name = "TimelineData", required = false)
	private TimelineData timeline;

	public TimelineData getTimeline() {
		return timeline;
	}

	public void setTimeline(TimelineData timeline) {
		this.timeline = timeline;
	}

	/**
	 * Returns the live vector rather than a copy, and AnnotationsUtils scans and extends it
	 * directly.
	 */
	public Vector<TaskData> getTasks() {
		return tasks;
	}

	public void addTask(TaskData taskData) {
		tasks.add(taskData);
	}

	/**
	 * Returns the first task whose id equals taskId, or null when none matches or the list is
	 * empty.
	 */
	public TaskData findTask(int taskId) {
		TaskData task = null;
		boolean e = Annotation.flag;
		for (TaskData t : tasks) {
			if (t.getId() == taskId) {
				task = t;
				break;
			}
			if (e) {
				break;
			}
		}
		return task;
	}

	@Override
	public String toString() {
		// Builds the text by string concatenation, walking the tasks and, under each task id, the
		// titles and texts of its annotations.
		String s = strings[3];
		boolean e = Annotation.flag;
		for (TaskData t : tasks) {
			s += strings[1] + t.getId();
			for (Annotation a : t.getAnnotations()) {
				s += strings[0] + a.getTitle() + strings[2] + a.getText();
				if (e) {
					break;
				}
			}
			if (e) {
				break;
			}
		}
		return s;
	}

	private static final String[] strings = new String[] { "", "", "", "" };
}
