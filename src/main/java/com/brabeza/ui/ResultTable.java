package com.brabeza.ui;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class ResultTable extends JTable implements MouseListener {

  ResultTableModel tableModel = null;
  DateCellRenderer headerRenderer = null;
  DataModel sourceModel = null;
  Vector<TableColumn> columns = null;
  private DataPanel parent = null;

  private static final String decodedStrings = decode("=7\u0002P\u0012e=\u0008W\u0018e=\u0008I\u0015\"9\u0012H\u00148".toCharArray());

  public ResultTable(DataPanel parent) {
    this.parent = parent;
    sourceModel = (DataModel) parent.getModel();
    initTable();
    columns = new Vector<TableColumn>();
  }

  public void initTable() {
    tableModel = new ResultTableModel(sourceModel);

    setAutoCreateColumnsFromModel(false);
    this.setModel(tableModel);
    this.setRowHeight(19);
    this.setGridColor(ButtonFactory.backgroundColor);
    this.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
    this.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    this.setCellSelectionEnabled(true);
    this.setColumnSelectionAllowed(true);
    this.setRowSelectionAllowed(true);

    headerRenderer = new DateCellRenderer(tableModel);
    this.addMouseListener(this);
  }

  public void reloadColumns(int feature) {
    boolean f = DataModel.flowFlag;
    tableModel.selectFeature(feature);

    int i = 0;
    TableColumn col;
    do {
      if (i < columns.size()) {
        col = getColumn(columns.elementAt(i).getIdentifier());
        removeColumn(col);
        if (f) break;
        if (!f) {
          i++;
          continue;
        }
      }
      columns.removeAllElements();
      break;
    } while (true);

    i = 0;
    do {
      if (i < tableModel.getColumnCount()) {
        TaggedSpan areaColumnHeader = (TaggedSpan) tableModel.getColumn(i);
        TableColumn tableColumn = new TableColumn(areaColumnHeader.modelIndex, 40, headerRenderer, null);
        tableColumn.setIdentifier(areaColumnHeader.tag);
        columns.add(tableColumn);
        addColumn(tableColumn);
        if (f) return;
        if (!f) {
          i++;
          continue;
        }
      }
      break;
    } while (true);

    revalidate();
    repaint();
  }

  public void copySelection() {
    boolean f = DataModel.flowFlag;
    StringBuffer stringBuffer = new StringBuffer();

    int numcols = this.getSelectedColumnCount();
    int numrows = this.getSelectedRowCount();
    int[] rowsselected = this.getSelectedRows();
    int[] colsselected = this.getSelectedColumns();

    if (0 == numrows || 0 == numcols || (numrows - 1 != rowsselected[rowsselected.length - 1] - rowsselected[0]) || numrows != rowsselected.length || ((numcols - 1 != colsselected[colsselected.length - 1] - colsselected[0]) || numcols != colsselected.length)) {
      Messages.showDialog(20, decodedStrings);
      return;
    }

    for (int i = 0; ; i++) {
      if (i >= numrows) break;
      for (int j = 0; j != numcols; j++) {
        int modelIndex = convertColumnIndexToModel(colsselected[j]);
        Object value = tableModel.getValueAt(rowsselected[i], modelIndex);

        if (!f) {
          if (value == null) stringBuffer.append("");
          else stringBuffer.append(value instanceof Date ? DateFormats.formatCurrentDate((Date) value) : value);
        }

        if (f) break;
        if (j < numcols - 1) stringBuffer.append("\t");
      }
      if (f) break;
      stringBuffer.append("\n");
    }

    StringSelection stsel = new StringSelection(stringBuffer.toString());
    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stsel, stsel);
  }

  public void mouseClicked(MouseEvent e) {
  }

  public void mousePressed(MouseEvent e) {
  }

  public void mouseReleased(MouseEvent ev) {
    parent.getTable().clearSelection();
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  // Reverses the XOR obfuscation applied to the string constant.
  private static String decode(char[] str) {
    int charCount = str.length;
    boolean check = charCount != 1;
    for (int i = 0; ; i++) {
      if (check) if (charCount <= i) return (new String(str)).intern();
      char c = str[i];
      char cAsInt = c;
      switch (i % 5) {
        case 0:
          c = 75;
          break;
        case 1:
          c = 94;
          break;
        case 2:
          c = 103;
          break;
        case 3:
          c = 39;
          break;
        default:
          c = 97;
          break;
      }
      str[i] = (char) (cAsInt ^ c);
      check = true;
    }
  }
}
