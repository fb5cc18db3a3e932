package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PageOneActionListener implements ActionListener {
  final EventRouterA owner;
  
  PageOneActionListener(EventRouterA owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent ae) {
    EventRouterA.forwardPageOne(owner, ae);
  }
  
}
