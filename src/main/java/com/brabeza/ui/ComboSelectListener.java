package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ComboSelectListener implements ActionListener {
    final PageNavigator combo;

    ComboSelectListener(PageNavigator navigator) {
        super();
        this.combo = navigator;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        PageNavigator.callApplySetting(combo, this.combo.modeCombo.getSelectedIndex());
    }
}
