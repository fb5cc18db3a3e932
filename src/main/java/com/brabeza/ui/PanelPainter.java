/*
 * A panel whose painting is handed entirely to the owning RibbonPanel's paintTabBar, skipping the
 * superclass paint.
 */
package com.brabeza.ui;

import java.awt.Graphics;

import javax.swing.JPanel;

class PanelPainter extends JPanel {
  final RibbonPanel owner;

  PanelPainter(final RibbonPanel owner) {
    super();
    this.owner = owner;
  }

  protected void paintComponent(Graphics g) {
    owner.paintTabBar(g);
  }
}
