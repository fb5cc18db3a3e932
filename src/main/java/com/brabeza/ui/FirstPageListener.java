/*
 * On each action event it tells the owning PageNavigator to go to page 0.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * First-page button of the print preview.
 */
class FirstPageListener implements ActionListener {
  final PageNavigator owner;

  FirstPageListener(PageNavigator owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // Pages are counted from 0, so index 0 is the first page.
    owner.goToPage(0);
  }
}
