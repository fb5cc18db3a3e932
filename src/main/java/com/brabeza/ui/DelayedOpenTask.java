/*
 * Timer task that makes the main window show its open dialog, then clears any pending account.
 */
package com.brabeza.ui;

import java.util.TimerTask;

import com.brabeza.Account;

public class DelayedOpenTask extends TimerTask {

	protected Account pending = null;

	public DelayedOpenTask(MainWindow frameWnd) {
		owner = frameWnd;
	}

	public void run() {
		if (pending != null) {
		}
		owner.showOpenDialog();
		pending = null;
	}

	final MainWindow owner;
}
