package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Close button of the print preview.
 */
class OptionsListener implements ActionListener {
  final MainWindow2 owner;

  OptionsListener(MainWindow2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    MainWindow2.forwardFlush(owner);
  }
}
