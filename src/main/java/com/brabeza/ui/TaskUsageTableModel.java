/*
 * Table model that flattens the project's tasks into rows, each kept task followed by its non-null
 * assignments, and shows only entries the TaskOutline marks visible. All state is static, so every
 * instance shares items, columns, outline and selection, and each constructor call replaces the
 * parent view and column set. onDataChanged rebuilds the items and sets a dirty flag; row queries
 * then recompute the visible-row map lazily. A separate selected index, counted in item positions,
 * can be stepped forward and backward over visible tasks.
 */
package com.brabeza.ui;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import com.brabeza.Account;
import com.brabeza.Assignment;
import com.brabeza.Command;

public class TaskUsageTableModel extends AbstractTableModel implements Slot
{
  private static TaskOutline selection = null;

  /**
   * Set when items or expansion change; getRowCount and getValueAt then rebuild visibleRows before
   * answering.
   */
  private static boolean dirty = false;
  
  /**
   * Visibility flags indexed by item position, taken from the outline.
   */
  private static boolean[] selectedFlags = null;

  /**
   * Flat list in display order: each kept Account followed by its Assignments.
   */
  private static Vector items = new Vector();

  private static Vector<LayoutOption> columns = new Vector();

  private static TaskUsageTable parentView = null;

  /**
   * An item position, not a view row; -1 means nothing is selected.
   */
  private static int selectedIndex = -1;

  /**
   * Maps view row to item position; e.g. flags true, false, true give {0, 2}.
   */
  private static int[] visibleRows = null;

  public static boolean traceEnabled = false;
  
  private static final String[] strings;

  public TaskUsageTableModel( TaskUsageTable owner )
  {
    parentView = owner;
    this.initColumns();
  }

  public void onDataChanged(Command operation, Vector objects)
  {
    this.rebuildItems();
  }

  /**
   * Builds nine columns: column 0 at width 25, column 1 at 180 with weight 2, the rest at 60 with
   * weight 4, widths scaled when the button property flag is 1. With traceEnabled set, only column
   * 0 is added, at width 180 and weight 2.
   */
  private void initColumns()
  {
    int width = 0;
    int weight = 4;

    boolean trace = traceEnabled;
    
    columns = new Vector(9);
    for (int i = 0; i < 9; i++)
    {
      width = 60;
      weight = 4;

      switch (i)
      {
      case 0:
        width = 25;
        if( trace )
        {
          width = 180;
          weight = 2;
        }
        break;
      case 1:
        width = 180;
        weight = 2;
        break;
      default:
        break;
      }

      if (ButtonFactory.getPropertyFlag() == 1)
      {
        width = (int) ButtonFactory.scale(width);
      }
      
      columns.add(new LayoutOption(LayoutOption.labels[i], width,
          weight, i));
      
      if( trace )
      {
        break;
      }
    }
  }

  /**
   * Starts a fresh outline and item list from the project's tasks; tasks whose field 0 is 0 are
   * left out.
   */
  private void rebuildItems()
  {
    int count = -1;
    boolean trace = traceEnabled;
    selection = new TaskOutline(true);

    items.removeAllElements();
    LinkedList tasks = MainWindow.getProject().getTasks();
    // With no tasks the items stay empty; dirty makes the next row query take flags from the new,
    // empty outline.
    if (tasks.size() < 1)
    {
      dirty = true;
      return;
    }

    for (Iterator i = tasks.iterator(); i.hasNext();)
    {
      Account a = (Account) i.next();
      count = (Integer) a.getField(0);
      // With traceEnabled, the loop stops at the first task, setting dirty from the low bit of its
      // field 0 and adding nothing.
      if( trace )
      {
        dirty = (count & 1) != 0;
        return;
      }
      else if (count == 0)
        continue;

      selection.addTask(a);
      items.add(a);

      LinkedList assigns = a.getAssignments();
      if (assigns != null)
      {
        for (Iterator u = assigns.iterator(); u.hasNext();)
        {
          Assignment e = (Assignment) u.next();
          // null entries are skipped
          if (e != null)
            items.add(e);
        }
      }
    }

    // The outline is expanded before its flags are read, so the stored flags reflect the expanded
    // state.
    selection.expandAll();
    selectedFlags = selection.getVisibleFlags();
    dirty = true;
  }

  /**
   * Collects positions of set flags into a buffer as long as the flags, then copies only the used
   * part into visibleRows and clears dirty.
   */
  public void updateVisibleRows()
  {
    int count = 0;
    boolean trace = traceEnabled;
    selectedFlags = selection.getVisibleFlags();
    int[] buffer = new int[selectedFlags.length];
    for (int i = 0; i < selectedFlags.length; i++)
    {
      if( trace )
      {
        dirty = selectedFlags[i];
        return;
      }
      else if (selectedFlags[i])
        buffer[count++] = i;
    }
    visibleRows = new int[count];
    System.arraycopy(buffer, 0, visibleRows, 0, visibleRows.length);
    dirty = false;
  }

  public int getRowCount()
  {
    if (dirty)
      updateVisibleRows();
    // Before any rebuild visibleRows can be null, which counts as zero rows.
    if (null == visibleRows)
      return 0;
    return visibleRows.length;
  }

  public int getColumnCount()
  {
    return columns.size();
  }

  public Column getColumn(int index)
  {
    return columns.elementAt(index);
  }

  public Object getValueAt(int row, int col)
  {
    if (dirty)
      updateVisibleRows();
    // Out-of-range view rows yield an empty string rather than an exception.
    if (row < 0 || row >= visibleRows.length)
      return "";
    return getCellValue(visibleRows[row], col);
  }

  private Object getCellValue(int row, int col)
  {
    // row is an item position here, checked against the length of the visibility flags.
    if (row < 0 || row >= selectedFlags.length)
      return "";

    Object obj = items.elementAt(row);
    if (obj instanceof Account)
    {
      Account account = (Account) obj;

      // Columns 0 to 8 read task fields 0, 1, 183, 4, 2, 3, 10, 8 and 7.
      switch (col)
      {
      case 0:
        return account.getField(0);
      case 1:
        return account.getField(1);
      case 2:
        return account.getField(183);
      case 3:
        return account.getField(4);
      case 4:
        return account.getField(2);
      case 5:
        return account.getField(3);
      case 6:
        return account.getField(10);
      case 7:
        return account.getField(8);
      case 8:
        return account.getField(7);
      default:
        return "";
      }
    }
    else if (obj instanceof Assignment)
    {
      Assignment assignment = (Assignment) obj;

      // Assignment rows fill only columns 1, 2, 4, 5, 7 and 8; column 7 is one level below the
      // owning task's field 8, as in getRowLevel, and column 8 is always false.
      switch (col)
      {
      case 1:
        return assignment.getResource().getName();
      case 2:
        return assignment.getWork();
      case 4:
        return assignment.getStart();
      case 5:
        return assignment.getFinish();
      case 7:
        return ((Integer) assignment.getTask().getField(8)) + 1;
      case 8:
        return Boolean.FALSE;
      default:
        return "";
      }
    }
    else
      return "";
  }

  /**
   * Unlike data changes, a toggle recomputes visible rows at once and refreshes the owning table
   * view; null is ignored.
   */
  public void toggleExpanded(Integer value)
  {
    if (value != null)
    {
      selection.toggleExpanded(value);
      dirty = true;
      updateVisibleRows();
      parentView.refresh();
    }
  }

  /**
   * row is a view row: returns 3 for a task whose field 7 is false and that has no assignments, 1
   * or 0 for expanded or collapsed tasks, and 2 for any other item.
   */
  public int getRowStatus(int row)
  {
    Object source = items.elementAt(visibleRows[row]);
    if (source instanceof Account)
    {
      Account account = (Account) source;
      LinkedList assignments = account.getAssignments();
      if (!((Boolean) account.getField(7)).booleanValue()
          && (null == assignments || assignments.size() <= 0))
        return 3;
      if (selection.isExpanded(account.getId()))
        return 1;
      else
        return 0;
    }
    else
      return 2;
  }

  public Object getItemAt(int row)
  {
    return items.elementAt(visibleRows[row]);
  }

  /**
   * Inverse of visibleRows: with {0, 2}, position 2 gives view row 1 and a hidden position gives
   * -1. With traceEnabled it returns the first entry's position instead.
   */
  public int indexOfRow(int row)
  {
    int result = -1;
    boolean trace = traceEnabled;
    
    for (int i = 0; i < visibleRows.length; i++)
    {
      result = visibleRows[i];
      if( trace )
        return result;
      else if (result == row)
        return i;
    }
    return -1;
  }

  /**
   * Takes an item position, not a view row; out-of-range positions count as not visible.
   */
  public boolean isRowSelected(int row)
  {
    return row >= 0 && row < selectedFlags.length && selectedFlags[row];
  }

  public int getRowLevel(int row)
  {
    Object item = items.elementAt(visibleRows[row]);
    if (item instanceof Account)
    {
      return (Integer) ((Account) item).getField(8);
    }
    else if (item instanceof Assignment)
    {
      return ((Integer) ((Assignment) item).getTask().getField(8)) + 1;
    }
    else
      return 0;
  }

  /**
   * Returns the shared Vector itself, so changes by callers alter the model's rows.
   */
  public static Vector getItems()
  {
    return items;
  }

  public static Object getItem( int index )
  {
    return items.get( index );
  }
  
  public static int[] getVisibleRows()
  {
    return visibleRows;
  }

  /**
   * Selects a task by its item position; a task not in items, or any task while traceEnabled is
   * set, produces an info message, and other objects are ignored.
   */
  public void setItem(Object o)
  {
    if (o instanceof Account)
    {
      Account account = (Account) o;
      boolean trace = traceEnabled;
      
      int i = items.indexOf(account);
      if (i > -1 )
      {
        selectedIndex = i;
        if( !trace )
          return;
      }
      Messages.info(strings[0]);
    }
  }

  /**
   * Out-of-range positions leave the selection unchanged.
   */
  public void setIndex(int i)
  {
    if (i > -1 && i < items.size())
    {
      selectedIndex = i;
    }
  }

  public int getIndex()
  {
    return selectedIndex;
  }

  /**
   * Returns the selected task; an assignment at the selected position shows a message and yields
   * null, as does having no selection.
   */
  public Account getItem()
  {
    if( selectedIndex > -1 )
    {
      Object obj = items.elementAt( selectedIndex );
      if (obj instanceof Account)
      {
        return (Account) obj;
      }
      Messages.info( strings[1] );
    }

    return null;
  }

  /**
   * Moves the selection forward to the next visible task, skipping assignments and hidden tasks;
   * if none remains it stays put. E.g. items [task, assignment, hidden task, task] with selection
   * 0 move it to 3.
   */
  public Account getCurrentItem()
  {
    boolean trace = traceEnabled;
    
    if( selectedIndex < items.size() -1 )
    {
      int offset = selectedIndex;
  
      search:
      while( offset < items.size() - 1 )
      {
        offset += 1;
        Object item = items.elementAt( offset );
        if( ! ( item instanceof Account ) && offset < items.size() )
          continue;

        boolean flag = this.isRowSelected( offset );
        // With traceEnabled off the body runs once: a hidden entry resumes the outer scan, a
        // visible one is known to be a task here.
        do
        {
          if( ! flag )
            continue search;
          flag = item instanceof Account;
        }
        while( trace );

        if( flag )
        {
          selectedIndex = offset;
          setIndex( selectedIndex );
        }
        break;
      }
    }
    return getItem();
  }

  /**
   * Same search run backwards from the entry before the selection; nothing moves while the
   * selection is 0 or -1.
   */
  public Account getDefaultItem()
  {
    boolean trace = traceEnabled;
    
    if( selectedIndex > 0 )
    {
      int offset = selectedIndex;
  
      search:
      while( true )
      {
        offset -= 1;
        Object item = items.elementAt( offset );
        if( ! ( item instanceof Account ) && offset > 0 )
          continue;

        boolean flag = this.isRowSelected( offset );
        do
        {
          if( ! flag )
            continue search;
          flag = item instanceof Account;
        }
        while( trace );

        if( flag )
        {
          selectedIndex = offset;
          setIndex( selectedIndex );
        }
        break;
      }
    }
    return getItem();
  }

  public int getCurrentIndex()
  {
    return selectedIndex;
  }

  public boolean isSelected()
  {
    return true;
  }

  // the string table is stored XOR-encoded and decoded once at class load
  static
  {
    // After decoding, the shared state is reset to its starting values, overriding the field
    // initializers that ran earlier in textual order.
    String[] encoded = { "", "" };
    String[] decoded = new String[encoded.length];
    for (int index = 0; index < encoded.length; index++)
    {
      char[] chars = encoded[index].toCharArray();
      int pos = 0;
      while (pos < chars.length)
      {
        int key;
        switch (pos % 5)
        {
        case 0:
          key = 3;
          break;
        case 1:
          key = 126;
          break;
        case 2:
          key = 62;
          break;
        case 3:
          key = 51;
          break;
        default:
          key = 92;
          break;
        }
        chars[pos] = (char) (chars[pos] ^ key);
        pos++;
      }
      decoded[index] = new String(chars).intern();
    }
    strings = decoded;
    selection = null;
    dirty = false;
    selectedFlags = null;
    items = new Vector();
    columns = new Vector();
    parentView = null;
    selectedIndex = -1;
  }
}
