package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ApplyAction extends AbstractAction
{
    final FileBrowser owner;

    ApplyAction(FileBrowser toolbarPanel, String s, Icon icon)
    {
        super(s, icon);
        owner = toolbarPanel;
    }

    public void actionPerformed(ActionEvent e)
    {
        owner.apply(true);
    }
}
