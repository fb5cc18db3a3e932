/*
 * Forwards each action of its source, with the event, to RibbonPanel.relaySetPortrait for the
 * panel given at construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReportPortraitListener implements ActionListener
{
  final RibbonPanel target;

  ReportPortraitListener(RibbonPanel arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    RibbonPanel.relaySetPortrait(target, event);
  }
}
