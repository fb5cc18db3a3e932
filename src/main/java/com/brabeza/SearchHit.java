package com.brabeza;

import java.util.Vector;

/** A search hit: the task or resource, the column it was found in, and the search keys. */
public class SearchHit {

	private final Item item;
	private final int[] columns;
	private final Vector matchKeys;

	SearchHit(Item item, int columnId, Vector matchKeys) {
		this.item = item;
		// Always a single column. matchKeys is the search's vector, shared by every hit of that
		// search.
		this.columns = new int[] {columnId};
		this.matchKeys = matchKeys;
	}

	public Item getItem() {
		return item;
	}

	public int[] getColumns() {
		return columns;
	}

	public Vector getMatchKeys() {
		return matchKeys;
	}
}
