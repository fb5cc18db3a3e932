package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandEventRouterListener implements ActionListener {
    final CommandEventRouter owner;

    CommandEventRouterListener(CommandEventRouter owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        CommandEventRouter.relayAction(this.owner,e);
    }

}
