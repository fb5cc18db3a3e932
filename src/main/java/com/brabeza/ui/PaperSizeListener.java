/*
 * Passes the text of the paper size chosen in the combo box to the print setup panel's media
 * selection.
 */
package com.brabeza.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PaperSizeListener implements ItemListener {

    final PrintSetupPanel owner;


    PaperSizeListener(PrintSetupPanel owner) {
        this.owner = owner;
    }


    @Override
    public void itemStateChanged(ItemEvent e)
    {
        // A combo box also fires DESELECTED for the previous item; only the SELECTED event is
        // passed on, so each choice is handled once.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            PaperSizeComboBox psizeCombo = (PaperSizeComboBox)e
                .getSource();
            PrintSetupPanel.invokeMediaSelect(owner,
                psizeCombo.getSelectedItem().toString());
        }
    }

}
