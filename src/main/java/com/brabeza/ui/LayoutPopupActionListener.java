/*
 * Passes each action event, along with the GroupController it was built with, to the static
 * GroupController.dispatchLayoutPopup.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LayoutPopupActionListener implements ActionListener {
  final GroupController owner;
  
  LayoutPopupActionListener(GroupController owner) {
    this.owner = owner;
  }
  
  @Override
  public void actionPerformed(ActionEvent ae) {
    GroupController.dispatchLayoutPopup(owner, ae);
  }
  
}
