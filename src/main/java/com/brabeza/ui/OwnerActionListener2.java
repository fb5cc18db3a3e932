package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener2 implements ActionListener {
  final PageNavigator owner;

  OwnerActionListener2(PageNavigator owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    PageNavigator.forwardLastPage(this.owner);
  }
}
