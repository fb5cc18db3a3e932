package com.brabeza.ui;

public interface Visitor
{
    /**
     * Visits the given Slot.
     *
     * @param slot the Slot that will be visited
     */
    void visit(Slot slot);
}
