package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class CommandAction extends AbstractAction
{
	CommandAction(MainWindow p_owner, String p_name, Icon p_ico, String p_command)
	{
		super(p_name, p_ico);		
		this.owner = p_owner;
		this.command = p_command;
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		MainWindow.menus.close();
		MainWindow.showView(0, new Document2(command, command));
	}
	
	final String command;
	final MainWindow owner;
}
