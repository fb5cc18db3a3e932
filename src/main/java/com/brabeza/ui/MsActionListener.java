package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MsActionListener implements ActionListener {

	final PageNavigator owner;

	MsActionListener(PageNavigator app) {
		owner = app;
	}

	public void actionPerformed(ActionEvent evt) {
		PageNavigator.forwardNextPage(this.owner);
	}
}
