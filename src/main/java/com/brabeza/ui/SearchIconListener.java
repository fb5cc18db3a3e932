/*
 * Relays each action event, unchanged, to the on-search handler of the RibbonPanel given at
 * construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchIconListener implements ActionListener
{
  final RibbonPanel target;

  SearchIconListener(RibbonPanel arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    RibbonPanel.relayOnSearch(target, event);
  }
}
