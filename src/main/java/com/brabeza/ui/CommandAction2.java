package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class CommandAction2 extends AbstractAction
{
    final AppContext owner;

    CommandAction2(AppContext owner, String name, Icon icon)
    {
        super(name,icon);
        this.owner=owner;
    }

    public void actionPerformed(ActionEvent event)
    {
        AppContext.menus.reset();
        AppContext.showView(1,null);
    }
}
