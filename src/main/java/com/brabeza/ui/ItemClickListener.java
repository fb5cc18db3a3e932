/*
 * On a click, finds the grid panel registered under the item's grant type and name, reads its
 * selected index and selects the item with it.
 */
package com.brabeza.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ItemClickListener extends MouseAdapter {

	final GridItem item;
	final GraphTable context;

	ItemClickListener(GridItem itm, GraphTable gr) {
		item = itm;
		context = gr;
	}

	public void mouseClicked(MouseEvent evt) {
		Integer selIndex = ((GridPanel) (GraphTable.getPanels(item.grantType).get(item.getName()))).selection.getSelectedIndex();
		GridItem.selectItem(item, selIndex);
	}
}
