/*
 * Forwards each press, with its event, to the close-document step of the main menu panel it holds.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ThirdButtonListener implements ActionListener {

	final MainMenuPanel owner;

	ThirdButtonListener(MainMenuPanel menu) {
		owner = menu;
	}

	public void actionPerformed(ActionEvent evt) {
		MainMenuPanel.forwardCloseDocument(owner, evt);
	}
}
