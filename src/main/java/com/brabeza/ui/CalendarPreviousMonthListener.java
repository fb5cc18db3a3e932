package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The first button of the calendar view: shows the previous month.
 */
class CalendarPreviousMonthListener implements ActionListener {
    final TaskTablePanel owner;

    CalendarPreviousMonthListener(TaskTablePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Moves the calendar one month back; the next-month listener passes 1 instead.
        owner.getTable().shiftMonth(-1);
    }
}
