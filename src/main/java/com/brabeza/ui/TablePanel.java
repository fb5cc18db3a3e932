/*
 * Builds one tab from a Context: a TableView of entries and a GanttChartPanel sit in a horizontal
 * split and share one vertical scroll bar, with a Ruler timescale above the chart. The ruler draws
 * from the same DateRangePeriod that drives the chart. Data comes in through loadData, which
 * applies the column settings on the first load, loads entries through the filter toolbar and
 * fires a data change. Any model change reaches setModified, which rebuilds the chart and ruler,
 * and filter, zoom and level changes all run through updateTimescale. Popup menus and the inner
 * Handler cover column edits, annotations, row clicks, the cursor and row expansion.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import com.brabeza.Account;
import com.brabeza.ColumnDef;
import com.brabeza.ColumnSpec;
import com.brabeza.ColumnSpecSet;
import com.brabeza.Command;
import com.brabeza.Context;
import com.brabeza.spv.data.shadowData.AnnotationsUtils;

/**
 * One task tab: the task sheet of a view definition (Context) beside its Gantt chart, with
 * a filter toolbar. The menu of the column headers inserts and hides columns, the menu of a
 * row edits the task's annotation.
 */
public class TablePanel implements Component2, SelectionHandler, SelectionActions, DataFileHandler, Counter {
    public static boolean debugFlag = false;
    public static boolean singleStep = false;
    public static boolean flowFlag = false;
    public static boolean useColumnNames = false;
    public static boolean ENABLED = false;
    public static boolean active = false;

    private final Context context;
    final TableView table;
    private final DateRangePeriod timeline;
    private final GanttChartPanel chart;
    private final Ruler ruler;
    private final FilterToolBar filterToolBar;
    private final JSplitPane splitPane;
    /**
     * Null until applySettings runs; while it is null, columns come from the table model only and
     * the header menu is not offered.
     */
    private ColumnSpecSet specs = null;
    /**
     * Ids of the rows that were expanded at the last storeExpansion; null means there is nothing
     * to restore.
     */
    private LinkedList<Integer> expansion = null;

    public TablePanel(Context context) {
        this.context = context;
        table = new TableView();
        // The timeline starts at day periods; setLevel and setEnabled move it to other period
        // types later.
        timeline = new DateRangePeriod(DateRangePeriod.PERIOD_DAY);
        chart = new GanttChartPanel(this);
        chart.taskTable = table;
        chart.init();
        ruler = new Ruler(timeline);
        filterToolBar = new FilterToolBar(context.getName(), this, getModel());
        // This runs before any settings exist, so the first columns are the model's own, through
        // columnSpecOf.
        fillColumns();

        JScrollPane tableScroll = new JScrollPane(table);
        // The table has no vertical bar of its own because its scroll bar is handed to the chart
        // pane below, so rows in both panes scroll together.
        tableScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        tableScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        JScrollPane chartScroll = new JScrollPane(chart);
        chartScroll.setColumnHeaderView(ruler);
        chartScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        chartScroll.setVerticalScrollBar(tableScroll.getVerticalScrollBar());
        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tableScroll, chartScroll);
        // Extra width is shared evenly between the table and the chart, and the divider starts 500
        // pixels from the left.
        splitPane.setResizeWeight(0.5d);
        splitPane.setDividerLocation(500);

        // Clicks and mouse movement on the sheet pass through PermissionCheck before they reach
        // Handler.
        PermissionCheck mouseHandler = new PermissionCheck(new Handler());
        table.addMouseListener(mouseHandler);
        table.addMouseMotionListener(mouseHandler);
        // The popup trigger arrives on press on some platforms and on release on others, so both
        // events call showMenu, which ignores every event that is not a trigger.
        MouseAdapter menuHandler = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                showMenu(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                showMenu(e);
            }
        };
        table.addMouseListener(menuHandler);
        table.getTableHeader().addMouseListener(menuHandler);
        // Each model change marks the chart modified, so loads, filtering and expansion changes
        // all rebuild the chart.
        getModel().addTableModelListener(new TableModelListener() {
            @Override
            public void tableChanged(TableModelEvent e) {
                setModified(true);
            }
        });
    }

    /**
     * Shows the menu of a column header (insert or hide a column) or of a row (annotation).
     */
    private void showMenu(MouseEvent e) {
        if (!e.isPopupTrigger()) {
            return;
        }
        JPopupMenu menu = new JPopupMenu();
        if (e.getSource() == table.getTableHeader()) {
            int column = table.columnAtPoint(e.getPoint());
            // No menu appears when the click misses every column or no column settings have been
            // applied.
            if (column < 0 || null == specs) {
                return;
            }
            // Insert gets the view column index while hide gets the model index, so the two
            // actions work in different index spaces once columns have been moved.
            menu.add(new MoveColumnAction(this, Localizer.getMessage("views.column.insert"), column));
            menu.add(new RemoveColumnAction(this, Localizer.getMessage("views.column.hide"), table.convertColumnIndexToModel(column)));
        } else {
            int row = table.rowAtPoint(e.getPoint());
            // Clicks below the last row, or on a row without an entry, show no menu.
            Account account = (row < 0) ? null : getModel().getEntryAtRow(row);
            if (null == account) {
                return;
            }
            menu.add(new AnnotationEditAction(this, Localizer.getMessage("views.annotation"), account,
                    AnnotationsUtils.getFirstAnnotation(account.getTask().getUniqueID())));
        }
        menu.show(e.getComponent(), e.getX(), e.getY());
    }

    /**
     * Shows the columns the user has chosen, with the titles and widths of the project's table.
     */
    private void fillColumns() {
        table.clearColumns();
        // Column ids come from the global visible-column preference in its order, and each is
        // resolved through columnSpecOf.
        for (int id : PrefKeys.columns().getVisible()) {
            table.addColumn(columnSpecOf(this, id));
        }
    }

    /**
     * @return the column set of the tab's table
     */
    public static ColumnSpecSet getSpecs(TablePanel tab) {
        return tab.specs;
    }

    /**
     * @return the column of the tab's table with that column id
     */
    public static ColumnSpec columnSpecOf(TablePanel tab, int modelIndex) {
        // For example, a request for column id 5 uses the spec from specs when it has one for id
        // 5; if specs is null or has no such spec, the model's column 5 is used instead.
        ColumnSpec spec = (null == tab.specs) ? null : tab.specs.getSpec(modelIndex);
        return (null != spec) ? spec : tab.getModel().getColumn(modelIndex);
    }

    /**
     * Repaints a tab after its data changed.
     */
    public static void refresh(TablePanel tab) {
        // Redraws the rows without recomputing the timescale.
        tab.refresh(false);
    }

    /**
     * @param settings the project's table settings (a ColumnSpecSet)
     */
    public void applySettings(Object settings) {
        // Settings that are not a ColumnSpecSet fail with a ClassCastException here; rebuilding
        // the columns makes the new titles and widths appear.
        specs = (ColumnSpecSet) settings;
        fillColumns();
    }

    @Override
    public void loadData(Command command) throws OutOfMemoryError, Exception {
        // Settings are applied only on the first load; later loads keep the current column set.
        if (null == specs) {
            applySettings(command.getSettings());
        }
        getModel().loadEntries(command, false, filterToolBar);
        // Firing the change also reaches the model listener, so the chart is rebuilt as well.
        getModel().fireTableDataChanged();
    }

    /**
     * Copies the selected rows as the sheet shows them: a tab between cells, a line a row.
     */
    @Override
    public void copySelection() {
        // With no selection, a dialog is shown and the clipboard is left untouched.
        if (0 == table.getSelectedRowCount()) {
            Messages.showDialog(20, "views.copy.nothing");
            return;
        }
        StringBuffer text = new StringBuffer();
        for (int row : table.getSelectedRows()) {
            for (int column = 0; column < table.getColumnCount(); column++) {
                // The text is read from the renderer component, so the copy matches what is on
                // screen, and cells whose renderer is not a JLabel copy as empty; two selected
                // rows of three columns give "a\tb\tc\n" twice.
                Component cell = table.prepareRenderer(table.getCellRenderer(row, column), row, column);
                text.append(cell instanceof JLabel ? ((JLabel) cell).getText() : "");
                text.append(column < table.getColumnCount() - 1 ? "\t" : "\n");
            }
        }
        StringSelection selection = new StringSelection(text.toString());
        // The same StringSelection acts as both the clipboard contents and its owner.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
    }

    @Override
    public void selectAll() {
        table.selectAll();
    }

    /**
     * Shows the rows after they changed; with timescale, also recomputes the dates of the chart.
     */
    public void refresh(boolean timescale) {
        if (timescale) {
            updateTimescale();
        }
        getModel().fireTableDataChanged();
    }

    /**
     * Marks the chart for rebuilding after the rows, the filter, the styles or the timescale changed.
     */
    public void setModified(boolean modified) {
        if (modified) {
            // Only true does anything: it calls setPrinting(true) on the chart, then revalidates
            // and repaints it and refreshes the ruler.
            chart.setPrinting(true);
            chart.revalidate();
            chart.repaint();
            ruler.update();
        }
    }

    private void updateTimescale() {
        // The date range is recomputed only once DateRange has a start date, but the ruler and
        // chart are redrawn either way.
        if (null != DateRange.getStartDate()) {
            timeline.updateDateRange();
        }
        ruler.update();
        setModified(true);
    }

    @Override
    public void onItemChanged(boolean reset, FilterToolBar toolbar) {
        // The filter is applied first, then the timescale and styles are updated, and only then
        // are the rows redrawn.
        table.applyFilter(reset, toolbar);
        updateTimescale();
        chart.refreshStyles();
        getModel().fireTableDataChanged();
    }

    /**
     * Selects the row of a task, and scrolls the chart to its bar.
     */
    public void showFile(Object fileId, boolean select) {
        // The task id is turned into a key index and then into a row index.
        int row = getModel().indexOfRow(getModel().indexOfKey((Integer) fileId));
        if (select) {
            // Selection happens 100 ms later on MainWindow.timer through RowSelectTask, but the
            // chart scrolls to the bar right away whether or not a row is selected.
            MainWindow.timer.schedule(new RowSelectTask(this, row), 100);
        }
        chart.scrollToTask((Integer) fileId);
    }

    /**
     * @param clear true to forget the stored expansion, false to store which rows are expanded
     */
    public void storeExpansion(boolean clear) {
        // Clearing comes first, so clear=true or a model with no selection leaves nothing stored.
        expansion = null;
        if (clear || null == getModel().getSelection()) {
            return;
        }
        expansion = new LinkedList<Integer>();
        for (int i = 0; i < getModel().getEntryCount(); i++) {
            Account entry = getModel().getEntry(i);
            // Blank entries are skipped, and only the ids of rows whose selection reports them
            // expanded are recorded.
            if (!entry.isBlank() && getModel().getSelection().isExpanded(entry.getId())) {
                expansion.add(entry.getId());
            }
        }
    }

    /**
     * Expands the rows that were expanded when the expansion was stored.
     */
    public void restoreExpansion() {
        if (null == expansion) {
            return;
        }
        for (int i = 0; i < getModel().getEntryCount(); i++) {
            Account entry = getModel().getEntry(i);
            if (!entry.isBlank()) {
                // Every non-blank row is set from the stored list, so a row expanded after the
                // store is collapsed again when the expansion is restored.
                getModel().setRowExpanded(entry.getId(), expansion.contains(entry.getId()));
            }
        }
        getModel().fireTableDataChanged();
    }

    public String getTitle() {
        return context.getName();
    }

    public Context getContext() {
        return context;
    }

    public Context getStyleContext() {
        return context;
    }

    @Override
    public Context getModel4() {
        return context;
    }

    @Override
    public int getRow() {
        return 0;
    }

    @Override
    public JComponent getComponent() {
        return splitPane;
    }

    public JComponent getView() {
        return splitPane;
    }

    public EntryTableModel getModel() {
        return table.getEntryModel();
    }

    public DateRangePeriod getTimeline() {
        return timeline;
    }

    public FilterToolBar getFilterToolBar() {
        return filterToolBar;
    }

    @Override
    public FilterToolBar getCurrentItem() {
        return filterToolBar;
    }

    public GanttChartPanel getCanvas() {
        return chart;
    }

    public Ruler getRuler() {
        return ruler;
    }

    /**
     * @return true if the Gantt chart is shown beside the table
     */
    public boolean hasDetails() {
        // Reports true only while the chart is actually displayed on screen.
        return chart.isShowing();
    }

    public JPanel getAuxTable() {
        return ruler;
    }

    public GanttChartPanel getDetailTable() {
        return chart;
    }

    public TableView getTable() {
        return table;
    }

    @Override
    public int size() {
        // Returns the timeline's period type, not a count of items.
        return timeline.getPeriodType();
    }

    @Override
    public void setLevel(int level) {
        timeline.setPeriodType(level);
        updateTimescale();
    }

    /**
     * Zooms the chart in (true) or out (false).
     */
    @Override
    public void setEnabled(boolean enabled) {
        // True steps to a smaller period and zooms in, false steps to a larger one;
        // updateTimescale then redraws the ruler and chart.
        if (enabled) {
            timeline.decreasePeriod();
        } else {
            timeline.increasePeriod();
        }
        updateTimescale();
    }

    /**
     * The clicks and the cursor of the task sheet.
     */
    private class Handler implements TableInteractionHandler {
        /**
         * Shows a task in the detail pane.
         */
        @Override
        public void select(Account account) {
            // The clicked account becomes the model's current item before view 5 opens on a
            // PageRef to the model at its current index.
            getModel().setItem(account);
            MainWindow.showView(5, new PageRef(getModel(), getModel().getIndex()));
        }

        @Override
        public EntryTableModel getEntryModel() {
            return getModel();
        }

        @Override
        public TableView getTable() {
            return table;
        }

        @Override
        public boolean onMousePressed(MouseEvent e) {
            return true;
        }

        /**
         * Shows the hand cursor over the columns a click follows.
         */
        @Override
        public boolean updateCursor(MouseEvent e) {
            int column = table.columnAtPoint(e.getPoint());
            // The hand cursor appears only when isRibbonToggled holds for the event, the pointer
            // is over a column, and that column's ColumnDef type is actionable; the column is
            // first converted to its model index.
            boolean link = MainWindow.isRibbonToggled(e) && column > -1
                    && ColumnSpec.isActionable(ColumnDef.get(table.convertColumnIndexToModel(column)).getType());
            table.setCursor(link ? MainWindow.handCursor : MainWindow.defaultCursor);
            return true;
        }

        @Override
        public boolean onMouseExited(MouseEvent e) {
            table.setCursor(MainWindow.defaultCursor);
            return true;
        }

        @Override
        public void onSelectionChanged(Integer id, boolean expanded) {
            // Expanding or collapsing a row changes which rows exist, so the whole table is
            // redrawn.
            getModel().setRowExpanded(id, expanded);
            getModel().fireTableDataChanged();
        }
    }

    /**
     * The timescale above the Gantt chart: the larger periods above, the smaller ones below.
     */
    static class Ruler extends JPanel {
        private static final int HEIGHT = 30;
        /** For each period type of the timeline: the level (0 day .. 4 year) of the upper and the lower row. */
        private static final int[] UPPER = { 1, 2, 4, 4, 4 };
        /**
         * Indexed by period type; for example, type 1 draws level 2 above level 1, and type 4 uses
         * level 4 for both rows.
         */
        private static final int[] LOWER = { 0, 1, 2, 3, 4 };
        /**
         * Level 3 has no pattern because paintRow builds quarter labels itself.
         */
        private static final String[] FORMATS = { "d", "d MMM", "MMMM yyyy", "", "yyyy" };

        private final DateRangePeriod timeline;

        Ruler(DateRangePeriod timeline) {
            this.timeline = timeline;
            setBackground(Color.WHITE);
            setFont(getFont().deriveFont(Font.PLAIN, 10f));
        }

        public void update() {
            revalidate();
            repaint();
        }

        @Override
        public Dimension getPreferredSize() {
            DateScale scale = timeline.getScaleTable();
            // The width is the scale position of the timeline's end date, or 0 before a scale
            // exists, so the ruler spans the whole chart.
            return new Dimension((null == scale) ? 0 : (int) scale.toUnits(timeline.getEndDate()), HEIGHT);
        }

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            DateScale scale = timeline.getScaleTable();
            if (null == scale) {
                return;
            }
            int type = timeline.getPeriodType();
            // For type 4, UPPER and LOWER are both 4, so only the lower row is painted.
            if (UPPER[type] != LOWER[type]) { // no larger period above the years
                paintRow(g, scale, UPPER[type], 0);
            }
            // The lower row fills the bottom half, starting at y 15.
            paintRow(g, scale, LOWER[type], HEIGHT / 2);
        }

        private void paintRow(Graphics g, DateScale scale, int level, int top) {
            // For example, top 0 gives bottom 14, and top 15 gives bottom 29.
            int bottom = top + HEIGHT / 2 - 1;
            // Ticks start at the start of the period that contains the scale's first date, and
            // continue through the timeline's end date inclusive.
            Calendar c = ColumnHeaderPanel.periodStart(scale.toDate(0), level);
            while (!c.getTime().after(timeline.getEndDate())) {
                int x = (int) scale.toUnits(c.getTime());
                // Calendar months count from 0, so May (month 4) gives 4 / 3 + 1 = Q2.
                String text = (3 == level) ? "Q" + (c.get(Calendar.MONTH) / 3 + 1) : new SimpleDateFormat(FORMATS[level]).format(c.getTime());
                g.setColor(Color.GRAY);
                g.drawLine(x, top, x, bottom);
                g.setColor(Color.BLACK);
                g.drawString(text, x + 3, bottom - 3);
                // Each step advances by the calendar unit and amount that ColumnHeaderPanel gives
                // for this level.
                c.add(ColumnHeaderPanel.UNITS[level], ColumnHeaderPanel.STEPS[level]);
            }
            g.setColor(Color.GRAY);
            // A grey line under each row separates it from the row below.
            g.drawLine(0, bottom, getWidth(), bottom);
        }
    }
}
