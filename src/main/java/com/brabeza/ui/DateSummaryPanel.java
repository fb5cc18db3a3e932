package com.brabeza.ui;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableColumnModel;

import com.brabeza.Account;
import com.brabeza.ColumnDef;
import com.brabeza.ColumnSpec;
import com.brabeza.Context;

public class DateSummaryPanel extends JPanel implements SelectionHandler, Component2, TableInteractionHandler, RefilterableView {
	public static int skipFlag;
	private static final String[] strings;
	private static DateSummaryPanel instance = null;
	private static Date date = null;
	private static DateUnit period = DateUnit.DAY;
	private static TaskValueHolder controller = null;
	private static JTabbedPane tabs = null;
	private static JLabel dateLabel = null;
	private static JComboBox selector = null;
	private static FormPanel toolbar = null;
	private static TableView startTable = null;
	private static FilterToolBar startRow = null;	
	private static TableView endTable = null;
	private static FilterToolBar endRow = null;
	private static TableView progressTable = null;
	private static FilterToolBar progressRow = null;
	static int width = 2000;
	static int minHeight = 500, tableHeight;
	static final Dimension tableSize = new Dimension(width, 450);
	static LoadState state = LoadState.NONE;

	private DateSummaryPanel() {}

	/**
	 * Provides static way to access single {@link DateSummaryPanel} instance (singleton)
	 * @return {@link DateSummaryPanel} instance
	 */
	public static DateSummaryPanel getInstance() {
		if (instance == null)
			instance = new DateSummaryPanel();
		return instance;
	}

	public static void init(SummaryDate value) throws Exception {
		if (instance == null)
			throw new Exception(strings[13]);

		date = value.date;
		//the period is only taken over before the selector exists:
		if (selector == null)
			period = value.period;

		buildUi();
	}

	private static void buildUi() {
		tableHeight = instance.getHeaderHeight() - 25 - 50;
		if (toolbar == null) {
			toolbar = new FormPanel(new Dimension(width, 32), FlowLayout.LEFT, 5);
			toolbar.setAlignmentX(LEFT_ALIGNMENT);

			dateLabel = new JLabel();
			Font font = ButtonFactory.getFont();
			dateLabel.setFont(new Font(font.getName(), Font.PLAIN, 18));
			dateLabel.setMinimumSize(new Dimension(110, 22));
			dateLabel.setMaximumSize(new Dimension(110, 22));

			String[] comboStrings = { Localizer.getMessage(strings[5]),
				Localizer.getMessage(strings[7]),
				Localizer.getMessage(strings[4]),
				Localizer.getMessage(strings[3]),
				Localizer.getMessage(strings[6]) };
			selector = new JComboBox(comboStrings);
			selector.setMinimumSize(selector.getPreferredSize());
			selector.setMaximumSize(selector.getPreferredSize());
			selector.addActionListener(new PeriodComboListener());

			tabs = new JTabbedPane();
			Dimension headerSize = new Dimension(width, instance.getHeaderHeight() - 25);
			tabs.setMaximumSize(headerSize);
			tabs.setPreferredSize(headerSize);

			createTables();

			instance.setLayout(new BoxLayout(instance, BoxLayout.Y_AXIS));
			instance.add(toolbar);
			instance.add(Box.createVerticalStrut(15));
			tabs.setAlignmentX(LEFT_ALIGNMENT);
			instance.add(tabs);

			controller = new TaskValueHolder(null);
		}

		refresh();
	}

	private static void createTables() {
		Dimension size = new Dimension(tableSize.width, tableHeight);
		FormPanel startPanel = new FormPanel(size, BoxLayout.Y_AXIS, 5);
		FormPanel endPanel = new FormPanel(size, BoxLayout.Y_AXIS, 5);
		FormPanel progressPanel = new FormPanel(size, BoxLayout.Y_AXIS, 5);

		startTable = new TableView(20);
		endTable = new TableView(20);
		progressTable = new TableView(20);
		//install hover listeners:
		PermissionCheck hoverListener = new PermissionCheck(instance);
		startTable.addMouseMotionListener(hoverListener);
		startTable.addMouseListener(hoverListener);
		hoverListener = new PermissionCheck(instance);
		endTable.addMouseMotionListener(hoverListener);
		endTable.addMouseListener(hoverListener);
		hoverListener = new PermissionCheck(instance);
		progressTable.addMouseMotionListener(hoverListener);
		progressTable.addMouseListener(hoverListener);

		startRow = new FilterToolBar(Localizer.getMessage(strings[2]), instance, false);
		endRow = new FilterToolBar(Localizer.getMessage(strings[1]), instance, false);
		progressRow = new FilterToolBar(Localizer.getMessage(strings[0]), instance, false);

		JScrollPane startScroll = new JScrollPane(startTable);
		JScrollPane endScroll = new JScrollPane(endTable);
		JScrollPane progressScroll = new JScrollPane(progressTable);
		configureTab(startTable, startPanel, startScroll);
		configureTab(endTable, endPanel, endScroll);
		configureTab(progressTable, progressPanel, progressScroll);

		tabs.addTab(Localizer.getMessage(strings[2]), startPanel);
		tabs.addTab(Localizer.getMessage(strings[1]), endPanel);
		tabs.addTab(Localizer.getMessage(strings[0]), progressPanel);
	}

	private static void fillColumns(TableView table) {
		boolean debug = DateSummaryPanel.skipFlag != 0;

		//old columns:
		TableColumnModel columnModel = table.getColumnModel();
		while(columnModel.getColumnCount() > 0) {
			columnModel.removeColumn(columnModel.getColumn(0));
			if (debug) break;
		}

		//currently selected columns:
		for (int col : PrefKeys.columns().getVisible()) {
			table.addColumn(table.getEntryModel().getColumn(col));
			if (debug) break;
		}
	}

	/**
	 * Setup auxiliary {@link JScrollPane} and add it to {@link JPanel}.
	 */
	private static void configureTab(TableView table, JPanel panel, JScrollPane scroll) {
		table.setCellSelectionEnabled(false);
		Dimension size = new Dimension(tableSize.width, tableHeight);
		//make floating column headers:
		JViewport columnView = new JViewport();
		columnView.setView(table.getTableHeader());
		scroll.setColumnHeader(columnView);
		scroll.setMaximumSize(size);
		scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		//add to panel:
		panel.add(scroll);
	}

	/**
	 * Refreshes the date label, the toolbar and all three tables for the current date and period.
	 */
	private static void refresh() {
		boolean debug = DateSummaryPanel.skipFlag != 0;
		//refresh date label:
		setLabelText(dateLabel, formatDate(date));
		layoutToolbar();
		//data rows:
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(date);

		String fmt1 = "";
		String fmt2 = "";
		String fmt3 = "";
		switch(period) {
		case DAY:
			fmt1 = FilterToolBar.DATE_DAY_RANGE;
			fmt2 = FilterToolBar.DATE_DAY_RANGE_ALT;
			fmt3 = FilterToolBar.DATE_TODAY;
			if (!debug) break;
		case WEEK:
			fmt1 = FilterToolBar.DATE_WEEK;
			fmt2 = FilterToolBar.DATE_WEEK_ALT;
			fmt3 = FilterToolBar.DATE_TODAY_ALT;
			if (!debug) break;
		case MONTH:
			fmt1 = FilterToolBar.DATE_MONTH;
			fmt2 = FilterToolBar.DATE_MONTH_ALT;
			fmt3 = FilterToolBar.DATE_MONTH_TO_DATE;
			if (!debug) break;
		case QUARTER:
			fmt1 = FilterToolBar.DATE_QUARTER;
			fmt2 = FilterToolBar.DATE_QUARTER_ALT;
			fmt3 = FilterToolBar.DATE_QUARTER_TO_DATE;
			if (!debug) break;
		default:
			fmt1 = FilterToolBar.DATE_YEAR;
			fmt2 = FilterToolBar.DATE_YEAR_ALT;
			fmt3 = FilterToolBar.DATE_YEAR_TO_DATE;
		}
		try {
			state = LoadState.STARTING;
			fillColumns(startTable);
			startTable.getEntryModel().loadEntries(MainWindow.getProject(), true, null);
			startTable.getEntryModel().expandAll();
			startRow.applyDateFilter(fmt1, calendar);
	
			state = LoadState.ENDING;
			fillColumns(endTable);
			endTable.getEntryModel().loadEntries(MainWindow.getProject(), true, null);
			endTable.getEntryModel().expandAll();
			endRow.applyDateFilter(fmt2, calendar);
	
			state = LoadState.IN_PROGRESS;
			fillColumns(progressTable);
			progressTable.getEntryModel().loadEntries(MainWindow.getProject(), true, null);
			progressTable.getEntryModel().expandAll();
			progressRow.applyDateFilter(fmt3, calendar);
		} catch(OutOfMemoryError error) {
			error.printStackTrace();
		} catch(Exception error) {
			error.printStackTrace();
		} finally {
			state = LoadState.NONE;
		}
	}

	private static void setLabelText(JLabel label, String value) {
		label.setText(value);
		label.setToolTipText(value);
	}

	/**
	 * Returns date formatted dependent on the configured date system.
	 * @param date {@link Date}
	 * @return date as {@link String}
	 */
	private static String formatDate(Date date) {
		boolean debug = DateSummaryPanel.skipFlag != 0;
		String datePattern;
		String system = PrefKeys.dateSystem().getCode();
		if (system.equals(strings[11]) && !debug) datePattern = strings[8];
		else if (system.equals(strings[9]) && !debug) datePattern = strings[12];
		else datePattern = strings[10];
		return new SimpleDateFormat(datePattern).format(date);
	}

	/**
	 * While the tables are being loaded, the table being filled is used instead of the selected tab.
	 */
	private static TableView currentTable() {
		int index = tabs.getSelectedIndex();
		if (state != LoadState.NONE)
			index = state.ordinal();
		switch(index) {
		case 1: return endTable;
		case 2: return progressTable;
		default: return startTable;
		}
	}

	@Override
	public EntryTableModel getEntryModel() {
		return (EntryTableModel)currentTable().getModel();
	}

	@Override
	public TableView getTable() {
		return currentTable();
	}

	@Override
	public void select(Account item) {
		controller.setItem(item);
		MainWindow.showView(5, new PageRef(controller, controller.getIndex()));
	}

	@Override
	public void onSelectionChanged(Integer tab, boolean all) {
	}

	@Override
	public boolean onMousePressed(MouseEvent e) {
		return true;
	}

	@Override
	public Context getModel4() {
		return null;
	}

	@Override
	public FilterToolBar getCurrentItem() {
		TableView table = currentTable();
		if (table == startTable)
			return startRow;
		else if (table == endTable)
			return endRow;
		else return progressRow;
	}

	@Override
	public void onReset(Account item) {
		onItemChanged(false, getCurrentItem());
		currentTable().repaint();
	}

	@Override
	public boolean onMouseExited(MouseEvent e) {
		instance.setCursor(MainWindow.defaultCursor);
		return true;
	}

	@Override
	public void onItemChanged(boolean excluded, FilterToolBar curSelector) {
		boolean debug = DateSummaryPanel.skipFlag != 0;
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		//refilter selected table:
		TableView currentTable = currentTable();
		currentTable.applyFilter(excluded, curSelector);
		//callback to re-apply filters on table model:
		currentTable.tableChanged(new TableModelEvent(currentTable.getModel()));
		if (debug) MainWindow.debug = !MainWindow.debug;
	}

	@Override
	public boolean updateCursor(MouseEvent e) {
		if (MainWindow.isRibbonToggled(e)) {
			Point p = e.getPoint();
			int col = currentTable().columnAtPoint(p);
			ColumnDef curCol = ColumnDef.forIndex(currentTable().convertColumnIndexToModel(col));
			if (ColumnSpec.isActionable(curCol.getType())) {
				setCursor(MainWindow.handCursor);
				if (DateSummaryPanel.skipFlag != 0)
					setCursor(MainWindow.defaultCursor);
				return true;
			}
			setCursor(MainWindow.defaultCursor);
		}
		return true;
	}

	@Override
	public int getRow() {
		return 6;
	}

	@Override
	public JComponent getComponent() {
		return instance;
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(width, getHeaderHeight());
	}

	private int getHeaderHeight() {
		return MainWindow.instance.getHeight()/3;
	}

	static DateUnit setPeriod(DateUnit value1) {
		period = value1;
		return period;
	}

	private static void layoutToolbar() {
		//add toolbar items:
		toolbar.removeAll();
		toolbar.add(dateLabel);
		toolbar.add(Box.createRigidArea(computeSpacerSize()));
		toolbar.add(selector);
	}

	/**
	 * Size of the gap between the date label and the period selector.
	 */
	private static Dimension computeSpacerSize() {
		int rightMargin = 5;
		return new Dimension(200  - rightMargin - dateLabel.getMaximumSize().width - selector.getMaximumSize().width, 0);
	}

	static void refreshAll() {
		refresh();
	}

	static {
		String[] encoded = { "~\u0001tg\u0002c\u0006|,\u001ak\n7k\u0000z\u001ave\u001co\u001bj", "~\u0001tg\u0002c\u0006|,\u001ak\n7d\u0007d\u0001jj\u0007d\u000f", "~\u0001tg\u0002c\u0006|,\u001ak\n7q\u001ak\u001amk\u0000m", "~\u0001tg\u0002c\u0006|,\u001eo\u001apm\n$\u0019lc\u001c~\rk", "~\u0001tg\u0002c\u0006|,\u001eo\u001apm\n$\u0005vl\u001ab", "~\u0001tg\u0002c\u0006|,\u001eo\u001apm\n$\fx{", "~\u0001tg\u0002c\u0006|,\u001eo\u001apm\n$\u0011|c\u001c", "~\u0001tg\u0002c\u0006|,\u001eo\u001apm\n$\u001f|g\u0005", "n\f7O#$\u0011`{\u0017", "G,@", "s\u0011`{CG%4f\n", "N%@", "G%6f\n%\u0011`{\u0017", "" };
		String[] decoded = new String[14];
		for (int pos = 0; pos < encoded.length; pos++) {
			char[] data = encoded[pos].toCharArray();
			for (int len = 0; len < data.length; len++) {
				int ch;
				switch (len % 5) {
				case 0: ch = 10; break;
				case 1: ch = 104; break;
				case 2: ch = 25; break;
				case 3: ch = 2; break;
				default: ch = 110;
				}
				data[len] ^= ch;
			}
			decoded[pos] = new String(data).intern();
		}
		strings = decoded;
	}
}
