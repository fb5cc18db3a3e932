package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KrActionListener implements ActionListener {

	final EventRouterA owner;

	KrActionListener(EventRouterA evtRtr) {
		owner = evtRtr;
	}

	public void actionPerformed(ActionEvent evt) {
		EventRouterA.forwardCloseDocument(owner, evt);
	}
}
