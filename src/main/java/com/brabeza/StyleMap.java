package com.brabeza;

import java.util.HashMap;
import java.util.Map;

import net.sf.mpxj.mpp.GanttBarStyle;
import net.sf.mpxj.mpp.GanttBarStyleException;
import net.sf.mpxj.mpp.GanttChartView;

/**
 * The bar styles of a view by name, and the bar styles of single tasks by task unique id.
 */
public class StyleMap {

	private final Map<String, BarStyle> byName = new HashMap<String, BarStyle>();
	private final Map<Integer, BarStyle> byTask = new HashMap<Integer, BarStyle>();

	StyleMap(GanttChartView view) {
		if (view.getBarStyles() != null) {
			for (GanttBarStyle style : view.getBarStyles()) {
				byName.put(style.getName(), new BarStyle(style));
			}
		}
		if (view.getBarStyleExceptions() != null) {
			for (GanttBarStyleException exception : view.getBarStyleExceptions()) {
				byTask.put(exception.getTaskUniqueID(), new BarStyle(exception));
			}
		}
	}

	public BarStyle getStyle(String name) {
		return byName.get(name);
	}

	public BarStyle getStyle(Integer taskUniqueId) {
		return byTask.get(taskUniqueId);
	}
}
