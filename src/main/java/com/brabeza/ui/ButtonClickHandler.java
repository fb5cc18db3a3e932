/*
 * Passes each action event to ButtonListPanel.dispatchButtonAction, together with the panel it was
 * created for, which does the actual work.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonClickHandler implements ActionListener
{
    final ButtonListPanel owner;

    ButtonClickHandler(ButtonListPanel owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        ButtonListPanel.dispatchButtonAction(owner, e);
    }
}
