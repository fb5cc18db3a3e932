package com.brabeza.ui;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

/**
 * A tool tip that stays visible for a given time.
 */
public class TimedToolTip extends JToolTip {
    /**
     * @param seconds how long the tool tips stay visible
     */
    public void setDelay(int seconds) {
        ToolTipManager.sharedInstance().setDismissDelay(seconds * 1000);
    }
}
