/*
 * Adapts a GroupController to Swing's ActionListener, so each event reaches the static
 * GroupController.handleAction together with the controller it belongs to.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *Forwards action events to the owning group controller
 */
class GroupActionListener
    implements ActionListener
{

	final GroupController owner;

	GroupActionListener(GroupController groupcontroller)
    {
        super();
        owner = groupcontroller;
    }

    public void actionPerformed(ActionEvent evt)
    {
        GroupController.handleAction(owner, evt);
    }
}
