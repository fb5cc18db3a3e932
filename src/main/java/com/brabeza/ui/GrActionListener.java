package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GrActionListener implements ActionListener {

	final GroupController owner;

	GrActionListener(GroupController evtRtr) {
		owner = evtRtr;
	}

	public void actionPerformed(ActionEvent evt) {
		GroupController.forwardSheetMenuClick(owner, evt);
	}
}
