package com.brabeza.ui;

import javax.swing.JComboBox;

/** The paper sizes of the selected printer. */
class PaperSizeComboBox extends JComboBox<String> {
    final PrintSetupPanel owner;

    PaperSizeComboBox(PrintSetupPanel owner, String[] items, Object unused) {
        super(items);
        this.owner = owner;
    }
}
