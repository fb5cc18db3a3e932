package com.brabeza.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ComboSelectionListener3
  implements ItemListener
{
  final String item;
  final SettingsDialog owner;
  
  ComboSelectionListener3(SettingsDialog paramSettingsDialog, String paramString)
  {
    owner = paramSettingsDialog;
    item = paramString;
  }
  
  @Override
  public void itemStateChanged(ItemEvent paramItemEvent)
  {
    String str = (String) SettingsDialog.getSeparatorCombo().getSelectedItem();

    DateFormatSettings.getInstance().setSeparator(str);
    SettingsDialog.reloadDateList();
    DateFormatSettings.getInstance().setSeparator(item);
  }
}
