package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrActionRelay implements ActionListener
{
  final RibbonPanel target;

  PrActionRelay(RibbonPanel arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    RibbonPanel.relayShowDropdownMenu(target, event);
  }
}
