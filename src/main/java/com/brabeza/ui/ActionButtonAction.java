package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The comment button of the task update form: opens the comment editor.
 */
class ActionButtonAction extends AbstractAction {
	final ConfigPanel owner;

	ActionButtonAction(ConfigPanel panel, String name) {
		super(name);
		owner = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		MessageDialog.showDialog(owner);
	}
}
