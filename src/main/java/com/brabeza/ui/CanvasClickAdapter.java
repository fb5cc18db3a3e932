/*
 * On each click that passes the grid panel's hit test, asks that same panel to select its current
 * entry.
 */
package com.brabeza.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CanvasClickAdapter extends MouseAdapter
{
  final GridPanel panel;
  
  CanvasClickAdapter( GridPanel panel )
  {
    this.panel = panel;
  }

  public void mouseClicked( MouseEvent e)
  {
    if( panel.hitTest( e.getX(), e.getY() ))
    {
      panel.selectCurrent();
    }
  }
}
