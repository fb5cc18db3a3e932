/*
 * Applies the print-setup sizing mode: percentage scaling when the percent radio is selected,
 * otherwise fit-to-pages.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleActionListener implements ActionListener
{
    final PrintSetupPanel owner;

    ToggleActionListener(PrintSetupPanel panel)
    {
        owner = panel;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (owner.percentRadio.isSelected())
        {
            PrintSetupPanel.invokeScaleApply(owner);
            // With bypassFlag set, fit-to-pages is also applied right after the scale.
            if (!PrintSetupPanel.bypassFlag)
                return;
        }
        PrintSetupPanel.invokeFitToPagesApply(owner);
    }
}
