/*
 * An ActionListener that forwards each action event, together with its ToolbarPanel, to the static
 * ToolbarPanel.relayFirst.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionForwarder implements ActionListener {

    final ToolbarPanel parent;

    ToolbarActionForwarder(ToolbarPanel toolbarPanel) {
        this.parent = toolbarPanel;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        ToolbarPanel.relayFirst(this.parent, actionEvent);
    }
}
