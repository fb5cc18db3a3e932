/*
 * Forwards each action event, together with its owning ToolbarPanel, to the static
 * ToolbarPanel.relaySecond.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionRelay implements ActionListener
{
    final ToolbarPanel owner;

    ToolbarActionRelay(ToolbarPanel owner)
    {
        this.owner=owner;
    }

    public void actionPerformed(ActionEvent event)
    {
        ToolbarPanel.relaySecond(owner, event);
    }
}
