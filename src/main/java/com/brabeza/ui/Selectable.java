package com.brabeza.ui;

import com.brabeza.Account;

/**
 * A view that can show a given task.
 */
public interface Selectable {
    void onSelect(Account item);
}
