package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainActionListener implements ActionListener
{
	final PageNavigator owner;
	
	MainActionListener(PageNavigator p_owner)
	{
		this.owner = p_owner;
	}
	
	//-------------------------------------------------------------
	@Override
	public void actionPerformed(ActionEvent ae)
	{
		PageNavigator.forwardPreviousPage(this.owner);
	}
	//-------------------------------------------------------------	
}
