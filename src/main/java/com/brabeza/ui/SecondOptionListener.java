/*
 * On each action, static accessors of SettingsDialog put its second encoding value into its
 * preview label.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondOptionListener implements ActionListener {
	final SettingsDialog owner;

	SecondOptionListener(SettingsDialog outer) {
		this.owner = outer;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SettingsDialog.getPreviewLabel().setText(SettingsDialog.getEncodingValueSecond());
	}
}
