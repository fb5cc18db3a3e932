package com.brabeza.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Applies the scale once the slider has come to rest. */
class ScaleSliderListener implements ChangeListener {
    final PrintSetupPanel owner;

    ScaleSliderListener(PrintSetupPanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        if (!owner.scaleSlider.getValueIsAdjusting()) {
            PrintSetupPanel.invokeScaleApply(owner);
        }
    }
}
