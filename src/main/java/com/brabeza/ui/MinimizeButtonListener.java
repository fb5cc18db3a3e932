/*
 * Action listener that relays each button event, along with its ribbon panel, to RibbonPanel's
 * static minimize handler.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MinimizeButtonListener implements ActionListener
{
  final RibbonPanel panel;
  
  MinimizeButtonListener( RibbonPanel panel )
  {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent e)
  {
    RibbonPanel.relayMinimizeWindow( panel, e);
  }
}
