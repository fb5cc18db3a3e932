/*
 * Passes the newly selected index of a printer combo to its panel's printer selection. Swing also
 * fires a deselection event for the old item, and that event is ignored.
 */
package com.brabeza.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

/** Selects the printer chosen in the printer combo. */
class PrinterSelectListener implements ItemListener {
    final PrintSetupPanel owner;

    PrinterSelectListener(PrintSetupPanel owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            PrintSetupPanel.invokePrinterSelect(owner, ((JComboBox) e.getSource()).getSelectedIndex());
        }
    }
}
