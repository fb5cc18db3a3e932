package com.brabeza.ui;

import com.brabeza.Account;

/**
 * A view whose tables can be filtered again (the mouse handling of the tables is
 * TableInteractionHandler's).
 */
public interface MouseHandler {
	void onReset(Account item);
}
