/*
 * A button run by an action and tied to its ButtonListPanel, whose string form is simply its label
 * text.
 */
package com.brabeza.ui;

import javax.swing.AbstractAction;
import javax.swing.JButton;

class ActionButton extends JButton
{
    final ButtonListPanel owner;

    ActionButton(ButtonListPanel buttonListPanel, AbstractAction action)
    {
        super(action);
        owner = buttonListPanel;
    }

    public String toString()
    {
        return getText();
    }
}
