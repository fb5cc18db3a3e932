/*
 * Supplies a table of work per period. It has one row per entry of the wrapped DataModel and one
 * column per period that ColumnHeaderPanel builds for the current level. Assignment rows show
 * their own work in the period. Every other row is cast to Record and shows the sum of its
 * assignments' work. Until selectFeature has run, the column list is empty, so the table has no
 * columns.
 */
package com.brabeza.ui;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import com.brabeza.Assignment;
import com.brabeza.Command;
import com.brabeza.CurrencyUnit;
import com.brabeza.Record;

/**
 * The time-phased grid of Resource Usage: the work of each row of the resource table per
 * period. Resource rows are marked and hold the sum of their assignments.
 */
public class ResultTableModel extends AbstractTableModel implements DateModel, DateModel.Marks {
    private final DataModel rows;
    private Vector<TaggedSpan> columns = new Vector<TaggedSpan>();
    private int level = 0;

    public ResultTableModel(DataModel rows) {
        this.rows = rows;
    }

    public void selectFeature(int level) {
        this.level = level;
        // Replaces the whole period list for the new level. Rows are read straight from the
        // DataModel, so reset only has to notify listeners.
        columns = ColumnHeaderPanel.periods(level);
        fireTableDataChanged();
    }

    public void setCommand(Command command) {
        reset();
    }

    public void reset() {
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
        Object item = rows.getItem(row);
        // Only Record rows are marked; assignment rows give null.
        return (item instanceof Record) ? item : null;
    }

    @Override
    public Object getValueAt(int row, int column) {
        Object item = rows.getItem(row);
        if (item instanceof Assignment) {
            return workIn((Assignment) item, column);
        }
        double hours = 0;
        for (Assignment assignment : rows.getAssignments((Record) item)) {
            Duration work = workIn(assignment, column);
            if (null != work) {
                hours += work.getAmount();
            }
        }
        // Example: assignments with 3 and 5 hours in the period give a Duration of 8 hours. A
        // total of zero gives null rather than a zero Duration.
        return (0 == hours) ? null : new Duration(hours, CurrencyUnit.HOURS);
    }

    private Duration workIn(Assignment assignment, int column) {
        // Field 61 of the assignment's task is passed as the flag only when it is Boolean.TRUE;
        // any other value, null included, counts as false.
        return ColumnHeaderPanel.workIn(assignment.getWork(), assignment.getStart(), assignment.getFinish(),
                Boolean.TRUE.equals(assignment.getTask().getField(61)), columns.elementAt(column), level);
    }
}
