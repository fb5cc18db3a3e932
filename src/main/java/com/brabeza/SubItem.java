package com.brabeza;

/**
 * A sub-row shown under a task in a hierarchical outline; the assignments of the task are its sub-rows.
 */
public class SubItem extends AccountLink {

	SubItem(Account account) {
		super(account);
	}
}
