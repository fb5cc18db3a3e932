package com.brabeza.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ComboSelectionListener2 implements ItemListener {

    final PrintSetupPanel owner;


    ComboSelectionListener2(PrintSetupPanel p0) {
        this.owner = p0;
    }


    @Override
    public void itemStateChanged(ItemEvent e)
    {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            PaperSizeComboBox psizeCombo = (PaperSizeComboBox)e
                .getSource();
            PrintSetupPanel.invokeMediaSelect(owner,
                psizeCombo.getSelectedItem().toString());
        }
    }

}
