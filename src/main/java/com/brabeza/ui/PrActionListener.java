package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrActionListener implements ActionListener {

	final EventRouterC owner;

	PrActionListener(EventRouterC evtRtr) {
		owner = evtRtr;
	}

	public void actionPerformed(ActionEvent evt) {
		EventRouterC.forwardSetLandscape(owner, evt);
	}
}
