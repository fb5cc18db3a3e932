/*
 * Header and footer layout for printed pages in which every query reports disabled, absent or zero
 * height. It still builds three header cells and nine footer cells up front, so each getter
 * returns a non-null object.
 */
package com.brabeza.ui;

/**
 * The header and footer of printed pages. The settings define no header and no footer,
 * so the document is disabled and its cells are empty.
 */
public class Document {
    private final NodeInfo headerLeft = new NodeInfo(this);
    private final NodeInfo headerCenter = new NodeInfo(this);
    private final NodeInfo headerRight = new NodeInfo(this);
    /**
     * Index is column * 3 + row: 0 to 2 are left, 3 to 5 center and 6 to 8 right, each top,
     * middle, bottom. For example, center bottom is 3 + 2 = 5.
     */
    private final WorkItemInfo[] footer = new WorkItemInfo[9];

    public Document() {
        // Filled in the constructor so that no footer getter returns null.
        for (int i = 0; i < footer.length; i++) {
            footer[i] = new WorkItemInfo(this);
        }
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean hasHeader() {
        return false;
    }

    public boolean hasFooter() {
        return false;
    }

    public boolean hasSides() {
        return false;
    }

    public int getHeaderHeight() {
        return 0;
    }

    public int getFooterHeight() {
        return 0;
    }

    public int getSideHeight() {
        return 0;
    }

    public NodeInfo getHeaderLeft() {
        return headerLeft;
    }

    public NodeInfo getHeaderCenter() {
        return headerCenter;
    }

    public NodeInfo getHeaderRight() {
        return headerRight;
    }

    public WorkItemInfo getFooterLeftTop() {
        return footer[0];
    }

    public WorkItemInfo getFooterLeftMiddle() {
        return footer[1];
    }

    public WorkItemInfo getFooterLeftBottom() {
        return footer[2];
    }

    public WorkItemInfo getFooterCenterTop() {
        return footer[3];
    }

    public WorkItemInfo getFooterCenterMiddle() {
        return footer[4];
    }

    public WorkItemInfo getFooterCenterBottom() {
        return footer[5];
    }

    public WorkItemInfo getFooterRightTop() {
        return footer[6];
    }

    public WorkItemInfo getFooterRightMiddle() {
        return footer[7];
    }

    public WorkItemInfo getFooterRightBottom() {
        return footer[8];
    }

    /**
     * Fills the page-dependent cells; there are none.
     */
    public void setPage(int pageCount, int pageIndex) {
    }
}
