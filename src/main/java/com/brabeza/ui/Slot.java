/*
 * Contract for a position that holds an account item and an index, gives access to current and
 * default items, and reports whether it is selected.
 */
package com.brabeza.ui;

import com.brabeza.Account;

public interface Slot {

    void setItem(Object item);


    void setIndex(int index);

    Account getItem();

    int getIndex();


    /**
     * Get current item
     */
    public Account getCurrentItem();


    /**
     * Get default item
     */
    public Account getDefaultItem();

    boolean isSelected();

}
