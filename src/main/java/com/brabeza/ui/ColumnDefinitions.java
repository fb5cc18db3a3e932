/*
 * A table model of resources: load takes the records of a Command and refreshes the table, and
 * each cell reads one field of its row's MPXJ Resource by column index. The column descriptors are
 * built once from WIDTHS, so the column count is the length of WIDTHS.
 */
package com.brabeza.ui;

import java.util.LinkedList;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import net.sf.mpxj.Resource;

import com.brabeza.Command;
import com.brabeza.Record;

/**
 * The Resource Sheet: one row per resource, with the columns ID, Name, Type, Initials, Group,
 * Standard Rate, Overtime Rate, Cost/Use, Accrue At and Base Calendar.
 */
public class ColumnDefinitions extends AbstractTableModel {
    /**
     * Widths per column; their count, ten, fixes how many columns exist and how many lookupStrings
     * entries the constructor reads.
     */
    private static final int[] WIDTHS = { 30, 160, 70, 60, 90, 80, 80, 70, 80, 100 };

    private final Vector<OptionKind> columns = new Vector<OptionKind>();
    private LinkedList<Record> records = new LinkedList<Record>();

    public ColumnDefinitions() {
        for (int i = 0; i < WIDTHS.length; i++) {
            columns.add(new OptionKind(OptionKind.lookupStrings[i], WIDTHS[i], 0, i));
        }
    }

    public void load(Command command) {
        // Keeps the list getRecords returns, then fires a data change so views reread the row
        // count and every cell.
        records = command.getRecords();
        fireTableDataChanged();
    }

    public OptionKind get(int column) {
        return columns.elementAt(column);
    }

    public Record getRecord(int row) {
        // Rows out of range, such as -1 when nothing is selected, give null instead of throwing.
        return (row < 0 || row >= records.size()) ? null : records.get(row);
    }

    @Override
    public int getRowCount() {
        return records.size();
    }

    @Override
    public int getColumnCount() {
        return columns.size();
    }

    @Override
    public String getColumnName(int column) {
        return columns.elementAt(column).title;
    }

    @Override
    public Object getValueAt(int row, int column) {
        // Unlike getRecord, this has no range check, so the row must be below getRowCount.
        Resource resource = records.get(row).getEntity();
        switch (column) {
            case 0:
                return resource.getID();
            case 1:
                return resource.getName();
            case 2:
                return resource.getType();
            case 3:
                return resource.getInitials();
            case 4:
                return resource.getGroup();
            case 5:
                return resource.getStandardRate();
            case 6:
                return resource.getOvertimeRate();
            case 7:
                return resource.getCostPerUse();
            case 8:
                return resource.getAccrueAt();
            // Column 9 and any higher index fall through to the base calendar.
            default:
                return resource.getBaseCalendar();
        }
    }
}
