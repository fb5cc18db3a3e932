package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The second button of the calendar view: shows the next month.
 */
class CalendarNextMonthListener implements ActionListener {
    final TaskTablePanel owner;

    CalendarNextMonthListener(TaskTablePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Moves the calendar one month forward; the previous-month listener passes -1 instead.
        owner.getTable().shiftMonth(1);
    }
}
