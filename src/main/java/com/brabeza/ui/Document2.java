package com.brabeza.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

/**
 * A view document: the task tab to show and the filter to apply to it. The filter is
 * either a filter expression, a list of task ids, or the selections of a filter toolbar.
 */
public class Document2 {
    private String tabName = null;
    private String name = null;
    private String text = null;
    private Collection<Integer> ids = null;
    private ArrayList<String> selectedValues = null;
    private ArrayList<Integer> selectedIndexes = null;
    private boolean modified = false;
    private boolean customized = false;

    /**
     * @param tabName the title of the tab
     * @param filter  a filter expression
     */
    public Document2(String tabName, String filter) {
        this.tabName = tabName;
        this.name = filter;
        this.text = filter;
    }

    /**
     * @param tabName    the title of the tab
     * @param selections the ids of the tasks to show
     */
    public Document2(String tabName, LinkedList selections) {
        this.tabName = tabName;
        this.name = tabName;
        this.ids = selections;
    }

    /**
     * The state of a filter toolbar.
     */
    public Document2(String name, ArrayList<String> values, ArrayList<Integer> indexes, boolean modified, boolean customized) {
        this.name = name;
        this.selectedValues = new ArrayList<String>(values);
        this.selectedIndexes = indexes;
        this.modified = modified;
        this.customized = customized;
    }

    public String getTabName() {
        return tabName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the names of the filters the document stands for
     */
    public Collection<String> getNames() {
        return Collections.singletonList(name);
    }

    public boolean hasSelection() {
        return hasIds();
    }

    public boolean hasIds() {
        return null != ids && !ids.isEmpty();
    }

    public Collection<Integer> getIds() {
        return ids;
    }

    public boolean hasText() {
        return null != text && text.length() > 0;
    }

    public String getText() {
        return text;
    }

    public ArrayList<String> getSelectedValues() {
        return selectedValues;
    }

    public ArrayList<Integer> getSelectedIndexes() {
        return selectedIndexes;
    }

    public boolean isModified() {
        return modified;
    }

    /**
     * @return true when the toolbar's selections are not customized
     */
    public boolean isDefault() {
        return !customized;
    }

    public void update(ArrayList<String> values, ArrayList<Integer> indexes) {
        selectedValues = new ArrayList<String>(values);
        selectedIndexes = indexes;
    }
}
