/*
 * Shows the resource rows of a DataModel, each followed by its assignment rows, and copies
 * selected cells to the clipboard. The constructor builds each column by hand from WIDTHS with one
 * shared renderer. That renderer asks the model for the row's item: non-assignment rows are drawn
 * bold, and assignment rows are plain with an indented first column. Releasing the mouse over the
 * table clears the owner's detail table selection. The static copyCells works on any JTable and is
 * used by copySelection for this one.
 */
package com.brabeza.ui;

import java.awt.Component;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import com.brabeza.Assignment;
import com.brabeza.MoneyAmount;

/**
 * The left table of Resource Usage: the resources in bold, each followed by its indented assignments.
 */
public class MainTable extends JTable {
    /**
     * Pixel widths by model column index; the column loop reads WIDTHS[i] for every model column,
     * so the model may have at most two columns.
     */
    private static final int[] WIDTHS = { 220, 80 };

    private final DataPanel owner;

    public MainTable(DataPanel owner) {
        this.owner = owner;
        DataModel model = new DataModel();
        // Set before setModel so the model change builds no default columns; the loop below then
        // adds each column with its width and the shared renderer.
        setAutoCreateColumnsFromModel(false);
        setModel(model);
        setRowHeight(19);
        setGridColor(ButtonFactory.backgroundColor);
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        setCellSelectionEnabled(true);
        getTableHeader().setReorderingAllowed(false);
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
                // The renderer returns itself for every cell, so font, alignment and border are
                // set again on each call after super sets text and selection colours; leaving one
                // out would carry the previous cell's value over.
                super.getTableCellRendererComponent(table, value, selected, focused, row, column);
                boolean assignment = ((DataModel) table.getModel()).getItem(row) instanceof Assignment;
                setFont(getFont().deriveFont(assignment ? Font.PLAIN : Font.BOLD));
                setHorizontalAlignment(0 == column ? LEFT : RIGHT);
                // Only the first column of an assignment row gets a 15-pixel left inset: an
                // assignment in column 0 gets 15, and a resource row or column 1 gets 0.
                setBorder(BorderFactory.createEmptyBorder(0, (assignment && 0 == column) ? 15 : 0, 0, 0));
                return this;
            }
        };
        for (int i = 0; i < model.getColumnCount(); i++) {
            TableColumn column = new TableColumn(i, WIDTHS[i], renderer, null);
            column.setHeaderRenderer(MainWindow.instance.getDefaultRenderer());
            addColumn(column);
        }
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {
                // Any mouse release on this table empties the owner's detail table selection.
                MainTable.this.owner.getDetailTable().clearSelection();
            }
        });
    }

    public void copySelection() {
        copyCells(this);
    }

    /**
     * Copies the selected cells of a table to the clipboard, tab-separated, one line per row.
     * Only a contiguous block of cells is copied.
     */
    static void copyCells(JTable table) {
        int[] rows = table.getSelectedRows();
        int[] columns = table.getSelectedColumns();
        if (0 == rows.length || 0 == columns.length) {
            Messages.showDialog(20, "views.copy.nothing");
            return;
        }
        // The selected indexes come back ascending, so a block is contiguous only if count minus
        // one equals last minus first: rows {2,3,4} give 2 == 2, while {2,3,5} give 2 != 3 and are
        // refused.
        if (rows.length - 1 != rows[rows.length - 1] - rows[0] || columns.length - 1 != columns[columns.length - 1] - columns[0]) {
            Messages.showDialog(20, "views.copy.contiguous");
            return;
        }
        StringBuffer text = new StringBuffer();
        for (int row : rows) {
            for (int j = 0; j < columns.length; j++) {
                Object value = table.getValueAt(row, columns[j]);
                // Dates use the shared date format and money amounts are written as Duration text;
                // a null cell adds nothing but still gets its tab, which keeps the columns
                // aligned.
                if (value instanceof Date) {
                    text.append(DateFormats.formatCurrentDate((Date) value));
                } else if (value instanceof MoneyAmount) {
                    text.append(new Duration((MoneyAmount) value).getText());
                } else if (null != value) {
                    text.append(value);
                }
                // Tabs go only between cells, and every row, the last included, ends with a
                // newline.
                if (j < columns.length - 1) {
                    text.append("\t");
                }
            }
            text.append("\n");
        }
        StringSelection selection = new StringSelection(text.toString());
        // The same StringSelection serves as the contents and as their clipboard owner.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
    }
}
