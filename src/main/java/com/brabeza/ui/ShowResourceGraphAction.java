package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/*
 * This action closes the menus, shows the resource graph and focuses it.
 */
class ShowResourceGraphAction extends AbstractAction {
	final MainWindow owner;
	
	ShowResourceGraphAction(MainWindow owner, String text, Icon icon) {
		super(text,icon);
		this.owner = owner;
	}
	@Override
    public void actionPerformed(ActionEvent e) {
		MainWindow.menus.close();
		MainWindow.showView(9, null);
		// Focus is requested only after showView, so the graph is already visible when it receives
		// keyboard input.
		MainWindow.resourceGraphView.getFocusComponent().requestFocus();
	}
}
