/*
 * Turns the chosen status text into FilterCondition objects and passes them, with the combo's
 * selected index, to FilterToolBar.applyFilterFor for the STATUS column group.
 * FilterToolBar.choiceOf first decides whether there is anything to apply. Date tests use a new
 * calendar made at each event, so they follow the current day.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedList;

import javax.swing.JComboBox;

import com.brabeza.ConditionValue;
import com.brabeza.FilterCondition;

/** Applies the choice of the status combo of a filter toolbar: tests of % complete and of the dates against today. */
class StatusComboListener implements ActionListener {
    /**
     * Column positions passed as the first FilterCondition argument; every status builds its tests
     * from these three.
     */
    private static final int START = 2;
    private static final int FINISH = 3;
    private static final int COMPLETE = 5;

    final FilterToolBar owner;
    final String initial;

    StatusComboListener(FilterToolBar owner, String initial) {
        this.owner = owner;
        this.initial = initial;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JComboBox combo = (JComboBox) e.getSource();
        String status = FilterToolBar.choiceOf(owner, combo, initial);
        // When choiceOf returns null, nothing is applied and no calendar is made.
        if (status == null) {
            return;
        }
        GregorianCalendar today = new GregorianCalendar();
        // Normalized before any getTime call, so the date tests use the normalized value rather
        // than the raw current time.
        DateUtil.normalize(today, false);
        LinkedList<FilterCondition> conditions = new LinkedList<FilterCondition>();
        if (status.equals(FilterToolBar.STATUS_OPEN)) {
            conditions.add(new FilterCondition(COMPLETE, ConditionValue.IS_LESS_THAN, 100, null, true));
        } else if (status.equals(FilterToolBar.STATUS_CLOSED)) {
            conditions.add(new FilterCondition(COMPLETE, ConditionValue.EQUALS, 100, null, true));
        } else if (status.equals(FilterToolBar.STATUS_HOLD)) {
            conditions.add(new FilterCondition(COMPLETE, ConditionValue.EQUALS, 0, null, true));
        } else if (status.equals(FilterToolBar.STATUS_RESOLVED)) {
            // There are two tests on % complete, one for each bound: 50 satisfies both, while 0
            // and 100 each fail one.
            conditions.add(new FilterCondition(COMPLETE, ConditionValue.IS_GREATER_THAN, 0, null, true));
            conditions.add(new FilterCondition(COMPLETE, ConditionValue.IS_LESS_THAN, 100, null, true));
        } else if (status.equals(FilterToolBar.STATUS_DONE)) {
            conditions.add(new FilterCondition(FINISH, ConditionValue.IS_LESS_THAN, today.getTime(), null, true));
            conditions.add(new FilterCondition(COMPLETE, ConditionValue.IS_LESS_THAN, 100, null, true));
        } else if (status.equals(FilterToolBar.STATUS_ACTIVE)) {
            conditions.add(new FilterCondition(START, ConditionValue.IS_LESS_THAN, today.getTime(), null, true));
            conditions.add(new FilterCondition(COMPLETE, ConditionValue.EQUALS, 0, null, true));
        } else if (status.equals(FilterToolBar.STATUS_PENDING)) {
            // Moved one day ahead, so pending means a start on or after the next day; a start
            // equal to the normalized today fails.
            today.add(Calendar.DATE, 1);
            conditions.add(new FilterCondition(START, ConditionValue.IS_GREATER_THAN_OR_EQUAL_TO, today.getTime(), null, true));
        }
        // A status that matches none of the seven texts reaches here with an empty list; the
        // selected index is passed along either way.
        FilterToolBar.applyFilterFor(owner, ColumnGroup.STATUS, conditions, combo.getSelectedIndex());
    }
}
