package com.brabeza.ui;

/** Is told by the EventRegistry when the timeline settings change. */
public interface ToolBarListener {
    void setOrientation(Orientation orientation);

    void setCheckBoxSelected(boolean checked);
}
