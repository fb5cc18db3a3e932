/*
 * A panel whose preferred size is the shared LayoutMetrics.panelWidth wide and a fixed 30 pixels
 * high.
 */
package com.brabeza.ui;

import java.awt.Dimension;

import javax.swing.JPanel;

class FixedWidthPanel extends JPanel {

    final TaskTablePanel owner;

    FixedWidthPanel(TaskTablePanel taskTablePanel) {
        owner = taskTablePanel;
    }

    public Dimension getPreferredSize() {
        return new Dimension(LayoutMetrics.panelWidth, 30);
    }
}
