package com.brabeza.ui;

import java.util.ArrayList;
import java.util.Date;

import com.brabeza.Account;
import com.brabeza.MoneyAmount;

/**
 * One task update entered in the update form ({@link ConfigPanel}): the date it applies to and
 * what changed, checked against the task it is meant for.
 */
class TransactionBuilder {
	private Account account;
	private String comment = "";
	private Date date;
	private Date endDate;
	private MoneyAmount quantity;
	private Integer count;

	void setAccount(Account account) {
		this.account = account;
	}

	void setComment(String comment) {
		this.comment = comment;
	}

	void setStartDate(Date date) {
		this.date = date;
	}

	void setDate(Date date) {
		this.date = date;
	}

	void setEndDate(Date date) {
		endDate = date;
	}

	void setDueDate(Date date) {
		endDate = date;
	}

	void setDuration(MoneyAmount amount) {
		quantity = amount;
	}

	void setAmount(MoneyAmount amount) {
		quantity = amount;
	}

	void setValue(MoneyAmount amount) {
		quantity = amount;
	}

	void setCount(int count) {
		this.count = count;
	}

	/** The messages of what is wrong; empty when the update can be made. */
	ArrayList<String> validate(Account target) {
		ArrayList<String> errors = new ArrayList<String>();
		if (target == null || target != account) {
			errors.add(Localizer.getMessage("update.error.task"));
		}
		if (endDate != null && date != null && endDate.before(date)) {
			errors.add(Localizer.getMessage("update.error.dates"));
		}
		return errors;
	}

	String getSummary() {
		StringBuilder summary = new StringBuilder(DateFormats.formatDefault(date));
		if (endDate != null) {
			summary.append(" - ").append(DateFormats.formatDefault(endDate));
		}
		if (quantity != null) {
			summary.append(", ").append(quantity.getText());
		}
		if (count != null) {
			summary.append(", ").append(count).append('%');
		}
		if (comment.length() > 0) {
			summary.append(", ").append(comment);
		}
		return summary.toString();
	}
}
