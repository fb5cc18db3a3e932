package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GrActionListener implements ActionListener {

	final EventRouterB owner;

	GrActionListener(EventRouterB evtRtr) {
		owner = evtRtr;
	}

	public void actionPerformed(ActionEvent evt) {
		EventRouterB.forwardSheetMenuClick(owner, evt);
	}
}
