/*
 * A two-pane table view in a split pane: the main task table on the left and a row header table on
 * the right, the two sharing one vertical scroll bar. A level from 0 to 4, raised and lowered
 * through setEnabled or the increase and decrease methods, is pushed to the header panel and the
 * row header columns. Copy and select-all go to whichever table has a selection. buildLayout must
 * run before any other method, since it creates every component the others use.
 */
package com.brabeza.ui;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JViewport;
import javax.swing.ToolTipManager;
import javax.swing.table.AbstractTableModel;

import com.brabeza.Account;
import com.brabeza.Command;
import com.brabeza.Context;

public class SplitTablePanel implements Component2, Counter, SelectionActions, DataFileHandler {

    /**
     * Left table; its model is cast to TaskUsageTableModel.
     */
    private TaskUsageTable mainTable = null;
    /**
     * Right table, shown without its own table header.
     */
    private CopyableTable rowHeaderTable = null;
    /**
     * Stands in place of the right table's header and is told each level change.
     */
    private ColumnHeaderPanel headerPanel = null;

    private JSplitPane splitPane = null;

    /**
     * Kept between 0 and 4 by increaseLevel and decreaseLevel; also returned by size.
     */
    private int level = 0;
    /**
     * Main table's model, captured once in buildLayout and returned by getModel2.
     */
    private TaskUsageTableModel model = null;

    /**
     * Returns the primary data table component
     *
     * @return the main TaskUsageTable
     */
    public TaskUsageTable getMainTable() {
        return mainTable;
    }

    /**
     * Returns the row header table
     *
     * @return the row header CopyableTable
     */
    public CopyableTable getRowHeaderTable() {
        return rowHeaderTable;
    }

    public void buildLayout() {
        // Read once at the start of the build.
        boolean trace = TaskUsageTableModel.traceEnabled;
        mainTable = new TaskUsageTable(this);

        model = (TaskUsageTableModel) mainTable.getModel();

        JScrollPane mainScrollPane =
            new JScrollPane(mainTable);
        // The main pane never shows its own vertical bar; that bar is handed to the right pane
        // below.
        mainScrollPane.setVerticalScrollBarPolicy(JScrollPane.
                                                  VERTICAL_SCROLLBAR_NEVER);

        JViewport mainHeaderViewport = new JViewport();

        // Setting the header through a separate viewport keeps the main table's column header
        // fixed above its pane.
        mainHeaderViewport.setView(mainTable.getTableHeader());
        mainScrollPane.setColumnHeader(mainHeaderViewport);

        rowHeaderTable = new CopyableTable(this);

        JPanel panel = new JPanel(new BorderLayout());

        // Placed in a BorderLayout panel under the constraint held in strings[0].
        panel.add(rowHeaderTable, strings[0]);

        JScrollPane rowScrollPane = new JScrollPane(panel);

        // Both panes always show a horizontal bar, so both viewports lose the same height and rows
        // stay lined up.
        rowScrollPane.setHorizontalScrollBarPolicy(
            JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        mainScrollPane.setHorizontalScrollBarPolicy(JScrollPane.
            HORIZONTAL_SCROLLBAR_ALWAYS);
        // With the header removed, headerPanel is set as the right pane's column header in its
        // place.
        rowHeaderTable.setTableHeader(null);

        JViewport rowHeaderViewport = new JViewport();

        headerPanel = new ColumnHeaderPanel();

        rowHeaderViewport.setView(headerPanel);
        rowScrollPane.setColumnHeader(rowHeaderViewport);

        // Both panes scroll vertically with the main table's scroll bar
        JScrollBar sb = mainScrollPane.getVerticalScrollBar();

        rowScrollPane.setVerticalScrollBar(sb);

        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, mainScrollPane,
                                   rowScrollPane);
        // Extra width is shared equally; the divider starts 500 pixels from the left.
        splitPane.setResizeWeight(0.5d);
        splitPane.setDividerLocation(500);

        // Tooltips stay up for 60000 ms, that is 60 seconds, before closing.
        ToolTipManager.sharedInstance().setDismissDelay(60000);
        ToolTipManager.sharedInstance().registerComponent(mainTable);
        // With tracing on, each build flips MainWindow.debug.
        if (trace) {
            MainWindow.debug = !MainWindow.debug;
        }

    }

    public void loadData(Command command) {
        TaskUsageTableModel mainModel =
            (TaskUsageTableModel) mainTable.getModel();

        // Hands the command to the main model with null as the second argument.
        mainModel.onDataChanged(command, null);
    }

    /**
     * Redraws the main table, then pushes the current level to the header panel and the row header
     * columns.
     */
    public void refreshViews() {
        mainTable.revalidate();
        mainTable.repaint();
        headerPanel.updateLevel(level);
        rowHeaderTable.rebuildColumns(level);
    }

    @Override
    public int getRow() {
        // A fixed value of 3.
        return 3;
    }

    @Override
    public JComponent getComponent() {
        return splitPane;
    }

    public AbstractTableModel getModel2() {
        return model;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            decreaseLevel();
            if (!TaskUsageTableModel.traceEnabled) {
                return;
            }
        }
        increaseLevel();
    }

    public void decreaseLevel() {
        // At 0 there is no change and the views are left alone.
        if (level != 0) {
            level--;
            this.headerPanel.updateLevel(level);
            rowHeaderTable.rebuildColumns(level);
        }
    }

    public void increaseLevel() {
        // At 4 there is no change; for example, from 3 one call reaches 4 and a second does
        // nothing.
        if (level != 4) {
            level++;
            this.headerPanel.updateLevel(level);
            rowHeaderTable.rebuildColumns(level);
        }
    }

    @Override
    public void copySelection() {
        // 0 means no selection in either table: a dialog is shown and nothing is copied.
        int kind = selectionKind();
        if (0 == kind) {
            Messages.showDialog(20, strings[1]);
            return;
        }
        if (1 == kind) {
            mainTable.copySelectionToClipboard();
            // With tracing on, a main table selection copies both tables.
            if (!TaskUsageTableModel.traceEnabled) {
                return;
            }
        }
        rowHeaderTable.copySelectionToClipboard();
    }

    @Override
    public void selectAll() {
        // Only a selection in the row header alone selects all there; in every other case the main
        // table is selected.
        if (2 == selectionKind()) {
            rowHeaderTable.selectAll();
            if (!TaskUsageTableModel.traceEnabled) {
                return;
            }
        }
        mainTable.selectAll();
    }

    /**
     * Needs both rows and columns selected in a table; the main table wins when both have one,
     * giving 1, then 2 for the row header, else 0.
     */
    private int selectionKind() {
        int cntC = this.mainTable.getSelectedColumnCount();
        int cntM = this.mainTable.getSelectedRowCount();
        int cntRC = this.rowHeaderTable.getSelectedColumnCount();
        int cntRH = this.rowHeaderTable.getSelectedRowCount();
        boolean mainSelected = (cntC > 0) && (cntM > 0);
        boolean rowSelected = (cntRC > 0) && (cntRH > 0);
        if (mainSelected) {
            return 1;
        }
        if (rowSelected) {
            return 2;
        }
        return 0;
    }

    @Override
    public Context getModel4() {
        return null;
    }

    @Override
    public int size() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
        refreshViews();
    }

    public void refreshRowTable() {
        this.rowHeaderTable.revalidate();
        this.rowHeaderTable.repaint();
    }

    public JPanel getHeaderPanel() {
        return headerPanel;
    }

    public void applyAccount(Account account) {
        
    }

    /**
     * strings[0] is the layout constraint for the row header table, strings[1] the text of the
     * empty-selection dialog.
     */
    private static final String[] strings = {
        decode("\u0011\u0013NB"),
        decode("0\u001fXA'h\u0015RF-h\u0018RB</\u0018Z")
    };

    /** Reverses the XOR masking of the embedded string literals. */
    private static String decode(String masked) {
        // Same position-based XOR unmasking as in SetupDialogs, with its own five keys, repeating
        // every five characters.
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 70;
                    break;
                case 1:
                    key = 118;
                    break;
                case 2:
                    key = 61;
                    break;
                case 3:
                    key = 54;
                    break;
                default:
                    key = 84;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
