package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandEventRouterListener implements ActionListener {
    final GroupController owner;

    CommandEventRouterListener(GroupController owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        GroupController.handleAction(this.owner,e);
    }

}
