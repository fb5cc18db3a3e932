/*
 * Menu action that saves the current view and then ends the program.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Action class for exiting the program.
 */
class ExitAction extends AbstractAction
{
	final ClassicMenuBar owner;

	ExitAction(ClassicMenuBar owner, String title, Icon icon)
	{
		super(title, icon);
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		MainWindow.saveCurrentView();
		// Exit status 0 stops the JVM at once, so the save must come before this call.
		System.exit(0);
	}
}
