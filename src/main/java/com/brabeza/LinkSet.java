package com.brabeza;

import java.util.LinkedList;

/**
 * The predecessors or the successors of a task.
 */
public class LinkSet {

	private final LinkedList<Link> links;

	LinkSet(LinkedList<Link> links) {
		this.links = links;
	}

	public LinkedList<Link> getLinks() {
		return links;
	}
}
