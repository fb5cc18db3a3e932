package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ComboSelectListener implements ActionListener {
    final MainWindow2 combo;

    ComboSelectListener(MainWindow2 navigator) {
        super();
        this.combo = navigator;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        MainWindow2.forwardApplySetting(combo, this.combo.modeCombo.getSelectedIndex());
    }
}
