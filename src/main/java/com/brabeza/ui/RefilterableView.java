package com.brabeza.ui;

import com.brabeza.Account;

/**
 * A view whose tables can be filtered again.
 */
public interface RefilterableView {
	/**
	 * Called to filter the view's tables again for the given account.
	 */
	void onReset(Account item);
}
