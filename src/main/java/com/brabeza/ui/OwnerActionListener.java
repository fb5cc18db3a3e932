/*
 * Routes each Swing action event to the static MainMenuPanel.forwardPrint, along with the panel
 * this listener was built for.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *Forwards action events to the owning panel
 */
class OwnerActionListener
    implements ActionListener
{

    final MainMenuPanel owner;
    OwnerActionListener(MainMenuPanel menu)
    {
        super();
        owner = menu;
    }

    public void actionPerformed(ActionEvent evt)
    {
        MainMenuPanel.forwardPrint(owner, evt);
    }
}
