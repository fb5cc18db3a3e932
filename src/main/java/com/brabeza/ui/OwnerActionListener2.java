package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener2 implements ActionListener {
  final MainWindow2 owner;

  OwnerActionListener2(MainWindow2 owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    MainWindow2.forwardLastPage(this.owner);
  }
}
