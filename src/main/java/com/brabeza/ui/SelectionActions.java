/*
 * The two selection commands a view offers: copy its selection and select everything.
 */
package com.brabeza.ui;

public interface SelectionActions {
    void copySelection();
    void selectAll();
}
