/*
 * Relays each action event, unchanged, to the run-search handler of the RibbonPanel given at
 * construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchFieldListener implements ActionListener
{
  final RibbonPanel target;

  SearchFieldListener(RibbonPanel arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    RibbonPanel.relayRunSearch(target, event);
  }
}
