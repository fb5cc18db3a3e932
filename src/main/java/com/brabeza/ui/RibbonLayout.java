/*
 * Places the six groups of a GroupController side by side at full height. When the width is short,
 * groups are collapsed from the right: each collapsed group is taken out of the container and its
 * popupButton is put in its place. A group is swapped back once there is room again. The preferred
 * size has all groups expanded and the minimum size has all six collapsed.
 */
package com.brabeza.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the groups of the ribbon (GroupController) out from left to right. When the
 * width is short, the groups from the right on are replaced by their drop-down buttons.
 */
class RibbonLayout implements LayoutManager {
    /**
     * The parent must be a GroupController whose panels 0 to 5 are BasePanels; group casts without
     * checks.
     */
    private static final int GROUPS = 6;

    /**
     * layoutContainer adds and removes the components itself, so these calls need no bookkeeping.
     */
    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container parent) {
        return size(parent, 0);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return size(parent, GROUPS);
    }

    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        int available = parent.getWidth() - insets.left - insets.right;
        int height = parent.getHeight() - insets.top - insets.bottom;
        int collapsed = 0;
        // size includes the insets, so they are subtracted before comparing. Example: with 900
        // pixels of groups and 700 available, one group after another collapses until the sum fits
        // or all six are collapsed.
        while (collapsed < GROUPS && size(parent, collapsed).width - insets.left - insets.right > available) {
            collapsed++;
        }
        int x = insets.left;
        for (int i = 0; i < GROUPS; i++) {
            BasePanel group = group(parent, i);
            Component shown = i < GROUPS - collapsed ? group : group.popupButton;
            Component hidden = shown == group ? group.popupButton : group;
            // The hidden component is removed and the shown one added, so only one of each pair is
            // ever in the container.
            if (hidden.getParent() == parent) {
                parent.remove(hidden);
            }
            if (shown.getParent() != parent) {
                parent.add(shown);
            }
            int width = shown.getPreferredSize().width;
            shown.setBounds(x, insets.top, width, height);
            x += width;
        }
    }

    /** the size of the ribbon when the last {@code collapsed} groups show only their buttons */
    private Dimension size(Container parent, int collapsed) {
        Insets insets = parent.getInsets();
        int width = insets.left + insets.right;
        int height = 0;
        for (int i = 0; i < GROUPS; i++) {
            BasePanel group = group(parent, i);
            Dimension size = (i < GROUPS - collapsed ? group : group.popupButton).getPreferredSize();
            width += size.width;
            height = Math.max(height, size.height);
        }
        return new Dimension(width, height + insets.top + insets.bottom);
    }

    private BasePanel group(Container parent, int index) {
        return (BasePanel) ((GroupController) parent).getPanel(index);
    }
}
