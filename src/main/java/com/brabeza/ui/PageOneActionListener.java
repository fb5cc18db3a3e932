/*
 * Hands each action event and the MainMenuPanel given at construction to the static
 * MainMenuPanel.forwardPageOne.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PageOneActionListener implements ActionListener {
  final MainMenuPanel owner;
  
  PageOneActionListener(MainMenuPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent ae) {
    MainMenuPanel.forwardPageOne(owner, ae);
  }
  
}
