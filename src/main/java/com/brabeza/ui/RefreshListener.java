/*
 * Listener that reloads the settings dialog's date list through a static call on each action
 * event.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener {
	final SettingsDialog owner;

	RefreshListener(SettingsDialog outer) {
		this.owner = outer;
	}
	
	@Override
    public void actionPerformed(ActionEvent e) {
		SettingsDialog.reloadDateList();
	}	
}
