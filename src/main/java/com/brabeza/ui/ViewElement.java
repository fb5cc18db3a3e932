package com.brabeza.ui;

/**
 * A view that MainWindow can show; the methods are those of Component2.
 */
public interface ViewElement {
}
