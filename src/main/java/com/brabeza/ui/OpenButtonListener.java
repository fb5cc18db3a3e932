/*
 * Each constructor sets exactly one of the two targets. An action is relayed to
 * RibbonPanel.relayForwardToSecondary when a ribbon is set, and otherwise to
 * GroupController.dispatchNewClick.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenButtonListener implements ActionListener
{
  final RibbonPanel ribbon;
  final GroupController group;

  OpenButtonListener(RibbonPanel arg)
  {
    ribbon = arg;
    group = null;
  }

  OpenButtonListener(GroupController arg)
  {
    ribbon = null;
    group = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    if (ribbon != null) {
      RibbonPanel.relayForwardToSecondary(ribbon, event);
      return;
    }
    GroupController.dispatchNewClick(group, event);
  }
}
