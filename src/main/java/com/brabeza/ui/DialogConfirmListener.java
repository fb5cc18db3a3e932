/*
 * Confirms the message dialog: it stores the text area's contents, hides the shared dialog, then
 * updates the config panel's action button label.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogConfirmListener implements ActionListener
{
	final MessageDialog owner;

	DialogConfirmListener(MessageDialog owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		String value = MessageDialog.getTextArea().getText();
		// Trimming makes whitespace-only input count as empty.
		MessageDialog.updateMessage( value.trim() );
		MessageDialog.getInstance().setVisible(false);
		ConfigPanel.setActionButtonLabel( MessageDialog.getLastMessage().length() > 0 );
	}
}
