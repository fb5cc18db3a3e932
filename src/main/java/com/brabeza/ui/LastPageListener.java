/*
 * Passes a button action to PageNavigator.forwardLastPage for the navigator given at construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LastPageListener implements ActionListener {
  final PageNavigator owner;

  LastPageListener(PageNavigator owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    PageNavigator.forwardLastPage(this.owner);
  }
}
