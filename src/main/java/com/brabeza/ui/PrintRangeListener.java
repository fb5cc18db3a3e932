/*
 * Passes each action event, along with the panel given at construction, to
 * PrintSetupPanel.invokePrintRangeChange.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the print setup panel.
 */
class PrintRangeListener implements ActionListener
{
    @Override
    public void actionPerformed(ActionEvent event)
    {
        PrintSetupPanel.invokePrintRangeChange(owner, event);
    }

    PrintRangeListener(PrintSetupPanel panel)
    {
        owner = panel;
    }

    final PrintSetupPanel owner;
}
