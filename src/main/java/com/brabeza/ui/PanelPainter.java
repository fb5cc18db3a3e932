package com.brabeza.ui;

import java.awt.Graphics;

import javax.swing.JPanel;

class PanelPainter extends JPanel {
  final EventRouterC owner;

  PanelPainter(final EventRouterC owner) {
    super();
    this.owner = owner;
  }

  protected void paintComponent(Graphics g) {
    owner.paintTabBar(g);
  }
}
