package com.brabeza;

import java.util.HashMap;
import java.util.Map;

/**
 * The columns a table of the project file defines, by column id.
 */
public class ColumnSpecSet {

	private final Map<Integer, ColumnSpec> specs = new HashMap<Integer, ColumnSpec>();

	void add(ColumnSpec spec) {
		specs.put(spec.getKey(), spec);
	}

	/**
	 * @return the column the table defines for that id, or null when it defines none
	 */
	public ColumnSpec getSpec(int columnId) {
		return specs.get(columnId);
	}
}
