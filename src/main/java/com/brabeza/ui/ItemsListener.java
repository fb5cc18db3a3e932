package com.brabeza.ui;

import java.util.Vector;

import com.brabeza.Account;

/**
 * This callback receives changed items in batches.
 *
 */
public interface ItemsListener {

	/**
	 * Callback to deliver the supplied list of items.
	 * @param list is the list of changed items
	 */
	public void accept(Vector<Account> list);
}
