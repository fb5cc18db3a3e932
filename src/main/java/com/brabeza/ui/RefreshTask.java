/*
 * Runnable that resets the view reached through its owning update thread's owner.
 */
package com.brabeza.ui;

class RefreshTask implements Runnable {
	final BackgroundUpdateThread owner;

	RefreshTask(BackgroundUpdateThread owner) {
		this.owner = owner;
	}
	
	@Override
    public void run() {
		owner.owner.view.resetView();
	}
}
