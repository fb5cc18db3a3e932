package com.brabeza.ui;

/**
 * A view that can switch between display modes.
 */
public interface ModalView {
    void setMode(int mode);
}
