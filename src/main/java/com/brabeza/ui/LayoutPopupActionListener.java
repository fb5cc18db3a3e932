package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LayoutPopupActionListener implements ActionListener {
  final EventRouterB owner;
  
  LayoutPopupActionListener(EventRouterB owner) {
    this.owner = owner;
  }
  
  @Override
  public void actionPerformed(ActionEvent ae) {
    EventRouterB.forwardLayoutPopup(owner, ae);
  }
  
}
