/*
 * Holds the child chart elements grouped under one owner element, plus the rectangle they occupy;
 * a group's identity comes from its owner alone.
 */
package com.brabeza.ui;

import java.awt.Rectangle;
import java.util.ArrayList;

public class ChartElementGroup
{
    private ChartElement owner;
    /**
     * Null until setBounds is called.
     */
    private Rectangle bounds;
    private ArrayList<ChartElement> children;

    public ChartElementGroup(ChartElement owner)
    {
        this.owner = owner;
        children = new ArrayList<ChartElement>();
    }

    public void addChild(ChartElement child)
    {
        children.add(child);
    }

    public Rectangle getBounds()
    {
        return bounds;
    }

    public void setBounds(Rectangle bounds)
    {
        this.bounds = bounds;
    }

    /**
     * Returns the live list, so changes made by callers alter this group's children.
     */
    public ArrayList<ChartElement> getChildren()
    {
        return children;
    }

    /**
     * Equality and hashCode use only owner, so groups with the same owner match even when their
     * bounds or children differ; two groups with null owners also match.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChartElementGroup that = (ChartElementGroup) o;

        if (owner != null ? !owner.equals(that.owner) : that.owner != null) return false;

        return true;
    }

    public int hashCode() {
        return owner != null ? owner.hashCode() : 0;
    }
}
