package com.brabeza.ui;

/**
 * Fixed sizes shared by panels.
 */
class LayoutMetrics {
    /** width of the button row above the table of view 4 */
    static int panelWidth = 2000;
}
