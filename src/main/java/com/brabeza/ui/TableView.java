/*
 * A JTable over an EntryTableModel that builds its columns by hand from ColumnSpec objects and
 * uses one TaskCellRenderer for every cell. Both constructors run initialize, which creates the
 * model before the renderer that is built from it. applyFilter reads a FilterToolBar and marks
 * rows through the model's row flags and colors, disabling the toolbar and holding MainWindow's
 * busy state until it finishes or reportError restores them. Row height scales with
 * MainWindow.getCurrentLevel.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.util.ArrayList;

import com.brabeza.Account;
import com.brabeza.ColumnSpec;
import com.brabeza.Command;

import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class TableView extends JTable {
    private EntryTableModel model = null;
    /**
     * Single renderer attached to every column and returned for every cell by getCellRenderer.
     */
    private TaskCellRenderer renderer = null;
    /**
     * Chooses header renderers in addColumn: zero or below uses MainWindow's default renderer, a
     * positive value is passed to createRenderer.
     */
    private int rendererIndex = 0;
    /**
     * Title of the most recently added column whose key is 1.
     */
    private String keyColumn = "";
    /**
     * Message prefixes for reportError: entry 1 for IllegalArgumentException, entry 0 for any
     * other exception raised while filtering.
     */
    private static final String[] strings;

    static {
        // Decodes the obfuscated message table with a rotating five-value key.
        final String[] decoded = new String[2];
        for (int n = 0; n < decoded.length; n++) {
            final char[] chars = "".toCharArray();
            for (int i = 0; i < chars.length; i++) {
                final int key;
                switch (i % 5) {
                    case 0:
                        key = 73;
                        break;
                    case 1:
                        key = 110;
                        break;
                    case 2:
                        key = 116;
                        break;
                    case 3:
                        key = 91;
                        break;
                    default:
                        key = 35;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            decoded[n] = new String(chars).intern();
        }
        strings = decoded;
    }

    public TableView() {
        this.initialize(0);
    }

    public TableView(final int rendererType) {
        this.initialize(rendererType);
    }

    private void initialize(final int rendererType) {
        this.model = new EntryTableModel();
        // Must come before setModel: with automatic creation on, setModel would build default
        // columns from the model, while this table builds its own in addColumn.
        this.setAutoCreateColumnsFromModel(false);
        this.setModel(this.model);
        // Base height of 19 pixels; getRowHeight multiplies it by the current level.
        this.setRowHeight(19);
        this.setGridColor(ButtonFactory.backgroundColor);
        this.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        this.renderer = new TaskCellRenderer(this.model);
        this.getTableHeader().setReorderingAllowed(false);
        this.rendererIndex = rendererType;
    }

    public EntryTableModel getEntryModel() {
        return this.model;
    }

    /**
     * Adds nothing when ButtonFactory.isFeatureAllowed rejects the key; otherwise creates a
     * TableColumn keyed and sized by the spec and wired to the shared renderer.
     */
    public void addColumn(final ColumnSpec column) {
        final boolean debugMode = TablePanel.singleStep;
        if (!ButtonFactory.isFeatureAllowed(column.getKey())) {
            return;
        }
        final TaskCellRenderer colRenderer = this.renderer;
        final TableColumn col = new TableColumn(column.getKey(), column.getWidth());
        col.setCellRenderer(colRenderer);
        // LEFT and CENTER map to the matching Swing constants unless singleStep forces RIGHT; any
        // other alignment is RIGHT.
        switch (column.getAlignment()) {
            case LEFT: {
                colRenderer.setHorizontalAlignment(debugMode ? SwingConstants.RIGHT : SwingConstants.LEFT);
                break;
            }
            case CENTER: {
                colRenderer.setHorizontalAlignment(debugMode ? SwingConstants.RIGHT : SwingConstants.CENTER);
                break;
            }
            default: {
                colRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
                break;
            }
        }
        // Key 190 replaces the whole header's default renderer with an IconCellRenderer and sets a
        // per-column header renderer only under singleStep, where the final one is MainWindow's
        // default.
        if (190 == column.getKey()) {
            this.getTableHeader().setDefaultRenderer(new IconCellRenderer(this));
            if (debugMode) {
                if (this.rendererIndex <= 0) {
                    col.setHeaderRenderer(MainWindow.instance.getDefaultRenderer());
                } else {
                    col.setHeaderRenderer(MainWindow.instance.createRenderer(this.rendererIndex));
                    if (debugMode) {
                        col.setHeaderRenderer(MainWindow.instance.getDefaultRenderer());
                    }
                }
            }
        } else if (this.rendererIndex <= 0) {
            col.setHeaderRenderer(MainWindow.instance.getDefaultRenderer());
        } else {
            // A positive type asks MainWindow.createRenderer for a header renderer, replaced by
            // the default one when singleStep is set.
            col.setHeaderRenderer(MainWindow.instance.createRenderer(this.rendererIndex));
            if (debugMode) {
                col.setHeaderRenderer(MainWindow.instance.getDefaultRenderer());
            }
        }
        final String title = column.getTitle();
        // The title is both identifier and header text, so getColumn(title) finds this column.
        col.setIdentifier(title);
        if (column.getKey() == 1) {
            this.keyColumn = title;
        }
        col.setHeaderValue(title);
        // Resolves to JTable.addColumn(TableColumn), not back to this method, since col is a
        // TableColumn.
        this.addColumn(col);
    }

    /**
     * Builds a new TimedToolTip on each call with delay 60; the 60000 ms dismiss delay is set on
     * the shared ToolTipManager and so holds for every component.
     */
    public JToolTip createToolTip() {
        final TimedToolTip tip = new TimedToolTip();
        tip.setDelay(60);
        ToolTipManager.sharedInstance().setDismissDelay(60000);
        ToolTipManager.sharedInstance().registerComponent(this);
        return tip;
    }

    public void applyFilter(final boolean emptyReset, final FilterToolBar filterToolbar) {
        // Passes searchFilter false, so text filtering happens only when the quick filter setting
        // is on.
        this.applyFilter(emptyReset, filterToolbar, false);
    }

    /**
     * Three filters are tried in order and the first that applies ends the labeled block: the
     * filter document's id set, then its text, then the toolbar's selected values.
     */
    public void applyFilter(final boolean emptyReset, final FilterToolBar filterToolbar, final boolean searchFilter) {
        final boolean debugMode = TablePanel.singleStep;
        MainWindow.beginBusy();
        filterToolbar.setEnabled(false);
        final Command project = MainWindow.getProject();
        final boolean modifiedFilter = filterToolbar.isModified();
        final boolean filtered = filterToolbar.isCustomized();
        try {
            filtering: {
                if (emptyReset) {
                    this.model.expandAll();
                }
                final Document2 filterDoc = filterToolbar.getCurrentFilter();
                final boolean quickFilterEnabled = PrefKeys.getSettings().isEnabled();
                // Id filter: each row is flagged by whether its id is in the set and its color
                // cleared; the labeled break then skips the text and value filters.
                if (filterDoc.hasIds() && quickFilterEnabled) {
                    for (int i = 0; i < this.model.getEntryCount(); ++i) {
                        final Account account = this.model.getEntry(i);
                        final int id = account.getId();
                        final boolean selected = filterDoc.getIds().contains(id);
                        this.model.setRowFlags(account.getId(), selected, true);
                        this.model.setRowColor(account.getId(), null);
                        // With singleStep set, this and the other filter loops stop after their
                        // first row.
                        if (debugMode) {
                            break filtering;
                        }
                    }
                    if (!debugMode) {
                        break filtering;
                    }
                }
                // Rows are flagged by project.evaluate only if project.hasField accepts the text,
                // yet the block is left either way, so unaccepted text leaves rows unchanged.
                if ((searchFilter || quickFilterEnabled) && filterDoc.hasText()) {
                    final String text = filterDoc.getText();
                    if (text != null && text.length() > 0 && project.hasField(text)) {
                        for (int i = 0; i < this.model.getEntryCount(); ++i) {
                            final Account account = this.model.getEntry(i);
                            final boolean selected = MainWindow.getProject().evaluate(account, text);
                            this.model.setRowFlags(account.getId(), selected, true);
                            this.model.setRowColor(account.getId(), null);
                            if (debugMode) {
                                break filtering;
                            }
                        }
                    }
                    if (!debugMode) {
                        break filtering;
                    }
                }
                // Value filter: only rows for which isRowEnabled is false are revisited; rowShown
                // starts as isActive and keeps it outside singleStep.
                final ArrayList selectedValues = filterToolbar.getSelectedValues();
                final boolean savedFilterDefined = filterToolbar.isActive();
                for (int j = 0; j < this.model.getEntryCount(); ++j) {
                    if (!this.model.isRowEnabled(j)) {
                        final Account account2 = this.model.getEntry(j);
                        boolean statusFilterDefined = true;
                        boolean rowShown = savedFilterDefined;
                        boolean groupAccount = false;
                        // Group rows skip expression matching and end with statusFilterDefined
                        // equal to isActive.
                        if (account2.isGroup()) {
                            groupAccount = true;
                        }
                        matching: {
                            if (!groupAccount) {
                                // Each selected value that project.hasField accepts is tested with
                                // project.matches, whichever of modifiedFilter and filtered holds;
                                // the first failure ends the loop, so a row passes only if every
                                // accepted expression matches, and passes when none is accepted.
                                for (final Object nextFilter : selectedValues) {
                                    final String filterExpr = (String) nextFilter;
                                    boolean filterIsValid = project.hasField(filterExpr);
                                    if (debugMode) {
                                        rowShown = filterIsValid;
                                        break matching;
                                    }
                                    if (filterIsValid) {
                                        if (modifiedFilter) {
                                            statusFilterDefined = project.matches(account2, filterExpr);
                                        } else if (filtered) {
                                            statusFilterDefined = project.matches(account2, filterExpr);
                                            if (debugMode) {
                                                statusFilterDefined = project.matches(account2, filterExpr);
                                            }
                                        } else {
                                            statusFilterDefined = project.matches(account2, filterExpr);
                                        }
                                    }
                                    if (!statusFilterDefined) {
                                        break;
                                    }
                                    if (debugMode) {
                                        break;
                                    }
                                }
                                // Outside singleStep non-group rows leave here, so the isActive
                                // reset below applies only to group rows.
                                if (!debugMode) {
                                    break matching;
                                }
                            }
                            if (!savedFilterDefined) {
                                statusFilterDefined = false;
                            }
                        }
                        // An active or unmodified filter gives the row its match result with
                        // filtered as the second flag and clears its color; otherwise the row is
                        // flagged (true, true) and turns yellow if it matched, e.g. a modified,
                        // inactive filter whose expressions all match.
                        if (rowShown || !modifiedFilter) {
                            this.model.setRowFlags(account2.getId(), statusFilterDefined, filtered);
                            this.model.setRowColor(account2.getId(), null);
                            if (!debugMode) {
                                continue;
                            }
                        }
                        this.model.setRowFlags(account2.getId(), true, true);
                        if (statusFilterDefined) {
                            this.model.setRowColor(account2.getId(), Color.YELLOW);
                            if (debugMode) {
                                this.model.setRowColor(account2.getId(), null);
                            }
                        } else {
                            this.model.setRowColor(account2.getId(), null);
                        }
                    }
                    if (debugMode) {
                        break;
                    }
                }
            }
        }
        catch (IllegalArgumentException illegalEx) {
            reportError(TableView.strings[1], illegalEx, filterToolbar);
            // Returning skips the success path below; reportError has already re-enabled the
            // toolbar and ended the busy state.
            return;
        }
        catch (Exception e) {
            reportError(TableView.strings[0], e, filterToolbar);
            return;
        }
        filterToolbar.setEnabled(true);
        MainWindow.endBusy();
    }

    /**
     * Restores the toolbar and busy state first, then prints the stack trace and shows msg
     * followed by the exception message.
     */
    private void reportError(final String msg, final Exception e, final FilterToolBar filterToolbar) {
        filterToolbar.setEnabled(true);
        MainWindow.endBusy(true);
        e.printStackTrace();
        Messages.error(msg + e.getMessage());
    }

    public void clearColumns() {
        final boolean debugMode = TablePanel.singleStep;
        final TableColumnModel cm = this.getColumnModel();
        // Removes column 0 and re-reads the count each pass until none is left; singleStep stops
        // after one removal.
        for (int count = cm.getColumnCount(); count > 0; count = cm.getColumnCount()) {
            this.removeColumn(cm.getColumn(0));
            if (debugMode) {
                break;
            }
        }
    }

    /**
     * Every cell gets the shared renderer whatever its row, column or value class.
     */
    public TableCellRenderer getCellRenderer(final int row, final int column) {
        return this.renderer;
    }

    /**
     * With 19 set in initialize and level 2, this returns 38.
     */
    public int getRowHeight() {
        return super.getRowHeight() * MainWindow.getCurrentLevel();
    }

    /**
     * Empty until addColumn has added a column with key 1.
     */
    public String getKeyColumn() {
        return this.keyColumn;
    }
}
