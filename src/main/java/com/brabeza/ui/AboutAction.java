package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Help > About: the name and the version of the program in a plain message box.
 */
class AboutAction extends AbstractAction
{
	final FileBrowser owner;

	AboutAction(FileBrowser owner, String title)
	{
		super(title);
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		Messages.showAlert(Localizer.getMessage("help.about.text") + SupportInfoAction.getVersion());
	}
}
