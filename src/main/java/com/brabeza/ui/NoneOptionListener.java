/*
 * Each action event empties the text of the preview label returned by SettingsDialog's static
 * getter.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoneOptionListener implements ActionListener {
	final SettingsDialog owner;

	NoneOptionListener(SettingsDialog outer) {
		this.owner = outer;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SettingsDialog.getPreviewLabel().setText("");
	}
}
