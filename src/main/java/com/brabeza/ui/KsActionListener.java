package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the print setup panel.
 */
class KsActionListener implements ActionListener
{
    @Override
    public void actionPerformed(ActionEvent event)
    {
        PrintSetupPanel.invokeMarginChange(owner, event);
    }

    KsActionListener(PrintSetupPanel panel)
    {
        owner = panel;
    }

    final PrintSetupPanel owner;
}
