package com.brabeza.ui;

import java.util.Date;

import com.brabeza.MoneyAmount;

/**
 * The texts and state of a task's box in the network diagram.
 */
public class ComponentModel {
    private final GraphNode node;
    private final GraphLayoutPanel owner;

    public ComponentModel(GraphNode node, GraphLayoutPanel owner) {
        this.node = node;
        this.owner = owner;
    }

    public Integer getId() {
        return node.id;
    }

    /** Name */
    public String getTitle() {
        return (String) node.task.getValue(1);
    }

    /** Start */
    public String getUpperLeftText() {
        return formatDate(node.task.getValue(2));
    }

    /** ID */
    public String getUpperRightText() {
        return String.valueOf(node.task.getValue(0));
    }

    /** Finish */
    public String getLowerLeftText() {
        return formatDate(node.task.getValue(3));
    }

    /** Duration */
    public String getLowerRightText() {
        return new Duration((MoneyAmount) node.task.getValue(4)).getText();
    }

    /** Resource names */
    public String getDetailText() {
        return (String) node.task.getValue(6);
    }

    /** % complete */
    public int getProgress() {
        Number n = (Number) node.task.getValue(5);
        // A missing value counts as 0 percent, and intValue drops any fraction.
        return n != null ? n.intValue() : 0;
    }

    /** critical */
    public boolean isHighlighted() {
        // Only a stored Boolean.TRUE highlights; null or any other value does not.
        return Boolean.TRUE.equals(node.task.getValue(189));
    }

    /** the task shown in the detail view */
    public boolean isSelected() {
        // Compares by reference, so an equal but distinct task object is not treated as selected.
        return node.task == owner.getItem();
    }

    /** the date of a milestone's box */
    public String getSummary() {
        return getUpperLeftText();
    }

    /** the ID in a milestone's box */
    public String getDetail() {
        return getUpperRightText();
    }

    public Integer getSelectedIndex() {
        return getId();
    }

    private static String formatDate(Object date) {
        // A null date shows as empty text.
        return date != null ? DateFormats.formatDefault((Date) date) : "";
    }
}
