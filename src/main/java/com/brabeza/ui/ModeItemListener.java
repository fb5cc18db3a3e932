package com.brabeza.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

/**
 * Shows the count kept for the unit chosen in the Options dialog: the first unit is the fixed count, the second the percentage.
 */
class ModeItemListener implements ItemListener {
	final SettingsDialog owner;

	ModeItemListener(SettingsDialog outer) {
		this.owner = outer;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() != ItemEvent.SELECTED) {
			return;
		}
		int count = ((JComboBox) e.getSource()).getSelectedIndex() == 0 ? SettingsDialog.getFixedCount() : SettingsDialog.getPercentCount();
		SettingsDialog.getCountField().setText(Integer.toString(count));
	}
}
