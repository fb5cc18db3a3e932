/*
 * Passes every action event to the owning group controller's shared handler, exactly as
 * SecondaryActionListener does.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrimaryActionListener implements ActionListener {
    final GroupController owner;

    PrimaryActionListener(GroupController c) {
        this.owner = c;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    	GroupController.handleAction(owner,e);
    }

}
