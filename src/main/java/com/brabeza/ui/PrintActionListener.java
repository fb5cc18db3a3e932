/*
 * Routes each Swing action event to the static RibbonPanel.relaySetLandscape, along with the
 * ribbon panel given when this listener was built.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *Forwards action events to the owning ribbon panel
 */
class PrintActionListener
    implements ActionListener
{

    final RibbonPanel owner;

    PrintActionListener(RibbonPanel ribbon)
    {
        super();
        owner = ribbon;
    }
    
    public void actionPerformed(ActionEvent evt)
    {
        RibbonPanel.relaySetLandscape(owner, evt);
    }
}
