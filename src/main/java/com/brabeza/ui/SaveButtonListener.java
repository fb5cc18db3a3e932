/*
 * Forwards an action event to one of two targets fixed at construction. With a RibbonPanel the
 * event goes to its forward-to-tertiary relay; otherwise it goes to the GroupController's
 * new-click dispatch.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveButtonListener implements ActionListener
{
  final RibbonPanel ribbon;
  final GroupController group;

  SaveButtonListener(RibbonPanel arg)
  {
    ribbon = arg;
    group = null;
  }

  SaveButtonListener(GroupController arg)
  {
    ribbon = null;
    group = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    if (ribbon != null) {
      RibbonPanel.relayForwardToTertiary(ribbon, event);
      return;
    }
    GroupController.dispatchNewClick(group, event);
  }
}
