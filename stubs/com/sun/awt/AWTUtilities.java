/*
 * Stand-in for com.sun.awt.AWTUtilities, which Java 17 no longer has:
 * the window opacity calls go to java.awt.Window's own opacity.
 */
package com.sun.awt;

import java.awt.Window;

public final class AWTUtilities {
    private AWTUtilities() {
    }

    public static float getWindowOpacity(Window window) {
        return window.getOpacity();
    }

    public static void setWindowOpacity(Window window, float opacity) {
        window.setOpacity(opacity);
    }
}
