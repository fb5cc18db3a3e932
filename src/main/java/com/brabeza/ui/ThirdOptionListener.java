/*
 * On each action, shows SettingsDialog's third encoding value in the dialog's static preview
 * label, whatever the event.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ThirdOptionListener implements ActionListener {
	final SettingsDialog owner;

	ThirdOptionListener(SettingsDialog outer) {
		this.owner = outer;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SettingsDialog.getPreviewLabel().setText(SettingsDialog.getEncodingValueThird());
	}
}
