package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel of the comment editor: closes it without keeping the text.
 */
class CancelAction implements ActionListener
{
	final MessageDialog owner;

	CancelAction(MessageDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		MessageDialog.getInstance().setVisible(false);
	}
}
