package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrActionListener2 implements ActionListener
{
  final RibbonPanel target;

  PrActionListener2(RibbonPanel arg)
  {
    target = arg;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    RibbonPanel.relaySetPortrait(target, event);
  }
}
