/*
 * Static helpers that read and change task annotations in the project data held by the
 * ShadowDataFileManager singleton. Tasks are matched by integer id and annotations by long id, and
 * only annotation ids above zero are looked up. addAnnotation creates the project data and the
 * task when they are missing, while the other methods return null or an empty vector, or do
 * nothing, when either is absent. Changes stay in memory, since nothing here writes the file.
 */
package com.brabeza.spv.data.shadowData;

import com.brabeza.ui.MainWindow;

import java.util.Vector;

public class AnnotationsUtils {

	/**
	 * Puts the title and text on the annotation that findAnnotation returns, or on a new one when
	 * annotationId is zero or less or nothing matches, and then passes it to task.addAnnotation.
	 */
	public static void addAnnotation(String title, String text, int taskId, long annotationId) {
		SPVProjectData projectData = ShadowDataFileManager.getInstance().getProjectData();
		if (projectData == null) {
			projectData = new SPVProjectData();
			ShadowDataFileManager.getInstance().setProjectData(projectData);
		}

		TaskData task = null;
		boolean e = Annotation.flag;
		for (int i = 0; !e && task == null && i < projectData.getTasks().size(); i++) {
			if (projectData.getTasks().get(i).getId() == taskId) {
				task = projectData.getTasks().get(i);
			}
			if (e) {
				MainWindow.debug = !MainWindow.debug;
			}
		}

		if (task == null) {
			task = new TaskData();
			task.setId(taskId);
			projectData.addTask(task);
		}

		Annotation annotation = (annotationId > 0 ? findAnnotation(taskId, annotationId) : null);
		if (null == annotation) {
			annotation = new Annotation();
		}
		annotation.setTitle(title);
		annotation.setText(text);
		task.addAnnotation(annotation);
	}

	public static Annotation findAnnotation(int taskId, long annotationId) {
		Annotation annToReturn = null;
		boolean e = Annotation.flag;
		if (annotationId > 0) {
			SPVProjectData projectData = ShadowDataFileManager.getInstance().getProjectData();
			if (projectData != null) {
				TaskData task = projectData.findTask(taskId);
				if (task != null && task.getAnnotations() != null) {
					for (Annotation annot : task.getAnnotations()) {
						if (annot.getId() == annotationId) {
							annToReturn = annot;
							break;
						}
						if (e) {
							break;
						}
					}
				}
			}
		}
		return (annToReturn);
	}

	/**
	 * Returns the task's own vector, so edits to it change the project data; the fallback is a
	 * fresh vector linked to nothing.
	 */
	public static Vector<Annotation> getAnnotations(int taskId) {
		SPVProjectData projectData = ShadowDataFileManager.getInstance().getProjectData();
		if (projectData != null) {
			TaskData task = projectData.findTask(taskId);
			if (task != null) {
				return task.getAnnotations();
			}
		}
		return new Vector<Annotation>();
	}

	public static Annotation getFirstAnnotation(int taskId) {
		SPVProjectData projectData = ShadowDataFileManager.getInstance().getProjectData();
		if (projectData != null) {
			TaskData task = projectData.findTask(taskId);
			if (task != null) {
				return task.getAnnotations().size() > 0 ? task.getAnnotations().get(0) : null;
			}
		}
		return null;
	}

	/**
	 * Vector.remove(Object) deletes the first element equal to the probe, so this depends on
	 * Annotation.equals matching on id; a null taskId throws NullPointerException on unboxing.
	 */
	public static void removeAnnotation(Integer taskId, long annotationId) {
		SPVProjectData projectData = ShadowDataFileManager.getInstance().getProjectData();
		if (projectData != null) {
			TaskData task = projectData.findTask(taskId);
			if (task != null) {
				Annotation annot = new Annotation();
				annot.setId(annotationId);
				task.getAnnotations().remove(annot);
			}
		}
	}
}
