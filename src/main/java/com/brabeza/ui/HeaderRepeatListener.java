/*
 * When a combo item is chosen, saves the selected text as the settings' font name and asks the
 * application state to refresh everything.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HeaderRepeatListener implements ActionListener
{
	final PrintSetupPanel owner;

	HeaderRepeatListener(PrintSetupPanel owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		String selValue = (String)owner.headerRepeatCombo.getSelectedItem();
		owner.settings.setFontName(selValue);
		MainWindow.appState.refreshAll();
	}
}
