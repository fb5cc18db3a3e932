/*
 * Relays every action event to GroupController.handleAction along with the controller given at
 * construction, which then handles the command.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GrCommandListener implements ActionListener {

    GrCommandListener(GroupController controller) {
        target = controller;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        GroupController.handleAction(target, event);
    }

    final GroupController target;
}
