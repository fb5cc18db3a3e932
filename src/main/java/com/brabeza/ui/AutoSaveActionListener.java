package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AutoSaveActionListener implements ActionListener {
  final EventRouterC owner;
  
  AutoSaveActionListener(EventRouterC owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent ae) {
    EventRouterC.forwardAutoSave(owner, ae);
  }

}
