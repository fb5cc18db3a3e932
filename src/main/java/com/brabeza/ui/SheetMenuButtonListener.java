/*
 * Relays each sheet menu button press, with its event, to the click dispatcher of the group
 * controller it holds.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SheetMenuButtonListener implements ActionListener {

	final GroupController owner;

	SheetMenuButtonListener(GroupController controller) {
		owner = controller;
	}

	public void actionPerformed(ActionEvent evt) {
		GroupController.dispatchSheetMenuClick(owner, evt);
	}
}
