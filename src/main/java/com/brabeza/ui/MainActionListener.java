package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainActionListener implements ActionListener
{
	final MainWindow2 owner;
	
	MainActionListener(MainWindow2 p_owner)
	{
		this.owner = p_owner;
	}
	
	//-------------------------------------------------------------
	@Override
	public void actionPerformed(ActionEvent ae)
	{
		MainWindow2.forwardPreviousPage(this.owner);
	}
	//-------------------------------------------------------------	
}
