/*
 * Presents a single Account as a Slot: the item, current item and default item are all that
 * account, the index stays 0, and it is never selected.
 */
package com.brabeza.ui;

import com.brabeza.Account;

public class TaskValueHolder 
implements Slot
{
	Account task = null;
	
	public TaskValueHolder(Account task) {
		this.task = task;		
	}

	@Override
	public void setIndex(int index) {
	}

	@Override
	public void setItem(Object data) {
		// Data that is not an Account, including null, is ignored and the earlier task is kept.
		if (data instanceof Account) {
			task = (Account)data;
		}
	}

	@Override
	public Account getItem() {
		return task;
	}

	@Override
	public int getIndex() {
		return 0;
	}

	@Override
	public Account getCurrentItem() {
		return task;
	}

	@Override
	public Account getDefaultItem() {
		return task;		
	}

	@Override
	public boolean isSelected() {
		return false;
	}
	
}
