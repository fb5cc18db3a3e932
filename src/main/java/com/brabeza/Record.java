package com.brabeza;

import net.sf.mpxj.Resource;

/**
 * A resource of the loaded project.
 */
public class Record implements Item {

	private final Resource resource;
	int offset;

	Record(Resource resource) {
		this.resource = resource;
	}

	public Resource getEntity() {
		return resource;
	}

	public String getName() {
		return resource.getName();
	}

	/**
	 * @return the name, "" if it has none
	 */
	public String getTitle() {
		return resource.getName() == null ? "" : resource.getName();
	}

	String getGroup() {
		return resource.getGroup();
	}

	public Integer getId() {
		return resource.getID();
	}

	/**
	 * @return the number of its assignments
	 */
	public int getCount() {
		return resource.getTaskAssignments().size();
	}

	/**
	 * @return its key in the resource usage view: the unique id (with the offset of its inserted project)
	 */
	public Integer getRowNumber() {
		return Integer.valueOf(resource.getUniqueID().intValue() + offset);
	}
}
