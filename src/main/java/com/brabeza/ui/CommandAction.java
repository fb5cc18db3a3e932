/*
 * Swing action that, when fired, closes the static MainWindow menus and then shows a new Document2
 * built from the tab name at view index 0.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class CommandAction extends AbstractAction
{
	CommandAction(MainWindow owner, String name, Icon icon, String tabName)
	{
		super(name, icon);		
		this.owner = owner;
		this.tabName = tabName;
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		MainWindow.menus.close();
		// The tab name is passed as both Document2 arguments.
		MainWindow.showView(0, new Document2(tabName, tabName));
	}
	
	final String tabName;
	final MainWindow owner;
}
