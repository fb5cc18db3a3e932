/*
 * Menu action, built with a title and icon, that calls the menu bar class's static diagnostics
 * method each time it fires.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ShowDiagnosticsAction extends AbstractAction
{
	final ClassicMenuBar owner;

	ShowDiagnosticsAction(ClassicMenuBar owner, String title, Icon icon)
	{
		super(title, icon);
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		ClassicMenuBar.showDiagnostics();
	}
}
