/*
 * Swing action that runs a first license check and exits the JVM when it fails; otherwise it runs
 * a second check and sets the ribbon mode from its result.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class StartAction extends AbstractAction
{	
	StartAction(ClassicMenuBar p_owner)
	{ 
		this.owner = p_owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) 
	{			
		if(!ButtonFactory.checkLicense(true, 0, true,null))
		{
			System.exit(0);
		}
		else
		{			
			boolean result = ButtonFactory.checkLicense(false, 2, false, null); 
			MainWindow.setRibbonMode(result);
		}
	}
	
	final ClassicMenuBar owner;
}
