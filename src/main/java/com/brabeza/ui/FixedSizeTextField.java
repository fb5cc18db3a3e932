/*
 * Text field whose preferred, minimum and maximum sizes all equal the button size that ConfigPanel
 * reports, so layout managers can neither stretch it nor shrink it.
 */
package com.brabeza.ui;

import java.awt.Dimension;

import javax.swing.JTextField;

class FixedSizeTextField extends JTextField {
    final ConfigPanel owner;

    private FixedSizeTextField(final ConfigPanel owner) {
        this.owner = owner;
    }
    @Override
    public Dimension getPreferredSize() {
        return ConfigPanel.getButtonSize();
    }
    @Override
    public Dimension getMaximumSize() {
        return ConfigPanel.getButtonSize();
    }
    @Override
    public Dimension getMinimumSize() {
        return ConfigPanel.getButtonSize();
    }

    /**
     * Package-visible constructor; the tag argument only selects this overload and is not used in
     * any other way.
     */
    FixedSizeTextField(final ConfigPanel configPanel, final FixedSizeTextFieldTag tag) {
        this(configPanel);
    }
}
