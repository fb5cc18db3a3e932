package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MsActionListener implements ActionListener {

	final MainWindow2 owner;

	MsActionListener(MainWindow2 app) {
		owner = app;
	}

	public void actionPerformed(ActionEvent evt) {
		MainWindow2.forwardNextPage(this.owner);
	}
}
