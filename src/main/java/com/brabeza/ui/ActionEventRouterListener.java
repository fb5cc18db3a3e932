package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionEventRouterListener implements ActionListener {
    final GroupController owner;

    ActionEventRouterListener(GroupController owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        GroupController.handleAction(this.owner,e);
    }

}
