/*
 * Serves the owning dialog's account list to a JTable, one row per account and five columns: a
 * check box, a text cell with the suffix appended, an indented name and two formatted dates.
 * Ticking a box stores it in the dialog's checked array, has the dialog gather the checked rows
 * into its selection, then hands that selection to the event registry.
 */
package com.brabeza.ui;

import java.util.Date;

import javax.swing.table.AbstractTableModel;

import com.brabeza.Account;

public class ColumnSelectionTableModel extends AbstractTableModel {

	final ColumnSelectionDialog owner;

	public ColumnSelectionTableModel(ColumnSelectionDialog dlg) {
		owner = dlg;
	}

	@Override
	public int getRowCount() {
		return ColumnSelectionDialog.itemsOf(owner).size();
	}

	@Override
	public int getColumnCount() {
		return 5;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		boolean flag = EventRegistry.flag;
		int m = 0;
		switch (columnIndex) {
		case 0:
			// The dialog's checked array is indexed by row, so it must hold an entry for every
			// account in the list.
			return owner.checked[rowIndex];
		case 1:
			return ColumnSelectionDialog.itemsOf(owner).get(rowIndex).getAttribute(181) + suffix;
		case 2:
			Account item = ColumnSelectionDialog.itemsOf(owner).get(rowIndex);
			Integer deep = (Integer) item.getAttribute(8);
			StringBuffer sb = new StringBuffer();
			// Indents by two suffix copies per depth level taken from attribute 8; a depth of 2
			// puts four copies before the name from attribute 1.
			while (m < deep) {

				sb.append(suffix).append(suffix);
				if (flag)
					return sb;
				m++;
				if (flag)
					break;
			}
			sb.append(item.getAttribute(1).toString());
			return sb;
		case 3:
			return DateFormats.formatCurrentDate((Date) ColumnSelectionDialog.itemsOf(owner).get(rowIndex).getAttribute(2));
		case 4:
			return DateFormats.formatCurrentDate((Date) ColumnSelectionDialog.itemsOf(owner).get(rowIndex).getAttribute(3));
		}
		return "";
	}

	public void setValueAt(Object value, int row, int column) {
		if (column == 0) {
			owner.checked[row] = (Boolean) value;
			fireTableCellUpdated(row, column);
			ColumnSelectionDialog.collectCheckedOf(owner, ColumnSelectionDialog.selectedOf(owner));
			EventRegistry.getInstance().showTasks(ColumnSelectionDialog.selectedOf(owner), false);

		}
	}

	/**
	 * Declaring Boolean for column 0 lets JTable render that column as a check box.
	 */
	public Class getColumnClass(int columnIndex) {
		if (columnIndex == 0)
			return Boolean.class;
		return super.getColumnClass(columnIndex);
	}

	private static final String suffix;

	// XOR-decodes the string constant
	static {
		char c[] = "m".toCharArray();
		int k = 0;
		int l = c.length;
		boolean flag1 = l == 1;
		do {
			if (flag1) {
				char c1;
				int k1;
				do {
					c1 = c[k];
					switch (k % 5) {
					case 0:
						k1 = 77;
						break;

					case 1:
						k1 = 87;
						break;

					case 2:
						k1 = 53;
						break;

					case 3:
						k1 = 75;
						break;

					default:
						k1 = 55;
						break;
					}
					c[k] = (char) (c1 ^ k1);
					k++;
				} while (l == 0);
				flag1 = false;
			}
			if (l > k) {
				flag1 = true;
				continue;
			}
			break;
		} while (true);
		suffix = (new String(c)).intern();
	}
}
