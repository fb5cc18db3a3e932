package com.brabeza.ui;

import java.util.TimerTask;

import com.brabeza.Account;

public class RefreshTask2 extends TimerTask {

	protected Account pending = null;

	public RefreshTask2(MainWindow frameWnd) {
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
