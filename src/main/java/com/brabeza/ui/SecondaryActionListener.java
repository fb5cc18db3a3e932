/*
 * Passes every action event to the owning group controller's shared handler, exactly as
 * PrimaryActionListener does.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondaryActionListener implements ActionListener {
    final GroupController owner;

    SecondaryActionListener(GroupController c) {
        this.owner = c;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    	GroupController.handleAction(owner,e);
    }

}
