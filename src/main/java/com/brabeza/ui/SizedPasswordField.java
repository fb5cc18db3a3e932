/*
 * Password field whose preferred, minimum and maximum sizes all come from the settings dialog's
 * shared field size, so layouts keep it at that one size.
 */
package com.brabeza.ui;

import java.awt.Dimension;

import javax.swing.JPasswordField;

class SizedPasswordField extends JPasswordField {
	final SettingsDialog owner;

	private SizedPasswordField(SettingsDialog dialog) {
		this.owner = dialog;
	}

	public Dimension getPreferredSize() {
		return SettingsDialog.getFieldSize();
	}

	public Dimension getMinimumSize() {
		return SettingsDialog.getFieldSize();
	}

	public Dimension getMaximumSize() {
		return SettingsDialog.getFieldSize();
	}

	SizedPasswordField(SettingsDialog dialog, PasswordToggleListener listener) {
		this(dialog);
	}
}
