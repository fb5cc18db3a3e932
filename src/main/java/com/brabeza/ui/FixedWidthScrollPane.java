/*
 * Scroll pane that reports one fixed preferred size, whatever size its wrapped component asks for.
 */
package com.brabeza.ui;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JScrollPane;

class FixedWidthScrollPane extends JScrollPane {

  /**
   * Width is 120 passed through ButtonFactory.scale and truncated to int, while the height stays
   * at 2000.
   */
  Dimension preferredSize = new Dimension((int)ButtonFactory.scale(120.0F), 2000); 
  final MainWindow owner;
  
  FixedWidthScrollPane(MainWindow owner,Component comp) {
    super(comp);
    this.owner = owner;
  }

  @Override
  public Dimension getPreferredSize() {
    
    return preferredSize;
    
  }
  
}
