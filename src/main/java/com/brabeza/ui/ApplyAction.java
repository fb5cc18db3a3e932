/*
 * Menu action that, when fired, asks its owning menu bar to apply, always passing true.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ApplyAction extends AbstractAction
{
    final ClassicMenuBar owner;

    ApplyAction(ClassicMenuBar owner, String name, Icon icon)
    {
        super(name, icon);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        owner.apply(true);
    }
}
