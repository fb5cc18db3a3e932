/*
 * Forwards each button press to the previous-page step of the navigator it was created for.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreviousPageListener implements ActionListener {

	final PageNavigator owner;

	PreviousPageListener(PageNavigator navigator) {
		owner = navigator;
	}

	public void actionPerformed(ActionEvent evt) {
		PageNavigator.forwardPreviousPage(this.owner);
	}
}
