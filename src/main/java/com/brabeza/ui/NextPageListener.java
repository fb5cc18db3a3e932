/*
 * Action listener that passes each action event on to the static PageNavigator.forwardNextPage,
 * along with the navigator it was built for.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextPageListener implements ActionListener
{
	final PageNavigator owner;
	
	NextPageListener(PageNavigator owner)
	{
		this.owner = owner;
	}
	
	//-------------------------------------------------------------
	@Override
	public void actionPerformed(ActionEvent ae)
	{
		PageNavigator.forwardNextPage(this.owner);
	}
	//-------------------------------------------------------------	
}
