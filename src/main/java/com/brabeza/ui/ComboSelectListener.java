/*
 * Relays each action on the navigator's mode combo box to PageNavigator.forwardApplySetting.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ComboSelectListener implements ActionListener {
    final PageNavigator navigator;

    ComboSelectListener(PageNavigator navigator) {
        super();
        this.navigator = navigator;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        // The index is read when the event fires; JComboBox gives -1 when nothing is selected.
        PageNavigator.forwardApplySetting(navigator, this.navigator.modeCombo.getSelectedIndex());
    }
}
