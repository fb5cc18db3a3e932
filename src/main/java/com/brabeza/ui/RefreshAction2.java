/*
 * Named action that calls the static PopupMenus.refresh() on every event, ignoring the event
 * itself.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class RefreshAction2 extends AbstractAction
{
    RefreshAction2(String name)
    {
        super(name);
    }

    public void actionPerformed(ActionEvent event)
    {
        PopupMenus.refresh();
    }
}
