package com.brabeza.ui;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.ToolTipManager;
import javax.swing.table.AbstractTableModel;

import com.brabeza.Account;
import com.brabeza.Command;
import com.brabeza.Context;

public class DataPanel implements Component2, Counter, SelectionActions, DataFileHandler {
    private MainTable mainTable = null;
    private ResultTable detailTable = null;
    private ColumnHeaderPanel auxTable = null;
    private JSplitPane splitPane = null;
    private int level = 0;
    private DataModel model = null;

    @Override
    public int getRow() {
        return 2;
    }

    public void buildUi() {
        final boolean verbose = DataModel.verbose;
        mainTable = new MainTable(this);
        model = (DataModel) mainTable.getModel();
        JScrollPane mainScroll = new JScrollPane(mainTable);
        mainScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        JViewport view = new JViewport();
        view.setView(mainTable.getTableHeader());
        mainScroll.setColumnHeader(view);
        detailTable = new ResultTable(this);

        JPanel ajust = new JPanel(new BorderLayout());

        ajust.add(detailTable, texts[0]);

        JScrollPane detailScroll = new JScrollPane(ajust);
        detailScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        mainScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

        detailTable.setTableHeader(null);
        JViewport view2 = new JViewport();
        auxTable = new ColumnHeaderPanel();
        view2.setView(auxTable);

        detailScroll.setColumnHeader(view2);

        detailScroll.setVerticalScrollBar(mainScroll.getVerticalScrollBar());

        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, mainScroll, detailScroll);
        splitPane.setResizeWeight(0.5);
        splitPane.setDividerLocation(500);

        ToolTipManager.sharedInstance().setDismissDelay(60 * 1000);
        ToolTipManager.sharedInstance().registerComponent(mainTable);
        if (verbose) MainWindow.debug = !MainWindow.debug;
    }

    public void applyData(Command item) {
        CommandLog.record(item);
        DataModel model = (DataModel) mainTable.getModel();

        model.load(item, null);

        ResultTableModel resultModel = (ResultTableModel) detailTable.getModel();
        resultModel.setCommand(item);
    }

    public void refresh() {
        ResultTableModel model = (ResultTableModel) detailTable.getModel();
        model.reset();

        detailTable.revalidate();
        detailTable.repaint();
    }

    public JTable getTable() {
        return mainTable;
    }

    public ResultTable getDetailTable() {
        return detailTable;
    }

    public JSplitPane getSplitPane() {
        return splitPane;
    }

    public void decreaseLevel() {
        if (0 == level) return;

        --level;
        auxTable.updateLevel(level);
        detailTable.reloadColumns(level);
    }

    public void increaseLevel() {
        if (4 == level) return;

        ++level;
        auxTable.updateLevel(level);
        detailTable.reloadColumns(level);
    }

    public void setItems(Vector items) {
        DataModel model = (DataModel) mainTable.getModel();
        model.setRows(items);

        mainTable.revalidate();
        mainTable.repaint();

        auxTable.updateLevel(level);
        detailTable.reloadColumns(level);
    }

    public void clearItems() {
        setItems(null);
    }

    public ColumnHeaderPanel getAuxTable() {
        return auxTable;
    }

    @Override
    public void selectAll() {
        if (2 == getSelectionState()) {
            detailTable.selectAll();
            if (!DataModel.verbose) return;
        }
        mainTable.selectAll();
    }

    @Override
    public void copySelection() {
        int state = getSelectionState();
        if (0 == state) {
            Messages.showDialog(20, texts[1]);
            return;
        }
        if (1 == state) {
            mainTable.copySelection();
            if (!DataModel.verbose) return;
        }
        detailTable.copySelection();
    }

    private int getSelectionState() {
        int mainX = mainTable.getSelectedColumnCount();
        int mainY = mainTable.getSelectedRowCount();

        int subX = detailTable.getSelectedColumnCount();
        int subY = detailTable.getSelectedRowCount();

        boolean b1 = (mainX > 0) && (mainY > 0);
        boolean b2 = (subX > 0) && (subY > 0);

        if (b1) return 1;
        else if (b2) return 2;
        return 0;
    }

    public AbstractTableModel getModel() {
        return model;
    }

    @Override
    public int size() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
        clearItems();
    }

    @Override
    public JComponent getComponent() {
        return getSplitPane();
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            decreaseLevel();
            if (!DataModel.verbose) return;
        }
        increaseLevel();
    }

    private static final String texts[] = {

		  /* 0 */ decode("u]F\u0014")
		, /* 1 */ decode("TQP\u0017)\u000c[Z\u0010#\u000cVZ\u00142KVR")
			};

	// Strings are stored XOR-encoded with a five-byte key.
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 34;
					break;
				case 1:
					key = 56;
					break;
				case 2:
					key = 53;
					break;
				case 3:
					key = 96;
					break;
				default:
					key = 90;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	@Override
	public void loadData(Command item) throws OutOfMemoryError, Exception {
		applyData(item);
	}

	@Override
	public Context getModel4() {
		return null;
	}

	public void handleEvent(Account event) {
	}
}
