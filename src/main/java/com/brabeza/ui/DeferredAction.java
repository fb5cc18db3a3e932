package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action delegating to the column selection dialog.
 */
class DeferredAction extends AbstractAction
{
	final ColumnSelectionDialog owner;

	DeferredAction(ColumnSelectionDialog owner, String str)
	{
		super(str);
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		ColumnSelectionDialog.applySelectionOf(this.owner);
	}
}
