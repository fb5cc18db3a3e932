package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/*
 * This action writes the current view to an HTML (0) or CSV (1) file
 */
class ExportAction extends AbstractAction {
	final ClassicMenuBar owner;
	final int fileType;

	ExportAction(ClassicMenuBar owner, String text, int fileType) {
		super(text);
		this.owner = owner;
		this.fileType = fileType;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Views that do not implement ItemChangeListener ignore the export.
		if (MainWindow.currentView.getMainView() instanceof ItemChangeListener) {
			((ItemChangeListener) MainWindow.currentView.getMainView()).exportData(fileType);
		}
	}
}
