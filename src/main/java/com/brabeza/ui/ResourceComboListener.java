package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.util.LinkedList;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;

import com.brabeza.FilterCondition;

/** Applies the choice of the resource combo of a filter toolbar: a resource name, or a group of resources. */
class ResourceComboListener extends AbstractAction {
    final FilterToolBar owner;

    ResourceComboListener(FilterToolBar owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JComboBox combo = (JComboBox) e.getSource();
        String resource = FilterToolBar.choiceOf(owner, combo, FilterToolBar.RESOURCE_ANY);
        if (resource == null) {
            return;
        }
        LinkedList<FilterCondition> conditions = null;
        if (!resource.equals(FilterToolBar.RESOURCE_ANY)) {
            conditions = FilterToolBar.parseFilterFor(owner, resource);
        }
        FilterToolBar.applyFilterFor(owner, ColumnGroup.RESOURCE, conditions, combo.getSelectedIndex());
    }
}
