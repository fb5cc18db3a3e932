/*
 * Pairs one MPXJ resource assignment with its task, kept by SubItem, and the Record of its
 * resource; Command.open makes one only for resources that have a name.
 */
package com.brabeza;

import java.util.Date;

import net.sf.mpxj.ResourceAssignment;

/**
 * A resource assigned to a task.
 */
public class Assignment extends SubItem {

	private final ResourceAssignment assignment;
	private final Record record;

	Assignment(Account task, ResourceAssignment assignment, Record record) {
		super(task);
		this.assignment = assignment;
		this.record = record;
	}

	public Record getRecord() {
		return record;
	}

	public Record getResource() {
		return record;
	}

	public Account getTask() {
		return getAccount();
	}

	public Date getStart() {
		return Account.toDate(assignment.getStart());
	}

	public Date getFinish() {
		return Account.toDate(assignment.getFinish());
	}

	/**
	 * @return the units in percent (100 where the file gives none)
	 */
	public Number getUnits() {
		// A missing units value reads as full allocation, 100 percent.
		return assignment.getUnits() == null ? Integer.valueOf(100) : assignment.getUnits();
	}

	public MoneyAmount getWork() {
		// No work gives null rather than a zero amount; otherwise the amount is tied to the task's
		// project.
		return assignment.getWork() == null ? null : new MoneyAmount(assignment.getWork(), getAccount().project);
	}
}
