/*
 * Passes each action event, with its ribbon panel, to the ribbon's landscape setter.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReportLandscapeListener implements ActionListener {

	final RibbonPanel owner;

	ReportLandscapeListener(RibbonPanel ribbon) {
		owner = ribbon;
	}

	public void actionPerformed(ActionEvent evt) {
		RibbonPanel.relaySetLandscape(owner, evt);
	}
}
