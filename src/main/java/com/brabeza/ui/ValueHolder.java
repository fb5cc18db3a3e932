/*
 * Holds an optional Account for a MainWindow owner, with a flag that marks it as set.
 */
package com.brabeza.ui;

import com.brabeza.Account;

public class ValueHolder {
    final MainWindow owner;
    protected boolean hasValue;
    protected Account value;

    protected ValueHolder(MainWindow appContext) {
        owner = appContext;
        hasValue = false;
        value = null;
    }

    public void setValue(Account account) {
        hasValue = true;
        value = account;
    }

    public boolean isSet() {
        // Both must hold, so setValue(null) raises the flag but isSet stays false.
        return (value != null) && hasValue;
    }

    public Account getValue() {
        return value;
    }

    /**
     * Returns the holder to its constructed state.
     */
    public void clearValue() {
        value = null;
        hasValue = false;
    }
}
