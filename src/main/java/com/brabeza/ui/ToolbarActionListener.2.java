package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListener implements ActionListener {
    final ToolbarPanel owner;

    ToolbarActionListener(ToolbarPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        ToolbarPanel.relayAction(this.owner,e);
    }


}
