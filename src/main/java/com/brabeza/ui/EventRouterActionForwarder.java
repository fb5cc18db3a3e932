/*
 * An ActionListener that passes every action event, together with the GroupController it was built
 * with, to the static GroupController.handleAction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EventRouterActionForwarder implements ActionListener {
    final GroupController eventRouter;

    EventRouterActionForwarder(GroupController eventRouterB) {
        this.eventRouter = eventRouterB;
    }

    @Override
    public void actionPerformed(ActionEvent action) {
        GroupController.handleAction(this.eventRouter, action);
    }
}
