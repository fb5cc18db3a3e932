package com.brabeza.ui;

import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import com.brabeza.Account;
import com.brabeza.Command;
import com.brabeza.Context;
import com.brabeza.Record;

/**
 * This class contains the JTable that shows the loaded rows.
 *
 */

public class ResultTablePanel implements Component2, ItemChangeListener, EditableView, SelectionActions, java.awt.event.MouseListener, java.awt.event.MouseMotionListener, java.awt.event.KeyListener, DataFileHandler {
	private JScrollPane scrollPane = null;
	private static JTable table = null;

	private TableColumn column = null;
	DefaultTableColumnModel columnModel;
	private static ColumnDefinitions model;
	private static final String strings[];
	
	static {
		String[] encoded = { "8n", "&6\u0019c", "&m\u001f/[", "<,\u0009.\u0015!", "&*\u001f0\u0009$~\u00092\u0001c|W)\u0004x.\u000e}\u0007u0\u000f8\u0017'`Z\u007fEy'\u00071\u0016j#\u00084\u000b}\u007fImG:!\u000e1\u0009j#\u000f9\u000ct%V\u007fW8|W)\u0017$", "&m\u001f<\u0007v'UaJx-\u000f$[&m\u0003)\u0008v|", "&m\u001f5[", "&6\u0003c", "", "", "", "l+\u000e*\u00164!\u0004-\u001c4!\u00043\u0011s%\u001e2\u0010i", "l+\u000e*\u00164!\u0004-\u001c4,\u0004)\rs,\u000c" };
		strings = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			strings[i] = decode(encoded[i]);
		}
	}

	/**
	 * Reverse the XOR applied to the stored strings.
	 */
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0  : key = 26;  break;
				case 1  : key = 66;  break;
				case 2  : key = 107; break;
				case 3  : key = 93;  break;
				default : key = 101;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	@Override
	public int getRow() {
		return 1;
	}
	
	/**
	 * Build the results table.
	 */
	public void buildTable() {
		model = new ColumnDefinitions();
		table = new JTable();
		table.setAutoCreateColumnsFromModel(false);
		table.setModel(model);
		table.setRowHeight(19);
		table.setGridColor(ButtonFactory.backgroundColor);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setCellSelectionEnabled(true);
		table.setColumnSelectionAllowed(true);
		table.setRowSelectionAllowed(true);

		DefinitionCellRenderer renderer = new DefinitionCellRenderer(model);
		try {
			// restore the saved column order and widths
			ArrayList order = PrefKeys.columnOrder().getIds();
			ArrayList widths = PrefKeys.columnWidths().getIds();
			for (int i=0; i < order.size(); i++) {
				int model = ((Integer) order.get(i)).intValue();
				int width = ((Integer) widths.get(i)).intValue();
				column = new TableColumn(model, width, renderer, null);
				column.setHeaderRenderer(MainWindow.instance.getDefaultRenderer());
				table.addColumn(column);
			}
		} catch (Exception e) {
			Messages.log(strings[10]+e.getMessage(), Level.SEVERE);

			// show the default columns
			for (int i=0; i < 10; i++) {
				OptionKind kind = model.get(i);
				column = new TableColumn(kind.modelIndex, kind.width, renderer, null);
				column.setHeaderRenderer(MainWindow.instance.getDefaultRenderer());
				column.setHeaderValue(OptionKind.lookupStrings[i]);
				column.setIdentifier(OptionKind.lookupStrings[i]);
				table.addColumn(column);
			}

		}
		table.getTableHeader().setReorderingAllowed(false);
		scrollPane = new JScrollPane(table);
		JViewport headerView = new JViewport();
		headerView.setView(table.getTableHeader());
		headerView.setOpaque(false);
		scrollPane.setColumnHeader(headerView);
		table.addMouseListener(renderer);
		table.addMouseMotionListener(this);
		table.addKeyListener(this);
		
		// register the table to enable tooltips
		javax.swing.ToolTipManager.sharedInstance().setDismissDelay(60000); // one minute
		javax.swing.ToolTipManager.sharedInstance().registerComponent(table); 
		
		// register mouse events for the column headers
		JTableHeader header = table.getTableHeader();
		header.addMouseMotionListener(this);
		header.addMouseListener(this);
		
		columnModel = (DefaultTableColumnModel)table.getColumnModel();
	}
	
	private void saveColumnLayout(MouseEvent e) {
		int tableColumnIndexUnderMouse = 0;
		int viewColumnIndexUnderMouse = 0;
		
		Point point = e.getPoint();
		viewColumnIndexUnderMouse = table.columnAtPoint(point);
		tableColumnIndexUnderMouse = table.convertColumnIndexToModel(viewColumnIndexUnderMouse);
		
		ArrayList order = new ArrayList();
		ArrayList widths = new ArrayList();
		int cols = table.getColumnCount();
		for (int i=0; i<cols; i++) {
			column = columnModel.getColumn(i);
			order.add(Integer.valueOf(table.convertColumnIndexToModel(i)));
			widths.add(Integer.valueOf(column.getWidth()));
		}	
		PrefKeys.columnOrder().setIds(order);
		PrefKeys.columnWidths().setIds(widths);
	}
	
	/**
	 * Fill the table from the supplied command.
	 */ 
	public void setResults(Command command) {
		model.load(command);
	}

	/* (non-Javadoc)
	 * @see SelectionActions#selectAll()
	 */
	@Override
	public void selectAll() {
		table.selectAll();
	}

	/* (non-Javadoc)
	 * @see SelectionActions#copySelection()
	 */
	@Override
	@SuppressWarnings("boxing")
	public void copySelection() {
        StringBuffer sbf = new StringBuffer();
 
        int numcols = table.getSelectedColumnCount();
        int numrows = table.getSelectedRowCount();
        if ((numrows == 0) || (numcols == 0)) {
        	Messages.showDialog(20, strings[12]);
        	return;
        }
        int[] rowsselected = table.getSelectedRows();
        int[] colsselected = table.getSelectedColumns();
        if (!((numrows-1 == rowsselected[rowsselected.length-1]-rowsselected[0] &&
            numrows == rowsselected.length) && 
            (numcols-1 == colsselected[colsselected.length-1]-colsselected[0] &&
            numcols == colsselected.length)))  {
        	Messages.showDialog(20, strings[11]);
        	return;
        }
        // place cell values in a tab delimited string buffer
        for (int i = 0; i < numrows; i++) {
            for (int j = 0; j < numcols; j++) {
                // the table TableModel can be reordered and/or columns 
                // might be hidden so find equivalent model values from the view
                int columnModelIndex = table.convertColumnIndexToModel(colsselected[j]);
                Object value = model.getValueAt(rowsselected[i],columnModelIndex);
                boolean isDate = value instanceof Date; // no other type recognized
                if (isDate) {
	                String format = PrefKeys.preferences().getDateFormat();
	                SimpleDateFormat formatter = new SimpleDateFormat(format);
					value = formatter.format((Date) value);
                }
                if (value == null)
                    sbf.append("");
                else
                    sbf.append(value);
                if (j < numcols-1)
                    sbf.append("\t");
            }
            sbf.append("\n");
        }
        java.awt.datatransfer.Clipboard clipboard = 
        	Toolkit.getDefaultToolkit().getSystemClipboard();
	    java.awt.datatransfer.StringSelection stsel = new 
	    		java.awt.datatransfer.StringSelection(sbf.toString());
        clipboard.setContents(stsel, stsel);
	}

	@Override
	public JComponent getComponent() {
		return scrollPane;
	}

	public JTable getTable() {
		return table;
	}

	@Override
	public void exportData(int fileType) {
		FileOutputStream stream = ExportFiles.open(fileType);
		if (null == stream) return;
		switch (fileType) {
			case 0:
				writeFormatted(stream);
				break;
			case 1:
				writeDelimited(stream);
				break;
			default:
				Messages.error(Localizer.getMessage(strings[8]));
				return;
		}
		try {
			stream.close();
		} catch (IOException e) {
			Messages.error(Localizer.getMessage(strings[9])+e.toString());
		}
	}

	/**
	 * Write the visible rows with their column titles and alignment to the supplied stream.
	 * @param stream
	 */
	private void writeFormatted(FileOutputStream stream) {
		PrintStream toOutput = new PrintStream(stream);
		toOutput.println(strings[4]);
		StringBuffer sbf = new StringBuffer();
		
    	for (int j=0; j<table.getColumnCount(); j++) {
    		// get the model index for the current view column
    		int modelOffset = table.convertColumnIndexToModel(j);
       		sbf.append(strings[7]);
    		sbf.append(model.get(modelOffset).title);
    		sbf.append(strings[6]);
    	}
		toOutput.println(sbf);

	    for (int i=0; i<table.getRowCount(); i++) {
    		toOutput.print(strings[1]);
			for (int j=0; j<table.getColumnCount(); j++) {
	    		// get the model index for the current view column
	    		int modelOffset = table.convertColumnIndexToModel(j);
				Object value = table.getValueAt(i, j);
				String text;
				if (value == null) {
					text = strings[3];
				} else {
					text = value.toString();
					if (text.length() == 0) 
						text = strings[3];
					else
						text = text.replace('"', '\'');
				}
				int align;
				switch (model.get(modelOffset).alignment) {
					case SwingConstants.LEFT   : align =  1; break;
					case SwingConstants.CENTER : align =  2; break;
					case SwingConstants.RIGHT  : align =  3; break;
					default                    : align =  3;
				}
				String data = HtmlCellFormatter.format(text, false, align);
				toOutput.print(data);
			}
			toOutput.print(strings[2]);
			toOutput.println("");
	    }
    	toOutput.println(strings[5]);
        toOutput.close();
	}

	/**
	 * Write the visible rows, one line per row, to the supplied stream.
	 * @param stream
	 */
	private void writeDelimited(FileOutputStream stream) {
		PrintStream toOutput = new PrintStream(stream);
		StringBuffer sbf = new StringBuffer();
    	for (int j=0; j<table.getColumnCount(); j++) {
    		// get the model index for the current view column
    		int modelOffset = table.convertColumnIndexToModel(j);
    		sbf.append("\"");
    		sbf.append(model.get(modelOffset).title);
    		sbf.append(strings[0]);
    	}
    	toOutput.println(sbf.toString());
	    for (int i=0; i<table.getRowCount(); i++) {
			for (int j=0; j<table.getColumnCount(); j++) {
				Object value = table.getValueAt(i, j);
				String text;
				if (value == null) {
					text = "";
				} else {
					text = value.toString();
					text = text.replace('"', '\'');
				}
				toOutput.print("\"" + text +"\"");
				if (j < table.getColumnCount()-1) 
					toOutput.print(",");
			}
			toOutput.println("");
	    }
        toOutput.close();
	}

	/**
	 * Open the record under the mouse.
	 * @param event the mouse event
	 */
	public static void handleClick(MouseEvent event) {
		Point point = event.getPoint();
		int rowUnderMouse = table.rowAtPoint(point);
		int colUnderMouse = table.columnAtPoint(point);
        openRecord(rowUnderMouse, colUnderMouse);
	}

	/**
	 * Open the edit view on the supplied row.
	 */
	public static void openRecord(int row, int col) {
		// only view column 1 opens the record
		if (1 != col) return;
        Record record = model.getRecord(row);
        if (null != record) {
        	MainWindow.showView(2, record);
        }
	}
    
	/* (non-Javadoc)
	 * @see java.awt.event.MouseMotionListener
	 */
	@Override
	public void mouseMoved(MouseEvent event) {
		if (!MainWindow.isRibbonToggled(event)) return;
		try {
			Point point = event.getPoint();
			int viewIndex = table.columnAtPoint(point);
			int ordinal = table.convertColumnIndexToModel(viewIndex);
			OptionKind kind = model.get(ordinal);
			if (Flags.isSet(kind)) {
				MainWindow.showHandCursor();
			} else {
				MainWindow.endBusy(true);
			}
		} catch (Exception e) {
			// ignored
		}
	}

	@Override
    public void mouseDragged	(MouseEvent ignored) {}
	@Override
    public void mouseClicked	(MouseEvent ignored) {}
	@Override
    public void mouseEntered	(MouseEvent ignored) {}
	@Override
    public void mouseExited	(MouseEvent ignored) {
		MainWindow.endBusy(true);
	}
	@Override
    public void mousePressed	(MouseEvent ignored) {}

	@Override
    public void mouseReleased(MouseEvent event) {
		saveColumnLayout(event);
	}


	/**
	 * Open the selected record when Enter is pressed.
	 * @param event this event identifies the key pressed
	 */
	@Override
    public void keyPressed(KeyEvent event) {
		int code = event.getKeyCode();
		if (MainWindow.isMenuCompact()) {
			if (code == KeyEvent.VK_ENTER) {
				openRecord(table.getSelectedRow(), table.getSelectedColumn());
				event.consume();
			}
		}
	}

	@Override
    public void keyReleased(KeyEvent ignored) {}

	@Override
    public void keyTyped(KeyEvent ignored) {}

	@Override
    public Context getModel4() {
		return null; // not supported
	}

	@Override
    public void loadData(Command command) throws OutOfMemoryError, Exception {
		setResults(command);
	}

    public void onItemChanged(Account record) {
		// not supported for this view
	}
}
