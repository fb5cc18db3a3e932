package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import com.brabeza.Record2;

/*
 * This action searches the project for the text of the search field and shows the hits
 */
class SearchAction extends AbstractAction {
	final FileBrowser owner;

	SearchAction(FileBrowser owner, String text, Icon icon) {
		super(text, icon);
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String term = owner.searchTextField.getText().trim();
		if (term.length() == 0 || MainWindow.getProject() == null) {
			return;
		}
		int dateOrder = DateFormats.orderOf(Settings.getSortOption().getValue()).ordinal();
		Vector hits = MainWindow.getSelection().search(term, 0, dateOrder, MainWindow.getProject());
		if (hits.size() != 0) {
			// the hits of a date are shown in the date view (4), also when the page is shown again
			int mode = ((Record2) hits.get(0)).getMatchKeys().stream().anyMatch(Date.class::isInstance) ? 4 : 0;
			MainWindow.showView(7, new ItemRange(hits, mode, -1));
		} else {
			Messages.showWarning(Localizer.getMessage("search.none"));
		}
	}
}
