package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KrActionListener implements ActionListener {

	final MainMenuPanel owner;

	KrActionListener(MainMenuPanel evtRtr) {
		owner = evtRtr;
	}

	public void actionPerformed(ActionEvent evt) {
		MainMenuPanel.forwardCloseDocument(owner, evt);
	}
}
