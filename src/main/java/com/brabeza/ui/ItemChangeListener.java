package com.brabeza.ui;

/**
 * A view whose rows can be exported to a file.
 */
public interface ItemChangeListener {
    /**
     * @param fileType 0 for an HTML table, 1 for a delimited (CSV) file
     */
    void exportData(int fileType);
}
