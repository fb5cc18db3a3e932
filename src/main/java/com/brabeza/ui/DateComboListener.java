/*
 * Handles a choice in a filter toolbar's date combo. FilterToolBar.choiceOf, given the toolbar,
 * the combo and the initial value, yields a date string. A non-null result is applied through
 * applyDateFilter with null as its second argument.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/** Applies the choice of the date combo of a filter toolbar. */
class DateComboListener implements ActionListener {
    final FilterToolBar owner;
    final String initial;

    DateComboListener(FilterToolBar owner, String initial) {
        this.owner = owner;
        this.initial = initial;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JComboBox combo = (JComboBox) e.getSource();
        String date = FilterToolBar.choiceOf(owner, combo, initial);
        // A null choice ends the handling without touching the filter.
        if (date == null) {
            return;
        }
        owner.applyDateFilter(date, null);
    }
}
