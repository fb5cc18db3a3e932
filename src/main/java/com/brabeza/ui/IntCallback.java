/*
 * A single-method callback that is handed a new int value.
 */
package com.brabeza.ui;

public interface IntCallback {
    void valueChanged(int value);
}
