package com.brabeza.ui;

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.AbstractTableModel;

import com.brabeza.Account;
import com.brabeza.Alignment;
import com.brabeza.ColumnDef;
import com.brabeza.ColumnSpec;
import com.brabeza.ColumnType;
import com.brabeza.Command;
import com.brabeza.Kind;
import com.brabeza.Link;
import com.brabeza.LinkSet;
import com.brabeza.MoneyAmount;
import com.brabeza.Priority;
import com.brabeza.Record;
import com.brabeza.ScheduleType;

/**
 * Table model for a list of entries. The model provides the number
 * and names of the data columns. Visibility and colors of the rows are
 * taken from the <code>TaskOutline</code> instance of the model.
 *
 * The model keeps a logical and a physical index. The physical index
 * covers all entries of the model; the logical index covers the rows
 * that are actually displayed and maps them onto physical indices.
 */
public class EntryTableModel extends AbstractTableModel implements
        TableColumnModelListener, Slot, RecordListener {
    static final String TRUE_TEXT;
    static final String FALSE_TEXT;
    /**
     * Keeps the visibility, flag and color state of the rows
     */
    private TaskOutline selection = null;
    /**
     * The entries.  Physical rows correspond to the items of this Vector.
     */
    private Vector<Account> entries = null;
    /**
     * Number of rows visible
     */
    private int rowCount = 0;
    /**
     * Set when the row index has to be rebuilt before the next access.
     */
    private boolean dirty = false;
    /**
     * Visibility flags of the rows.
     */
    private boolean[] rowVisible;
    /**
     * Colors of the rows.
     */
    private Color[] rowColors;
    /**
     * Indices according to rowVisible flags.
     */
    private int[] rowIndex;
    /**
     * Maps entry ids onto physical row indices.
     */
    private HashMap<Integer, Integer> entryIndex;
    /**
     * Column definitions
     */
    private Vector<ColumnSpec> columns = null;
    /**
     * Implementation of Slot interface
     */
    private int focusedRow = -1;
    private int maxDepth = 0;

    /**
     * The constructor initializes the column definitions.
     */
    public EntryTableModel() {
        super();
        entries = new Vector<Account>();
        entryIndex = new HashMap<Integer, Integer>();
        initColumns();
        ListenerRegistry.getInstance().addListener(this);
    }

    public void initColumns() {
        columns = new Vector<ColumnSpec>(230);
        for (int i = 0; i < 230; i++) {
            Alignment align;
            int width = 60;
            switch (i) {
                case 0:
                    width = 25;
                    align = Alignment.RIGHT;
                    break;
                case 1:
                    width = 280;
                    align = Alignment.LEFT;
                    break;
                case 6:
                    width = 210;
                    align = Alignment.LEFT;
                    break;
                case 150:
                case 151:
                case 152:
                case 153:
                case 154:
                case 155:
                case 156:
                case 157:
                case 158:
                case 159:
                case 160:
                case 161:
                case 162:
                case 163:
                case 164:
                case 165:
                case 166:
                case 167:
                case 168:
                case 169:
                case 170:
                case 171:
                case 172:
                case 173:
                case 174:
                case 175:
                case 176:
                case 177:
                case 178:
                case 179:
                case 184:
                    width = 150;
                    align = Alignment.LEFT;
                    break;
                default:
                    align = Alignment.RIGHT;
                    if (null != ColumnDef.get(i) && ColumnType.DATE == ColumnDef.get(i).getType()) {
                        width = 80; // a whole date at the sheet's font
                    }
            }
            if (ButtonFactory.getPropertyFlag() == 1) {
                width = (int) ButtonFactory.scale((float) width);
            }//scale column width, depending on the property flag
            columns.add(new ColumnSpec(i, align, width));
        }
    }

    /**
     * Updates the visibility of rows from the outline
     * and rebuilds the logical row index.
     */
    public void refreshRowIndex() {
        rowVisible = selection.getVisibleFlags();
        rowColors = selection.getColors();
        int[] tempIndex = new int[rowVisible.length];
        int j = 0;
        for (int i = 0; i < rowVisible.length; i++) {
            if (rowVisible[i]) {
                tempIndex[j++] = i;
            }
        }
        rowCount = j;
        rowIndex = new int[rowCount];
        System.arraycopy(tempIndex, 0, rowIndex, 0, rowCount);
        dirty = false;
    }

    @Override
    public int getRowCount() {
        if (dirty) {
            refreshRowIndex();
        }
        return rowCount;
    }

    @Override
    public int getColumnCount() {
        return columns.size();
    }

    /**
     * Returns the Label of the Column
     */
    @Override
    public String getColumnName(int col) {
        return getColumn(col).getName();
    }

    public ColumnSpec getColumn(int col) {
        return columns.elementAt(col);
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    /**
     * Returns data for the cell in question.
     *
     * @param row    row number
     * @param column column number
     * @return the cell value, or an empty string for indices out of range
     */
    @Override
    public Object getValueAt(int row, int column) {
        Object value = null;
        try {
            if (dirty) {                refreshRowIndex();                 }
            if (row < 0 || row >= rowIndex.length
                    || column < 0 || column >= columns.size()) {
                return "";
            }
            int modelRow = rowIndex[row];
            int modelColumn = getColumn(column).getModelIndex();
            value = getCellValue(modelRow, modelColumn);
        } catch (Exception ex) {
        }
        return value;
    }

    /**
     * Returns the cell value for a given model row and column
     */
    public Object getCellValue(int row, int col) {
        if (row < 0 || row >= entries.size()) {
            return "";
        }
        if (entries.elementAt(row).isBlank()) {
            if (col == 0 || col == 181) {
                return formatCell(col, entries.elementAt(row));
            } else {
                if (!TablePanel.debugFlag) {return null;}
            }
        }
        return formatCell(col, entries.elementAt(row));
    }

    /**
     * Format cell and attributes values for the display in the filter table
     *
     * @param col   the column of the cell in question
     * @param entry the entry whose data is to be formatted
     * @return the Object needed to display the cell contents.
     */
    private Object formatCell(int col, Account entry) {
        if (col >= 230) {
            Messages.error(Localizer.getMessage(EntryTableModel.strings[7]));
            return "";
        }
        if (ColumnDef.get(col).getType() == ColumnType.DURATION){
            //for duration columns, use the text of the entry if it is set
            String value = entry.getDurationText();
            if(value != null && !value.isEmpty())
            {
                return value;
            }
            //else create a new Duration object from the base value
            MoneyAmount basisHours = (MoneyAmount)entry.getValue(col);

            return new Duration(basisHours);
        }else
            switch (col) {
                case 1:
                case 6: {
                    String s = (String) entry.getValue(col);
                    if (s == null || s == "") {
                        s = "";//use empty strings instead of null values
                    }
                    return s;
                }
                case 2: {
                    String s = entry.getStartText();
                    if (s == null || s.isEmpty()) {
                        return entry.getValue(col);
                    }
                    return s;
                }
                case 3: {
                    String s = entry.getFinishText();
                    if (s == null || s.isEmpty()) {
                        return entry.getValue(col);
                    }
                    return s;
                }
                case 7:
                case 11:
                case 60:
                case 61:
                case 74:
                case 75:
                case 76:
                case 77:
                case 78:
                case 79:
                case 80:
                case 81:
                case 82:
                case 83:
                case 84:
                case 85:
                case 86:
                case 87:
                case 88:
                case 89:
                case 90:
                case 91:
                case 92:
                case 93:
                case 94:
                case 95:
                case 96:
                case 139:
                case 189:
                case 191:
                    //return boolean fields as true/false texts
                    return ((Boolean) entry.getValue(col)).booleanValue() ? TRUE_TEXT : FALSE_TEXT;
                case 9: {
                    //concatenate the names of the linked entries
                    LinkSet ls = (LinkSet) entry.getValue(9);
                    String value = "";
                    if (null != ls) {
                        for (Iterator iterator = ls.getLinks().iterator(); iterator.hasNext();) {
                            Link link = (Link) iterator.next();
                            Account e = link.getTarget();//retrieve the target
                            value += e.getValue(0);
                            value += ",";
                        }
                    }
                    if (value.length() > 1) {
                        value = value.substring(0, value.length() - 1);
                    }//clip off the last character

                    return value;
                }
                case 25: {
                    //translate priority value to its label
                    Priority p = (Priority) entry.getValue(col);
                    if (null == p) {
                        return "";
                    }
                    switch (p) {
                        case HIGH:
                            return Localizer.getMessage(EntryTableModel.strings[6]);
                        case ABOVE_AVERAGE:
                            return Localizer.getMessage(EntryTableModel.strings[10]);
                        case AVERAGE:
                            return Localizer.getMessage(EntryTableModel.strings[12]);
                        case BELOW_AVERAGE:
                            return Localizer.getMessage(EntryTableModel.strings[11]);
                        case LOW:
                            return Localizer.getMessage(EntryTableModel.strings[18]);
                        case NONE:
                            return Localizer.getMessage(EntryTableModel.strings[17]);
                        case HIGHEST:
                            return Localizer.getMessage(EntryTableModel.strings[5]);
                        case LOWEST:
                            return Localizer.getMessage(EntryTableModel.strings[8]);
                        default:
                            return "";
                    }
                }
                case 180: {
                    //translate kind value to its label
                    Kind t = (Kind) entry.getValue(col);
                    switch (t) {
                        case TASK:
                            return Localizer.getMessage(EntryTableModel.strings[14]);
                        case MILESTONE:
                            return Localizer.getMessage(EntryTableModel.strings[9]);
                        default:
                            return Localizer.getMessage(EntryTableModel.strings[16]);
                    }
                }
                case 226: {
                    ScheduleType t = (ScheduleType) entry.getValue(col);
                    switch (t) {
                        case MANUALLY_SCHEDULED:
                            return Localizer.getMessage(EntryTableModel.strings[15]);
                        default:
                            return Localizer.getMessage(EntryTableModel.strings[13]);
                    }
                }
                case 182: {
                    //fall back to column 10 if no value is set
                    String s = (String) entry.getValue(col);
                    if (null == s) {
                        s = (String) entry.getValue(10);
                    }
                    return s;
                }
                case 185: {
                    String s = (String) (entry.getValue(col));
                    if(null!=s && s.length()>0){
                        if(s.equals(EntryTableModel.strings[4])){
                            return null;
                        }else{
                            StringBuffer stringBuffer = new StringBuffer(s);
                            int remove = stringBuffer.indexOf(EntryTableModel.strings[4]);
                            if (remove == 0){
                                stringBuffer.delete(remove,EntryTableModel.strings[4].length() );
                            }
                            if (s.endsWith("#")){
                                stringBuffer.deleteCharAt(stringBuffer.length()-1);
                            }
                            s = stringBuffer.toString();
                        }
                    }
                    return s;
                }
                case 186: {
                    String s = (String) entry.getValue(col);
                    if (null != s && s.length() >= 1 && !s.equals(EntryTableModel.strings[4])) {
                        return s;
                    }
                    //fall back to the value of column 185
                    String file = (String) getFieldValue(entry, 185);
                    if (null != file && file.length() >= 1 && !file.equals(EntryTableModel.strings[4])) {
                        return file;
                    }
                    return null;
                }
                case 188: {
                    //list the names of the referenced entries
                    LinkedList bmlist = entry.getReferenceIds();//return empty string if none
                    String value = "";
                    if (null != bmlist && bmlist.size() != 0) {
                        for (Iterator iterator = bmlist.iterator(); iterator.hasNext();) {
                            Integer bookmarkId = (Integer) iterator.next();
                            Account bookmark = MainWindow.getProject().findAccount(bookmarkId);
                            if (null != bookmark) {
                                value += bookmark.getValue(0);
                                value += ",";
                            }
                        }
                    } else {
                        return "";
                    }
                    if (value.length() > 1) {
                        value = value.substring(0, value.length() - 1);
                    }//clip off the last character
                    return value;
                }
                case 190:
                    return null;
                default:
                    return entry.getValue(col);
            }
    }

    /**
     * Tests a text cell with Localizer.isYes.
     * @param row row (view data)
     * @param col selected column of data
     * @return true if the cell holds a string that Localizer.isYes accepts
     */
    public boolean hasText(int row, int col) {
        String s = null;
        Object v = null;
        try {
            v = getCellValue(row, col);
            if (v != null) {
                s = (String) v;
            }
        } catch (ClassCastException ex) {
            Messages.error(EntryTableModel.strings[20] + v);
        }
        return null != s && Localizer.isYes(s);
    }

    /**
     * Loads the entries for a hierarchical list.
     *
     * @param command Command instance: use <code>getResult()</code> to
     *                iterate through the entries.
     * @throws OutOfMemoryError
     * @throws Exception
     */
    public void loadEntries(Command command) throws OutOfMemoryError,
            Exception {
        loadEntries(command, false, null);
    }

    /**
     * Loads the entries of a command result, skipping those whose
     * column 0 value is 0, and rebuilds the outline and the row index.
     *
     * @param command         a command object that contains a data load
     * @param usesLogicalTree if true, the listener is not notified
     * @param l               callback listener that receives the maximum depth
     * @throws Exception
     * @throws OutOfMemoryError
     */
    public void loadEntries(Command command, boolean usesLogicalTree, IntCallback l)
            throws OutOfMemoryError,
            Exception {
        maxDepth = 0;
        try {
            LinkedList fetchResult = command.getResult();
            if (0 == fetchResult.size()) {
                return;
            }

            entries = new Vector<Account>(fetchResult.size());
            int depth = 0;
            for (Account t:(LinkedList<Account>)fetchResult) {
                int indentLevel = (Integer) t.getValue(0);
                if(indentLevel==0)
                {
                    continue;
                }
                entries.add(t);
            }
            selection = new TaskOutline();
            rowVisible = new boolean[entries.size()];
            rowIndex = new int[entries.size()];
            rowColors = new Color[entries.size()];
            rowCount = 0;
            for (Account t:entries) {
                if (!t.isBlank()) {
                    selection.insertTask(t, t.hasChildren().booleanValue());
                    depth = Math.max(depth, ((Integer) t.getValue(0)).intValue());
                    maxDepth = Math.max(maxDepth, ((Integer) t.getValue(8)).intValue());
                    if (TablePanel.debugFlag) {
                        selection.addTask(t);
                    }
                } else {
                    selection.addTask(t);
                }
                rowVisible[rowCount] = true;
                rowIndex[rowCount] = rowCount;
                rowColors[rowCount] = null;
                ++rowCount;
            }
            dirty = false;
            rebuildIndex();
        } catch (Exception e) {
            Messages.error(EntryTableModel.strings[0] + e.getMessage());
            e.printStackTrace();
            throw e;
        }
        if (!usesLogicalTree && null != l) {
            l.valueChanged(maxDepth);
        }
    }

    /**
     * Rebuild the ID-to-index map
     */
    private void rebuildIndex() {
        int row = 0;
        entryIndex.clear();
        for (Account t:entries) {
            entryIndex.put(t.getId(), row++);
        }
    }

    /**
     * Sets the flags for a particular entry.
     *
     * @param id       the id of the <code>EntryTableModel</code>'s entry
     *                 whose flags are to be changed.
     * @param visible true if the task is to be shown
     * @param cascade true if the task's ancestors are to be shown as well.
     */
    public void setRowFlags(Integer id, boolean visible, boolean cascade) {
        selection.setEnabled(id, visible, cascade);
        markDirty();
    }

    /**
     * Sets the color for a particular entry.
     *
     * @param id    the id of the <code>EntryTableModel</code>'s entry
     *              whose color is to be changed.
     * @param color the color in which to paint the row
     */
    public void setRowColor(Integer id, Color color) {
        selection.setColor(id, color);
        markDirty();
    }

    /**
     * Tests for a given entry being visible
     * @param id the id of the <code>EntryTableModel</code>'s entry
     * @return true if the entry is displayed in the table
     */
    public boolean isRowVisible(Integer id) {
        int row = indexOfKey(id);
        return row > -1 && row < rowVisible.length
                && rowVisible[row];
    }

    /**
     * Finds an entry by Name
     *
     * @param name Caption to search for
     * @return the first entry found, or null if not found
     */
    public Account findEntry(String name) {
        for (Iterator iterator = entries.iterator();
             iterator.hasNext();) {
            Account e = (Account) iterator.next();
            if (e.isBlank()) {
                continue;
            }
            if (name.equals(e.getName())) {
                return e;
            }
        }
        return null;
    }

    /**
     * Locates the array index of a given entry (by ID).
     * @param id ID of the entry whose index is to be found
     * @return integer index, or -1 if the id is not in the model
     */
    public int indexOfKey(Integer id) {
        Integer row = entryIndex.get(id);
        return null == row ? -1 : row.intValue();
    }

    /**
     * Finds the physical row for the corresponding row of the display.
     *
     * @param viewRow the visible row
     * @return index of internal model
     */
    public int toModelRow(int viewRow) {
        if (viewRow < 0) {
            viewRow = 0;
        }
        if (viewRow >= rowIndex.length) {
            dirty = true;
        }
        if (dirty) {
            refreshRowIndex();
        }
        try {
            return rowIndex[viewRow];
        } catch (Exception ex) {
            return 0;
        }

    }

    public Color getRowColor(int row) {
        try {
            return rowColors[row];
        }//do not throw an exception for these cases
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * Retrieves an entry by its physical index
     *
     * @param row index of the entry
     * @return entry contained in the selected row
     */
    public Account getEntry(int row) {
        try {
            Account t = entries.elementAt(row);
            if (null != t) {
                return t;
            } else {
                return null;
            }
        } catch (IndexOutOfBoundsException e) {
            Messages.error(EntryTableModel.strings[2]
                    + row + EntryTableModel.strings[3] + entries.size());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param row tableview row
     * @return the entry shown in the row, or null
     */
    public Account getEntryAtRow(int row) {
        int r = toModelRow(row);
        if (entries.size() > r) {
            return entries.elementAt(r);
        } else {
            return null;
        }
    }

    /**
     * Marks the row index for rebuilding
     */
    private void markDirty() {
        dirty = true;
    }

    /**
     * Expands all entries.
     */
    public void expandAll() {
        if (null != selection) {
            selection.expandAll();
            markDirty();
        }
    }

    /**
     * Collapses all entries.
     */
    public void collapseAll() {
        if (null != selection) {
            selection.collapseAll();
            markDirty();
        }
    }

    /**
     * Collapses or expands an item and its child nodes.
     * @param id id of the entry whose state is affected
     */
    public void toggleRow(Integer id) {
        if (null != id) {
            selection.toggleExpanded(id);
        }
        markDirty();
    }

    /**
     * Expands or collapses a row.
     * @param id id of row affected
     * @param expanded true to expand the row
     */
    public void setRowExpanded(Integer id, boolean expanded) {
        if (null != id) {
            selection.setExpanded(id, expanded);
        }
        markDirty();
        refreshRowIndex();
    }

    /**
     * @param row
     * @return true if the entry of the row is not expanded
     */
    public boolean isRowEnabled(int row) {
        Account e = getEntry(row);
        if (null == e) {
            return false;
        }
        return !selection.isExpanded(e.getId());
    }

    /**
     * Tests the row of an entry with isRowEnabled
     * @param t entry to test
     */
    public boolean isEntryVisible(Account t) {
        return isRowEnabled(indexOfKey(t.getId()));
    }

    public boolean isRowHidden(int row) {
        Account e = getEntry(row);
        return null != e && selection.hasSubRows(e.getId());
    }

    public int getEntryCount() {
        return entries.size();
    }

    /**
     * Empties the model before a new project is loaded.
     */
    public void reset() {
        entries = new Vector<Account>();
        entryIndex.clear();
        selection = null;
        rowCount = 0;
        rowIndex = new int[0];
        dirty = false;
        fireTableDataChanged();
    }

    /**
     * Repaints all cells, e.g. after the date format was changed.
     */
    public void reload() {
        fireTableDataChanged();
    }

    /**
     * @param file an inserted project's entry
     * @return true if the entry is one of the rows of this model
     */
    public boolean accepts(Account file) {
        return entries.contains(file);
    }

    /**
     * Expands or collapses the rows of an inserted project.
     * @param fileId id of the entry of the inserted project
     * @param expanded true to show its rows
     */
    public void showFile(Object fileId, boolean expanded) {
        setRowExpanded((Integer) fileId, expanded);
    }

    /**
     * TableColumnModelListener methods: unimplemented
     */
    @Override
    public void columnMoved(TableColumnModelEvent e) {
    }

    @Override
    public void columnAdded(TableColumnModelEvent e) {
    }

    @Override
    public void columnRemoved(TableColumnModelEvent e) {
    }

    @Override
    public void columnMarginChanged(ChangeEvent e) {
    }

    @Override
    public void columnSelectionChanged(ListSelectionEvent e) {
    }

    /**
     * Returns the link set (column 9) of an entry
     *
     * @param row index of the selected row
     * @return Linkset or null if the entry is null
     */
    public LinkSet getEntryGroup(int row) {
        Account t = entries.elementAt(row);
        if (null != t) {
            return (LinkSet) t.getValue(9);
        }
        return null;
    }

    /**
     * Implementation of Slot interface: Provides the focused item
     * @param item selected account item
     */
    @Override
    public void setItem(Object item) {
        if (item instanceof Account) {
            Account entry = (Account) item;//cast to task entry
            int index = entries.indexOf(entry);
            if (index > -1) {
                focusedRow = index;
            }else {
                Messages.info(EntryTableModel.strings[1]);
            }
        }
    }

    @Override
    public void setIndex(int index) {
        if (index > -1) focusedRow = index; }

    @Override
    public int getIndex() {
        return focusedRow; }

    @Override
    public Account getItem() {
        if (focusedRow > -1)
            return entries.elementAt(focusedRow);
        else {
            return null;
        }
    }

    /**
     * Moves the focus one visible row down
     * @return entry of the new focused row
     */
    @Override
    public Account getCurrentItem() {
        //advance downward
        int current = indexOfRow(focusedRow); //translate index number
        if (current != -1) {
            ++current; //advance one row
            if (current < rowIndex.length) {
                setIndex(toModelRow(current));
                if (TablePanel.debugFlag)
                {
                    --current;
                }
            } else {
                --current; //at end already, remain static
            }
            return entries.elementAt(rowIndex[current]);
        } else {
            setIndex(++focusedRow);
            return entries.elementAt(focusedRow);
        }
    }

    /**
     * Moves the focus one visible row up
     * @return entry of the new focused row
     */
    @Override
    public Account getDefaultItem() {
        //move upwards
        int current = indexOfRow(focusedRow); //translate index number
        if (current != -1) {
            int pos = --current; //go back one row
            if (pos > -1) {
                setIndex(toModelRow(pos));
                if (TablePanel.debugFlag)
                {
                    ++pos;
                }
            } else {
                ++pos; //at beginning already, remain static
            }
            return entries.elementAt(rowIndex[pos]);
        } else {
            setIndex(focusedRow - 1);
            return getItem();
        }
    }

    @Override
    public boolean isSelected() {
        return true;
    }

    /**
     * Uses the internal lookup table to find the view row of a model row
     *
     * @param focusedRow index in the model
     * @return index in the view, or -1 if not shown
     */
    public int indexOfRow(int focusedRow) {
        for (int i = 0; i < rowIndex.length; i++) {
            int idx = focusedRow;
            if (TablePanel.debugFlag)
                {
                return idx; }
            if (idx == rowIndex[i]) {
                return i;
            }
        }
        return -1;
    }

    public int findViewRow() {
        //index in model is known, find index in view
        for (int i = 0; i < rowIndex.length; i++) {
            int idx = focusedRow;
            if (TablePanel.debugFlag)
                {
                return idx; }
            if (idx == rowIndex[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Tests for detail operations to be allowed for a given entry.
     *
     * @param row index of row in the table
     * @return true if the entry has children or a child list
     */
    public boolean hasDetails(int row) {
        Account entry = getEntry(row);
        if (null != entry) {
            return entry.hasChildren().booleanValue()
                    || entry.getChildren() != null;
        }
        else {
            return false;
        }
    }

    /**
     * Retrieves the value from an entry-internal data array.
     * @param entry the entry ("row") to be painted
     * @param field the column to find data for
     * @return value contained in the data array.
     */
    public Object getFieldValue(Account entry, int field) {
        return entry.getValue(field);
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        Object clone = super.clone();
        EntryTableModel etm = null;
        if (clone instanceof EntryTableModel) {
            etm = (EntryTableModel) clone;
        }
        return etm;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
    }

    /**
     * Executes a recursive addition of tasks to the selection model
     *
     * @param task root element
     */
    private void addTree(Account task) {
        selection.addTask(task);
        if (task.isBlank()) {return;}
            maxDepth = Math.max(maxDepth, ((Integer) task.getValue(8)).intValue());
            if (null != task.getChildren()) {
                for (Iterator i = task.getChildren().iterator(); i.hasNext();) {
                    Account child = (Account) i.next();
                    addTree(child);
                }
            }
    }

    /**
     * Adds the supplied entry and its children to the outline and inserts
     * the given entries after it
     * @param root root entry of selection
     * @param suppliers the entries to insert after the root
     */
    @Override
    public void onSelection(Account root, List<Account> suppliers) {
        maxDepth = 0;
        if (null != selection) {
            addTree(root);
            if (null != suppliers && suppliers.size() > 0) {
                Account firstItem = suppliers.get(0);
                if (null != firstItem && !entries.contains(firstItem)) {
                    int baseIndex = entries.indexOf(root) + 1; //place next to the root
                    entries.addAll(baseIndex, suppliers);
                }
            }
            rebuildIndex();
            refreshRowIndex();
        }
    }

    @Override
    public void onUpdate(List<Record> updates) {
    }

    public int getMaxDepth() {
        return maxDepth;
    }

    public String describeSelection() {
        return selection.toString();
    }

    public TaskOutline getSelection() {
        return selection;
    }

    public String describe() {
        StringBuilder b = new StringBuilder();
        b.append(EntryTableModel.strings[19]);
        b.append(describeSelection());
        return b.toString();
    }

    private static final String[] strings;

    //decodes the string constants of the class
    static {
        String[] fillArray = new String[21];
        fillArray[0] = decodeString(xorChars(""));
        fillArray[1] = decodeString(xorChars(""));
        fillArray[2] = decodeString(xorChars(""));
        fillArray[3] = decodeString(xorChars(""));
        fillArray[4] = decodeString(xorChars("<"));
        fillArray[5] = decodeString(xorChars("&\u001fn$<~\u0015d=<$\u0004j:!$Xm=*$"));
        fillArray[6] = decodeString(xorChars("&\u001fn$<~\u0015d=<$\u0004j:!$Xj . "));
        fillArray[7] = decodeString(xorChars(""));
        fillArray[8] = decodeString(xorChars("&\u001fn$<~\u0015d=<$\u0004j:!$Xm=#$"));
        fillArray[9] = decodeString(xorChars("&\u001fn$<~\u001db=+~\u001bb?*#\u0002d=*"));
        fillArray[10] = decodeString(xorChars("&\u001fn$<~\u0015d=<$\u0004j:!$Xj?. "));
        fillArray[11] = decodeString(xorChars("&\u001fn$<~\u0015d=<$\u0004j:!$Xf5 "));
        fillArray[12] = decodeString(xorChars("&\u001fn$<~\u0015d=<$\u0004j:!$Xf  "));
        fillArray[13] = decodeString(xorChars("&\u001fn$<~\u001bd7*~\u0017~' "));
        fillArray[14] = decodeString(xorChars("&\u001fn$<~\u001db=+~\u0002j $"));
        fillArray[15] = decodeString(xorChars("&\u001fn$<~\u001bd7*~\u001bj=:1\u001a"));
        fillArray[16] = decodeString(xorChars("&\u001fn$<~\u001db=+~\u0005~>\"1\u0004r"));
        fillArray[17] = decodeString(xorChars("&\u001fn$<~\u0015d=<$\u0004j:!$Xx=#$"));
        fillArray[18] = decodeString(xorChars("&\u001fn$<~\u0015d=<$\u0004j:!$Xx=*$"));
        fillArray[19] = decodeString(xorChars(""));
        fillArray[20] = decodeString(xorChars(""));
        strings = fillArray;
        TRUE_TEXT = Localizer.getMessage(decodeString(xorChars("&\u001fn$<~\u000fn ")));
        FALSE_TEXT = Localizer.getMessage(decodeString(xorChars("&\u001fn$<~\u0018d")));
    }

    private static char[] xorChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
                if (chars.length == 0) return chars;
                chars[0] ^= '\u004F';
        }
        return chars;
    }

    private static String decodeString(char[] s) {
        char[] chars = s;
        for (int i = 0; i < chars.length; i++) {
            char key;
            switch (i % 5) {
case 4:  key = '\u004F'; break;
case 1:  key = '\u0076'; break;
case 2:  key = '\u000B'; break;
case 3:  key = '\u0053'; break;
default: key = '\u0050';
            }
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }
}
