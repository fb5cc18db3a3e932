/*
 * Menu action that switches TaskDetailPane's shared predecessor mode to RESOURCE_PREDECESSOR on
 * every event, ignoring the event's contents.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PredecessorAction extends AbstractAction
{
    final ClassicMenuBar owner;

    PredecessorAction(ClassicMenuBar owner, String name)
    {
        super(name);
        this.owner=owner;
    }

    public void actionPerformed(ActionEvent event)
    {
        TaskDetailPane.setPredecessorMode(TaskDetailMode.RESOURCE_PREDECESSOR);
    }
}
