/*
 * Shows the view that NavigationHistory.back() returns, with ResultPane's activating flag set only
 * while MainWindow.setCurrentView runs.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/*
 * This action restores the previous view
 */
class BackAction extends AbstractAction {
	final ClassicMenuBar owner;
	
	BackAction(ClassicMenuBar owner, String text, Icon icon) {
		super(text,icon);
		this.owner = owner;
	}
	
	@Override
    public void actionPerformed(ActionEvent e) {
		ResultPane.setActivating(true);
		MainWindow.setCurrentView(NavigationHistory.back());
		ResultPane.setActivating(false);
	}	
}
