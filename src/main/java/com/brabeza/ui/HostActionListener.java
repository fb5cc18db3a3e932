/*
 * Action listener that hands each event, together with its menu panel, to MainMenuPanel's static
 * forwardOpen method.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HostActionListener implements ActionListener
{
  final MainMenuPanel panel;
  
  HostActionListener( MainMenuPanel panel )
  {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent e)
  {
    MainMenuPanel.forwardOpen( panel, e);
  }
}
