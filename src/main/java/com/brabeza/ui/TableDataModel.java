/*
 * Builds a grid whose rows follow the rows of a TaskUsageTableModel and whose columns are the
 * periods ColumnHeaderPanel returns for the current level. Each cell is the work that
 * ColumnHeaderPanel.workIn computes for that row's item within that period. The column list starts
 * empty, so setLevel must run before any columns appear. The model serves as its own Marks, and
 * find reports which rows hold an Account.
 */
package com.brabeza.ui;

import java.util.Date;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import com.brabeza.Account;
import com.brabeza.Assignment;
import com.brabeza.MoneyAmount;

/**
 * The time-phased grid of Task Usage: the work of each row of the task table per period.
 * Task rows are marked.
 */
public class TableDataModel extends AbstractTableModel implements DateModel, DateModel.Marks {
    private final TaskUsageTableModel rows;
    private Vector<TaggedSpan> columns = new Vector<TaggedSpan>();
    private int level = 0;

    public TableDataModel(TaskUsageTableModel rows) {
        this.rows = rows;
    }

    public void setLevel(int level) {
        this.level = level;
        // The periods are fetched anew for each level, and the firing of the change makes the
        // tables redraw with the new columns.
        columns = ColumnHeaderPanel.periods(level);
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return rows.getRowCount();
    }

    @Override
    public int getColumnCount() {
        return columns.size();
    }

    @Override
    public Object getColumn(int column) {
        return columns.elementAt(column);
    }

    @Override
    public int getMode() {
        return level;
    }

    @Override
    public Marks getMarks() {
        return this;
    }

    @Override
    public Object find(int row) {
        Object item = rows.getItemAt(row);
        // Task rows return their Account and assignment rows return null, which is how task rows
        // are told apart.
        return (item instanceof Account) ? item : null;
    }

    @Override
    public Object getValueAt(int row, int column) {
        Object item = rows.getItemAt(row);
        TaggedSpan period = columns.elementAt(column);
        // Task rows use fields 183, 2, 3 and 61 of the task for work, start, finish and flag; any
        // other item is cast to Assignment, which uses its own work and dates but takes the flag
        // from its parent task.
        if (item instanceof Account) {
            Account task = (Account) item;
            return ColumnHeaderPanel.workIn((MoneyAmount) task.getField(183), (Date) task.getField(2), (Date) task.getField(3),
                    Boolean.TRUE.equals(task.getField(61)), period, level);
        }
        Assignment assignment = (Assignment) item;
        return ColumnHeaderPanel.workIn(assignment.getWork(), assignment.getStart(), assignment.getFinish(),
                Boolean.TRUE.equals(assignment.getTask().getField(61)), period, level);
    }
}
