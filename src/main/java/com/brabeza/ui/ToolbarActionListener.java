/*
 * Action listener holding either a toolbar panel or a group controller, with the other left null;
 * events go to the toolbar's relay when that panel is set, otherwise to the controller's
 * sheet-menu dispatch.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListener implements ActionListener
{
  final GroupController panel;
  final ToolbarPanel owner;
  
  ToolbarActionListener( GroupController panel )
  {
    this.panel = panel;
    this.owner = null;
  }

  ToolbarActionListener(ToolbarPanel owner) {
    this.panel = null;
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e)
  {
    if (owner != null) {
      ToolbarPanel.relaySixth(this.owner,e);
      return;
    }
    GroupController.dispatchSheetMenuClick( panel, e);
  }
}
