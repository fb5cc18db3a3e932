package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EventRouterActionForwarder implements ActionListener {
    final EventRouterB eventRouter;

    EventRouterActionForwarder(EventRouterB eventRouterB) {
        this.eventRouter = eventRouterB;
    }

    @Override
    public void actionPerformed(ActionEvent action) {
        EventRouterB.relayAction(this.eventRouter, action);
    }
}
