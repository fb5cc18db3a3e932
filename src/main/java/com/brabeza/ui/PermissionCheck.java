package com.brabeza.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * The mouse handling of a task table: the cursor over clickable columns, a click on the
 * Name cell expands or collapses the row, a double click (a single one in single-click
 * mode) follows the cell.
 */
public class PermissionCheck implements MouseListener, MouseMotionListener {
    private final TableInteractionHandler handler;

    public PermissionCheck(TableInteractionHandler handler) {
        this.handler = handler;
    }

    /**
     * @return false: filters are loaded without restriction
     */
    public static boolean isAllowed() {
        return false;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // Stops when handler.onMousePressed returns false, and for any button other than the left
        // one.
        if (!handler.onMousePressed(e) || MouseEvent.BUTTON1 != e.getButton()) {
            return;
        }
        TableView table = handler.getTable();
        EntryTableModel model = handler.getEntryModel();
        int row = table.rowAtPoint(e.getPoint());
        int column = table.columnAtPoint(e.getPoint());
        // rowAtPoint and columnAtPoint return -1 outside the cells.
        if (row < 0 || column < 0) {
            return;
        }
        // Acts on press; mouseClicked is empty. A single click that toggles nothing falls through
        // to the second case, which still fires when isRibbonToggled holds.
        if (1 == e.getClickCount() && TableActions.toggleRow(model, table, row, column)) {
            model.fireTableDataChanged();
        } else if (2 == e.getClickCount() || MainWindow.isRibbonToggled(e)) {
            // Row and column are turned from view indices into model indices before activate gets
            // them.
            TableActions.activate(model, model.toModelRow(row), table.convertColumnIndexToModel(column), handler,
                    MainWindow.getFilePath());
        }
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        handler.updateCursor(e);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        handler.onMouseExited(e);
    }

    @Override
    public void mouseDragged(MouseEvent e) {
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }
}
