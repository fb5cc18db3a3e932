package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionEventRouterListener implements ActionListener {
    final ActionEventRouter owner;

    ActionEventRouterListener(ActionEventRouter owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        ActionEventRouter.relayAction(this.owner,e);
    }

}
