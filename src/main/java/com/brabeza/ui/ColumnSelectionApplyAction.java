/*
 * Swing action with the given label; each time it fires, it passes its owning dialog to the dialog
 * class's static apply-selection method.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action delegating to the column selection dialog.
 */
class ColumnSelectionApplyAction extends AbstractAction
{
	final ColumnSelectionDialog owner;

	ColumnSelectionApplyAction(ColumnSelectionDialog owner, String name)
	{
		super(name);
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		ColumnSelectionDialog.applySelectionOf(this.owner);
	}
}
