/*
 * When the separator choice changes, the chosen separator is set in DateFormatSettings only long
 * enough for the settings dialog to rebuild its date list, then the separator given at
 * construction is put back.
 */
package com.brabeza.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SeparatorPreviewListener
  implements ItemListener
{
  final String storedSeparator;
  final SettingsDialog owner;
  
  SeparatorPreviewListener(SettingsDialog dialog, String separator)
  {
    owner = dialog;
    storedSeparator = separator;
  }
  
  @Override
  public void itemStateChanged(ItemEvent event)
  {
    String chosen = (String) SettingsDialog.getSeparatorCombo().getSelectedItem();

    DateFormatSettings.getInstance().setSeparator(chosen);
    SettingsDialog.reloadDateList();
    // Restoring here leaves the shared DateFormatSettings as it was, so only the reloaded list
    // reflects the new choice.
    DateFormatSettings.getInstance().setSeparator(storedSeparator);
  }
}
