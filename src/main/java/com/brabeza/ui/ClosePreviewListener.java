/*
 * A click on the print preview's close button calls PageNavigator.forwardFlush with the navigator
 * this listener was built for.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Close button of the print preview.
 */
class ClosePreviewListener implements ActionListener {
  final PageNavigator owner;

  ClosePreviewListener(PageNavigator owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    PageNavigator.forwardFlush(owner);
  }
}
