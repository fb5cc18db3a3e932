package com.brabeza.ui;

import javax.swing.JComboBox;

/** The print services Java finds on this machine. */
class PrinterComboBox extends JComboBox<String> {
    final PrintSetupPanel owner;

    PrinterComboBox(PrintSetupPanel owner, String[] items, Object unused) {
        super(items);
        this.owner = owner;
    }
}
