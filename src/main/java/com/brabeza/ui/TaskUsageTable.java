/*
 * Shows task and assignment rows from a TaskUsageTableModel, with columns built from the model's
 * own column definitions. A click on a task's Name cell becomes an expand or collapse of that
 * task. refresh redraws this table and asks the host panel to redraw its row table as well.
 */
package com.brabeza.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

import com.brabeza.Account;

/**
 * The left table of Task Usage: each task followed by its assignments; a click on the Name
 * cell of a task shows or hides its assignments and subtasks.
 */
public class TaskUsageTable extends JTable {
    private final SplitTablePanel host;

    public TaskUsageTable(SplitTablePanel host) {
        this.host = host;
        final TaskUsageTableModel model = new TaskUsageTableModel(this);
        // Set before setModel so that JTable creates no columns of its own. The loop below then
        // adds each column exactly once, with its width and the shared renderer.
        setAutoCreateColumnsFromModel(false);
        setModel(model);
        setRowHeight(19);
        setGridColor(ButtonFactory.backgroundColor);
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        setCellSelectionEnabled(true);
        getTableHeader().setReorderingAllowed(false);
        StyledTableCellRenderer renderer = new StyledTableCellRenderer(model);
        for (int i = 0; i < model.getColumnCount(); i++) {
            Column definition = model.getColumn(i);
            TableColumn column = new TableColumn(definition.modelIndex, definition.width, renderer, null);
            column.setHeaderValue(definition.title);
            column.setHeaderRenderer(MainWindow.instance.getDefaultRenderer());
            addColumn(column);
        }
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int row = rowAtPoint(e.getPoint());
                int column = columnAtPoint(e.getPoint());
                // The view column is converted because each column is added with its modelIndex,
                // and only model column 1 reacts. A row whose item is not an Account ignores the
                // click.
                if (row > -1 && column > -1 && 1 == convertColumnIndexToModel(column) && model.getItemAt(row) instanceof Account) {
                    model.toggleExpanded(((Account) model.getItemAt(row)).getId());
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                TaskUsageTable.this.host.getRowHeaderTable().clearSelection();
            }
        });
    }

    /**
     * Shows the rows after a task was expanded or collapsed.
     */
    public void refresh() {
        revalidate();
        repaint();
        host.refreshRowTable();
    }

    public void copySelectionToClipboard() {
        MainTable.copyCells(this);
    }
}
