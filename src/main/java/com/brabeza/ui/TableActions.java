package com.brabeza.ui;

import java.util.Date;

import com.brabeza.Account;
import com.brabeza.ColumnDef;

public class TableActions {
    private static final String messageKey;

    static {
        // Decodes the obfuscated message key with a rotating five-value key.
        final char[] chars = "\u0008\u0004}~\u001aP\u0014}z".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 126;
                    break;
                case 1:
                    key = 109;
                    break;
                case 2:
                    key = 24;
                    break;
                case 3:
                    key = 9;
                    break;
                default:
                    key = 105;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        messageKey = new String(chars).intern();
    }

    public static boolean toggleRow(final EntryTableModel model, final TableView target, final int row, final int column) {
        final int modelRow = model.toModelRow(row);
        final int columnKey = target.convertColumnIndexToModel(column);
        if (1 != columnKey) {
            return false;
        }
        final Account entry = model.getEntry(modelRow);
        if (entry.getField(7).equals(Localizer.getMessage(TableActions.messageKey))) {
            return false;
        }
        if (entry.isEditable() && !MainWindow.isFileOpened(entry)) {
            MainWindow.instance.openFile(entry);
            model.setRowExpanded(entry.getId(), true);
            if (TablePanel.singleStep) {
                model.toggleRow(entry.getId());
            }
        } else {
            model.toggleRow(entry.getId());
        }
        ActivityLog.getInstance().record(entry);
        return true;
    }

    public static void activate(final EntryTableModel model, final int row, final int column, final TableInteractionHandler target, final String projectPath) {
        final boolean debugMode = TablePanel.singleStep;
        final Account entry = model.getEntry(row);
        switch (ColumnDef.lookup(column).getType()) {
            case NAME: {
                target.select(entry);
                if (!debugMode) {
                    break;
                }
            }
            case RESOURCES: {
                final String resourceNames = (String) entry.getField(6);
                if (resourceNames.length() <= 0) {
                    return;
                }
                MainWindow.showView(2, entry);
                if (!debugMode) {
                    break;
                }
            }
            case DATE: {
                final Date date = (Date) model.getCellValue(row, column);
                if (null == date) {
                    return;
                }
                MainWindow.showView(6, new SummaryDate(date, DateUnit.DAY));
                if (!debugMode) {
                    break;
                }
            }
            case HYPERLINK: {
                String address = (String) entry.getField(186);
                final String subAddress = (String) entry.getField(187);
                if (subAddress != null && subAddress.length() > 0) {
                    address = address + "#" + subAddress;
                }
                ButtonFactory.validateWithFallback(address, projectPath);
                break;
            }
        }
    }
}
