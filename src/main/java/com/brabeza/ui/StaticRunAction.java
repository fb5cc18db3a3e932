package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class StaticRunAction extends AbstractAction
{
	final FileBrowser owner;

	StaticRunAction(FileBrowser owner, String title, Icon icon)
	{
		super(title, icon);
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		FileBrowser.runAction();
	}
}
