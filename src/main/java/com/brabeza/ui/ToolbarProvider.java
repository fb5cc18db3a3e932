package com.brabeza.ui;

import javax.swing.JToolBar;

/**
 * A view that brings its own tool bars; the main window shows them while the view is active.
 */
public interface ToolbarProvider {
    /**
     * These are the bars the main window shows while this view is active.
     */
    JToolBar[] getToolBars();
}
