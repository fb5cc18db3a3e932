/*
 * Table model whose rows list each Record of the loaded Command, each followed by the Assignment
 * objects of that record. load stores the project and builds rows for all records, and setRows
 * rebuilds them for chosen row numbers and notifies listeners. Column 0 shows a record's name or
 * an assignment's task field 1. Column 1 shows work as a Duration, and a record's work is summed
 * over its assignments.
 */
package com.brabeza.ui;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import com.brabeza.Account;
import com.brabeza.Assignment;
import com.brabeza.Command;
import com.brabeza.CurrencyUnit;
import com.brabeza.Record;

/**
 * The rows of Resource Usage: each resource followed by its assignments, with their work.
 */
public class DataModel extends AbstractTableModel {
    public static boolean verbose = false;
    public static boolean flowFlag = false;

    private static final String[] titles = { "views.usage.resource", "views.usage.work" };

    /**
     * Holds Record and Assignment objects mixed, so getItem and getValueAt tell rows apart with
     * instanceof.
     */
    private final Vector<Object> items = new Vector<Object>();
    private Command project = null;

    public void load(Command command, Vector objects) {
        project = command;
        setRows(null);
    }

    /**
     * @param rowNumbers the row numbers of the resources to show, null for all resources
     */
    public void setRows(Vector rowNumbers) {
        items.clear();
        // With no project loaded the list stays empty, yet listeners are still told the data
        // changed.
        if (null != project) {
            for (Iterator i = project.getRecords().iterator(); i.hasNext();) {
                Record record = (Record) i.next();
                // Row numbers are matched with contains, which uses equals, so the vector must
                // hold values of the same type as getRowNumber returns.
                if (null == rowNumbers || rowNumbers.contains(record.getRowNumber())) {
                    items.add(record);
                    items.addAll(getAssignments(record));
                }
            }
        }
        fireTableDataChanged();
    }

    /**
     * The usage view is shown as the main view (true) or below the task sheet (false);
     * it lists the same rows in both places.
     */
    public void setStandalone(boolean standalone) {
    }

    public Object getItem(int row) {
        return items.elementAt(row);
    }

    /**
     * Needs a loaded project. Results come in task order, then in assignment order within each
     * task.
     */
    public Vector<Assignment> getAssignments(Record record) {
        Vector<Assignment> assignments = new Vector<Assignment>();
        for (Iterator i = project.getTasks().iterator(); i.hasNext();) {
            Account task = (Account) i.next();
            for (Iterator j = task.getAssignments().iterator(); j.hasNext();) {
                Assignment assignment = (Assignment) j.next();
                // Null entries in a task's assignment list are skipped, and records are matched by
                // equal row number rather than by identity.
                if (null != assignment && record.getRowNumber().equals(assignment.getRecord().getRowNumber())) {
                    assignments.add(assignment);
                }
            }
        }
        return assignments;
    }

    @Override
    public int getRowCount() {
        return items.size();
    }

    @Override
    public int getColumnCount() {
        return titles.length;
    }

    @Override
    public String getColumnName(int column) {
        return Localizer.getMessage(titles[column]);
    }

    @Override
    public Object getValueAt(int row, int column) {
        Object item = items.elementAt(row);
        if (item instanceof Assignment) {
            Assignment assignment = (Assignment) item;
            return (0 == column) ? assignment.getTask().getField(1) : new Duration(assignment.getWork());
        }
        Record record = (Record) item;
        if (0 == column) {
            return record.getName();
        }
        // The total is recomputed from the assignments on each call. For example, work values of 8
        // and 16 give a Duration of 24 in CurrencyUnit.HOURS.
        double hours = 0;
        for (Assignment assignment : getAssignments(record)) {
            hours += assignment.getWork().getValue();
        }
        return new Duration(hours, CurrencyUnit.HOURS);
    }
}
