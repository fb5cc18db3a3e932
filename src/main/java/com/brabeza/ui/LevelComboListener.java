/*
 * Turns a filter toolbar's outline-level combo choice into filter conditions and applies them
 * under ColumnGroup.LEVEL with the combo's selected index. LEVEL_NONE adds one condition that
 * field 7 equals false, and LEVEL_ANY adds none. Any other choice is parsed as a number n, giving
 * field 8 less than or equal to n.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.util.LinkedList;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;

import com.brabeza.ConditionValue;
import com.brabeza.FilterCondition;

/** Applies the choice of the outline level combo of a filter toolbar. */
class LevelComboListener extends AbstractAction {
    private static final int SUMMARY = 7;
    private static final int OUTLINE_LEVEL = 8;

    final FilterToolBar owner;

    LevelComboListener(FilterToolBar owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JComboBox combo = (JComboBox) e.getSource();
        String level = FilterToolBar.choiceOf(owner, combo, FilterToolBar.LEVEL_ANY);
        if (level == null) {
            return;
        }
        LinkedList<FilterCondition> conditions = new LinkedList<FilterCondition>();
        if (level.equals(FilterToolBar.LEVEL_NONE)) {
            conditions.add(new FilterCondition(SUMMARY, ConditionValue.EQUALS, Boolean.FALSE, null, true));
        } else if (!level.equals(FilterToolBar.LEVEL_ANY)) {
            // For example, choosing "2" keeps rows whose outline level is at most 2. A choice that
            // is not a number makes Integer.valueOf throw NumberFormatException.
            conditions.add(new FilterCondition(OUTLINE_LEVEL, ConditionValue.IS_LESS_THAN_OR_EQUAL_TO,
                    Integer.valueOf(level), null, true));
        }
        // An empty list is still passed, so choosing LEVEL_ANY reaches applyFilterFor too.
        FilterToolBar.applyFilterFor(owner, ColumnGroup.LEVEL, conditions, combo.getSelectedIndex());
    }
}
