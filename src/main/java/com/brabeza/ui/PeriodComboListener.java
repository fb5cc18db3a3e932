package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Listens to the period combo of the date summary view.
 */
class PeriodComboListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		// The combo index maps to DateUnit declaration order. With no selection the index is -1,
		// and this throws ArrayIndexOutOfBoundsException.
		DateSummaryPanel.setPeriod(DateUnit.values()[((JComboBox) e.getSource()).getSelectedIndex()]);
		DateSummaryPanel.refreshAll();
	}
}
