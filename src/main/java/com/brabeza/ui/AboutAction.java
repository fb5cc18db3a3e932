package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Help > About: the name and the version of the program in a plain message box.
 */
class AboutAction extends AbstractAction
{
	AboutAction(String title)
	{
		super(title);
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		Messages.showAlert(Localizer.getMessage("help.about.text") + SupportInfoAction.getVersion());
	}
}
