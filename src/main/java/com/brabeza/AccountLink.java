package com.brabeza;

/**
 * A row that belongs to a task row.
 */
public class AccountLink {

	private final Account account;

	AccountLink(Account account) {
		this.account = account;
	}

	/**
	 * @return the task that owns this row
	 */
	public Account getAccount() {
		return account;
	}
}
