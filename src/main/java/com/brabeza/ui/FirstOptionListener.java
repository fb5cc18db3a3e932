/*
 * On each action sets the SettingsDialog preview label to the text from
 * SettingsDialog.getEncodingValueFirst. Both calls are static, so the stored owner is not used.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstOptionListener implements ActionListener {
	final SettingsDialog owner;

	FirstOptionListener(SettingsDialog outer) {
		this.owner = outer;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SettingsDialog.getPreviewLabel().setText(SettingsDialog.getEncodingValueFirst());
	}
}
