/*
 * Forwards each action event, together with the RibbonPanel given at construction, to the static
 * RibbonPanel.relaySetAutoSaveOption.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AutoSaveActionListener implements ActionListener {
  final RibbonPanel owner;
  
  AutoSaveActionListener(RibbonPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent ae) {
    RibbonPanel.relaySetAutoSaveOption(owner, ae);
  }

}
