/*
 * Forwards each action event, together with its owning GroupController, to the static
 * GroupController.handleAction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GroupActionRelay implements ActionListener
{
    final GroupController owner;

    GroupActionRelay(GroupController owner)
    {
        this.owner=owner;
    }

    public void actionPerformed(ActionEvent event)
    {
        GroupController.handleAction(owner, event);
    }
}
