package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrActionListener implements ActionListener {

	final RibbonPanel owner;

	PrActionListener(RibbonPanel evtRtr) {
		owner = evtRtr;
	}

	public void actionPerformed(ActionEvent evt) {
		RibbonPanel.forwardSetLandscape(owner, evt);
	}
}
