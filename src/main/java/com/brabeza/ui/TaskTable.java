/*
 * Shows one month as a grid of six weeks by seven days, each cell holding HTML text with the day
 * number and the tasks that run that day. initialize must run first: it installs the 6 by 7
 * read-only model and puts month on the first of the current month. setData and shiftMonth change
 * the project or the month, and refresh then rebuilds all 42 cells through describe.
 */
package com.brabeza.ui;

import java.awt.Component;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import com.brabeza.Account;
import com.brabeza.Command;

/**
 * The calendar of view 4: one month, a row per week and a column per weekday; each day
 * lists the tasks (not the summary tasks) that run on it.
 */
public class TaskTable extends JTable {
    /**
     * Held on day 1 at midnight by firstOfMonth. Adding months therefore never clamps the day, and
     * every cell date derived from it starts at 00:00.
     */
    private final Calendar month = Calendar.getInstance();
    /**
     * Stays null until setData runs; while it is null, the cells show only dates.
     */
    private Command project = null;

    public void initialize() {
        setModel(new DefaultTableModel(6, 7) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        setRowHeight(90);
        setCellSelectionEnabled(true);
        getTableHeader().setReorderingAllowed(false);
        String[] weekdays = new DateFormatSymbols().getWeekdays();
        for (int i = 0; i < 7; i++) {
            // getWeekdays is indexed by the Calendar constants 1 to 7, with index 0 empty, so the
            // index wraps within that range. With Monday (2) first, column 0 gets 2 and column 6
            // gets (2+6-1)%7+1 = 1, Sunday.
            getColumnModel().getColumn(i).setHeaderValue(weekdays[(month.getFirstDayOfWeek() + i - 1) % 7 + 1]);
        }
        setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
                super.getTableCellRendererComponent(table, value, selected, focused, row, column);
                setVerticalAlignment(SwingConstants.TOP);
                return this;
            }
        });
        firstOfMonth(new Date());
    }

    public void setData(Command command) {
        project = command;
        // Without a range start date, the month shown so far stays.
        if (null != DateRange.getStartDate()) {
            firstOfMonth(DateRange.getStartDate());
        }
        refresh();
    }

    /**
     * Shows the month some months before (negative) or after the one shown.
     */
    public void shiftMonth(int months) {
        month.add(Calendar.MONTH, months);
        refresh();
    }

    private void firstOfMonth(Date date) {
        month.setTime(date);
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Fills the days of the month shown, starting with the week of its first day.
     */
    public void refresh() {
        Calendar day = (Calendar) month.clone();
        // Steps back to the weekday of column 0. For a month starting on Thursday (5) with Monday
        // (2) first, it moves back (5-2+7)%7 = 3 days. The offset is at most 6, and 6 + 31 = 37
        // fits in 42 cells, so the whole month always appears.
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7));
        for (int row = 0; row < 6; row++) {
            for (int column = 0; column < 7; column++) {
                // Needs the 6 by 7 model from initialize, because the table's default model has no
                // rows.
                setValueAt(describe(day), row, column);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        repaint();
    }

    /**
     * @return the day number (with the month name on the first day) and the tasks of the day
     */
    private String describe(Calendar day) {
        boolean inMonth = day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
        StringBuilder text = new StringBuilder("<html><b>").append(inMonth ? "" : "<font color=\"gray\">");
        text.append(day.get(Calendar.DAY_OF_MONTH));
        if (1 == day.get(Calendar.DAY_OF_MONTH)) {
            // labels is indexed by the zero-based Calendar.MONTH, so January reads labels[0].
            text.append(' ').append(TaskTablePanel.labels[day.get(Calendar.MONTH)]).append(' ').append(day.get(Calendar.YEAR));
        }
        text.append(inMonth ? "" : "</font>").append("</b>");
        if (null != project) {
            Calendar end = (Calendar) day.clone();
            // end is the next midnight, so the day is the half-open span from day up to end.
            end.add(Calendar.DAY_OF_MONTH, 1);
            for (Iterator<Account> i = project.getTasks().iterator(); i.hasNext();) {
                Account task = i.next();
                Date start = (Date) task.getValue(2);
                Date finish = (Date) task.getValue(3);
                // A task is listed when value 0 is nonzero, value 7 is not TRUE, both dates are
                // set and its span overlaps the day. A task that finishes exactly at this day's
                // midnight is shown; one that starts at the next midnight is not.
                if (0 != (Integer) task.getValue(0) && !Boolean.TRUE.equals(task.getValue(7)) && null != start && null != finish
                        && start.before(end.getTime()) && !finish.before(day.getTime())) {
                    text.append("<br>").append(task.getValue(1));
                }
            }
        }
        return text.append("</html>").toString();
    }
}
