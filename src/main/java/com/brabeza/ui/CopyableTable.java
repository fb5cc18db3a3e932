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

public class CopyableTable extends JTable implements MouseListener {
    TableDataModel model = null;
    TaskUsageTableModel tableModel = null;
    Vector<TableColumn> columns = null;
    SplitTablePanel host = null;
    DateCellRenderer editor = null;

    static {
        String encoded = "\u0002\u000e0E\u0005Z\u0004:B\u000fZ\u0004:\\\u0002\u001d\u0000 ]\u0003\u0007";
        char[] _d = encoded.toCharArray();
        for (int _i = 0; _i < _d.length; _i++) {
            _d[_i] ^= getMask(_i);
        }
        errorText = new String(_d).intern();
    }

    private static final String errorText;

    public CopyableTable(SplitTablePanel host) {
        this.host = host;
        tableModel = (TaskUsageTableModel) this.host.getModel2();
        columns = new Vector<TableColumn>();
        initialize();
    }

    public void initialize() {
        this.model = new TableDataModel(tableModel);
        setAutoCreateColumnsFromModel(false);
        setModel(model);
        setRowHeight(19);
        setGridColor(ButtonFactory.backgroundColor);
        setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        setCellSelectionEnabled(true);
        setColumnSelectionAllowed(true);
        setRowSelectionAllowed(true);
        editor = new DateCellRenderer(this.model);
        addMouseListener(this);
    }

    public void rebuildColumns(int level) {
        TableColumn column = null;

        model.setLevel(level);
        // remove old columns
        for (int i = 0; i < columns.size(); i++) {
            column = columns.elementAt(i);
            Object o = column.getIdentifier();
            TableColumn c = getColumn(o);
            removeColumn(c);
        }
        columns.removeAllElements();
        // add set of new ones
        for (int i = 0; i < model.getColumnCount(); i++) {
            TaggedSpan period = (TaggedSpan)model.getColumn(i);
            column = new TableColumn(period.modelIndex, 40,
                    editor, null);
            column.setIdentifier(period.tag);
            columns.add(column);
            addColumn(column);
        }
        revalidate();
        repaint();
    }


    public void copySelectionToClipboard() {
        StringBuffer sbf = new StringBuffer();
        int numcols = this.getSelectedColumnCount();
        int numrows = this.getSelectedRowCount();
        int[] rowsselected = this.getSelectedRows();
        int[] colsselected = this.getSelectedColumns();

        if (0 == numrows || 0 == numcols || !((numrows - 1 == rowsselected[rowsselected.length - 1] - rowsselected[0]
                && numrows == rowsselected.length) &&
                (numcols - 1 == colsselected[colsselected.length - 1] - colsselected[0]
                        && numcols == colsselected.length))) {

            Messages.showDialog(20, errorText);

            return;
        }

        Object o = null;
        for (int i = 0; i < numrows; i++) {
            for (int j = 0; j < numcols; j++) {

                int mapped = this.convertColumnIndexToModel(colsselected[j]);
                o = model.getValueAt(rowsselected[i], mapped);
                if (o == null) {
                    sbf.append("");
                } else {
                    if (o instanceof Date) {
                        sbf.append("");
                    }
                    else {
                        sbf.append(o);
                    }
                }
                if (j < numcols - 1) sbf.append("\t");
            }
            sbf.append("\n");
        }
        StringSelection stsel = new StringSelection(sbf.toString());
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stsel, stsel);
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
        host.getMainTable().clearSelection();
    }

    private static int getMask(final int index) {
        switch (index % 5) {
            case 0:
                return 0x74;
            case 1:
                return 0x67;
            case 2:
                return 0x55;
            case 3:
                return 0x32;
            default:
                return 0x76;
        }
    }

}
