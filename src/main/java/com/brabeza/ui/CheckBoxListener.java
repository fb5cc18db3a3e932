package com.brabeza.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Passes the timeline toolbar's check box on to the EventRegistry. */
class CheckBoxListener implements ItemListener {
    final OrientationToolBar owner;

    CheckBoxListener(OrientationToolBar owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // Only SELECTED turns showing all on; a DESELECTED event sets it false.
        EventRegistry.getInstance().setShowAll(e.getStateChange() == ItemEvent.SELECTED);
    }
}
