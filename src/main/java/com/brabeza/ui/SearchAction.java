/*
 * Searches the current project for the trimmed text of the owner's search field and opens view 7
 * on the hits, or shows the "search.none" warning when there are none; an empty term or no open
 * project ends the action silently.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/*
 * This action searches the project for the text of the search field and shows the hits
 */
class SearchAction extends AbstractAction {
	final ClassicMenuBar owner;

	SearchAction(ClassicMenuBar owner, String text, Icon icon) {
		super(text, icon);
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String term = owner.searchTextField.getText().trim();
		if (term.length() == 0 || MainWindow.getProject() == null) {
			return;
		}
		// The search gets the ordinal of the date order that DateFormats derives from the stored
		// sort option value.
		int dateOrder = DateFormats.orderOf(Settings.getSortOption().getValue()).ordinal();
		Vector hits = MainWindow.getSelection().search(term, 0, dateOrder, MainWindow.getProject());
		if (hits.size() != 0) {
			MainWindow.showView(7, new ItemRange(hits, ResultPane.viewModeOf(hits), -1));
		} else {
			Messages.showWarning(Localizer.getMessage("search.none"));
		}
	}
}
