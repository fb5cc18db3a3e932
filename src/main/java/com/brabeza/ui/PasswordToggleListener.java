/*
 * Each action event triggers the static SettingsDialog.reloadPassword.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PasswordToggleListener implements ActionListener {
	final SettingsDialog owner;

	PasswordToggleListener(SettingsDialog outer) {
		this.owner = outer;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SettingsDialog.reloadPassword();
	}
}
