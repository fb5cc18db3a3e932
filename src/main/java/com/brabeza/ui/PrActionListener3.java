package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrActionListener3 implements ActionListener
{
  final RibbonPanel target;

  PrActionListener3(RibbonPanel arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    RibbonPanel.relayShowFileMenu(target, event);
  }
}
