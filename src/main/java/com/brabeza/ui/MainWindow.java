/*
 * Builds and runs the application's main frame. The constructor records the frame in the static
 * instance field, lays out a status label, a vertical split pane and a scrolling column of view
 * buttons, creates every view panel and the menu bar, and then starts loading a file (from the
 * startup file, a given path, or a delayed open dialog). showView turns a numeric view code and
 * its data into an UndoCommand, and setCurrentView swaps the split pane contents, toolbars,
 * enabled menu items and navigation history to match it. Loading runs as a chain: startLoading
 * starts a background thread, loadProject opens or merges a project, refreshViews rebuilds the
 * tabs and feeds every data handler, and finishLoad sets the title and menus. Almost all state is
 * held in static fields, so the static helpers assume a frame has already been constructed. A
 * shared busy counter controls the wait cursor across nested operations.
 */
package com.brabeza.ui;

import com.brabeza.mfa.MacFileAssociation;
import com.brabeza.spv.data.shadowData.ShadowDataFileManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Timer;
import java.util.Vector;
import java.util.concurrent.Semaphore;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.LookAndFeel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class MainWindow extends JFrame {

	/**
	 * Decoded text table filled once by the static initializer below; code throughout reads
	 * entries by fixed index, so the positions of the encoded entries must not change.
	 */
	private static final String[] strings;

	// Encoded string table; each entry is XOR-decoded once at class load.
	static {
		// Entry i of this array becomes strings[i]; empty entries stay empty after decoding,
		// because decode keeps the input length.
		String[] encoded = {
				"_a*\010I]i<\024\024", "", "Oa#\032IZm?\036\025H| \015", "Eg.\033ILz=\020\025\007~&\032\020Z", "",
				"]a;\023\002\007z*\036\003ff#\006", "", "zk'\032\003\\d*_1@m8\032\025\011%o", "lp?\020\025]m+_\023F(", "\007",
				"gg;\027\016Goo\010\006Z(*\007\027Fz;\032\003\007", "lp?\020\025]()\036\016Em+EG", "\004g:\013", "_a*\010I[m<\020\022[k*\014", "Fx*\021I\\f<\012\027Yg=\013\002M\\6\017\002",
				"\007d!\024", "zk'\032\003\\d*_1@m8\032\025", "Yz&\021\023\007}!\014\022Yx \015\023Ll\031\026\002^", "yd*\036\024L(8\036\016]&aQ", "",
				"Eg.\033ILz=\020\025\007e*\022\010[q", "Eg.\033ILz=\020\025\007x.\014\024^g=\0333Lp;", "Eg.\033ILz=\020\025\007", "", "",
				"", "Eg.\033ILz=\020\025\007x.\014\024^g=\033", "", "_a*\010INi!\013\023", "",
				"", "", "", "", "\025`;\022\013\0274-A",
				"\025`;\022\013\027", "", "_a*\010IGm;\010\010[c", "_a*\010I[m<\020\022[k**\024Ho*", "\007&a",
				"_a*\010IJi#\032\011Mi=", "_a*\010I[m<\020\022[k*,\017Lm;", "_a*\010INi!\013\023", "", "_a*\010I[m<\020\022[k*8\025Hx'",
				"_a*\010I]a\"\032\013@f*", "_a*\010I]i<\0242Zi(\032", "_a*\010I]i<\024\024", "zx#\026\023yi!\032#@~&\033\002[&-\020\025Mm=", "",
				"~m<\013", "jm!\013\002[", "zg:\013\017", "", "",
				"Dm!\012ILp&\013", "", "", "", "",
				"", "", "", "_a*\010I]a\"\032\013@f*", "",
				"Eg.\033ILz=\020\025\007e*\022\010[q", "Eg.\033ILz=\020\025\007f \013!F}!\033", "|f<\012\027Yg=\013\002M()\026\013L", "Eg.\033IEa!\024\002M&>\012\002Z|&\020\011", "`f9\036\013@lo\031\016Emo\031\010[e.\013",
				"f};_\010O(\"\032\012Fz6", "Eg.\033ILz=\020\025\007o*\021\002[a,", "Eg.\033ILz=\020\025\007z*\036\003", "oa#\032GGg;_\001F}!\033", "lz=\020\025\011z*\036\003@f(_\001@d*",
				"Eg.\033ILz=\020\025\007}!\032\037Ym,\013\002M", "Eg.\033ILz=\020\025\007n \015\012H|", "", "Yi<\014\020Fz+", "Eg.\033IEa!\024\002M&;\026\023Em",
				"", "", "_a*\010IZm.\015\004A", "_a*\010IJi#\032\011Mi=", "",
				"_a*\010I[m<\020\022[k*8\025Hx'", "_a*\010I[m<\020\022[k**\024Ho*", "_a*\010IGm;\010\010[c", "_a*\010I[m<\020\022[k*,\017Lm;", "_a*\010I]i<\0242Zi(\032",
				"", "\025j=A", "K}<\006IGm(\036\023@~*", "K}<\006I\\f-\036\013Hf,\032\003", "",
				"", "", "", ""};
		// The output array has the same length as the input, so every index used elsewhere lines
		// up with its encoded entry.
		strings = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			strings[i] = decode(encoded[i]);
		}
	}

	/**
	 * XORs each character with one of five key values chosen by its position modulo 5, so the key
	 * pattern repeats every five characters; for example, the character at index 7 uses the case-2
	 * key because 7 % 5 == 2. XOR is its own inverse, so applying the same pass twice gives back
	 * the input.
	 */
	private static String decode(String value) {
		char[] chars = value.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0 :
					key = 41;
					break;
				case 1 :
					key = 8;
					break;
				case 2 :
					key = 79;
					break;
				case 3 :
					key = 127;
					break;
				default :
					key = 103;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// The result is interned, so identical decoded entries share one String instance; callers
		// still compare them with equals.
		return new String(chars).intern();
	}

	protected static JFileChooser fileChooser = null;
	/**
	 * Created by the static initializer only when ButtonFactory.isWindowsHost() returns true; it
	 * stays null otherwise, and the constructor checks for null before reading it.
	 */
	protected static MacFileAssociation macFileAssociation = null;
	protected static boolean ribbonMode;

	static {
		// Any exception thrown while creating the association or registering its listener is
		// swallowed, which leaves macFileAssociation null or partly set up.
		try {
			if (ButtonFactory.isWindowsHost()) {
				macFileAssociation = new MacFileAssociation();
				macFileAssociation.addFileOpenListener(new MacFileOpenHandler());
			}
		} catch (Exception e) {
		}
		// Defaults to false; setRibbonMode must run before the constructor, because the
		// constructor reads this flag to pick the file filter.
		ribbonMode = false;
	}

	/**
	 * Tests the runtime class of the current frame, not the ribbonMode flag; returns false while
	 * instance is still null.
	 */
	public static boolean isRibbon() {
		return (MainWindow.instance instanceof JFrameRibbonTest);
	}

	/**
	 * These static accessors read fields of instance, so they throw a NullPointerException if
	 * called before a frame has been constructed.
	 */
	public static boolean isLoading() {
		return instance.loading;
	}

	public static boolean isRefreshing() {
		return instance.refreshing;
	}

	public static void setLoading(boolean loading) {
		instance.loading = loading;
	}

	/**
	 * arguments is cleared by startLoading, so this reports true only until the next load begins.
	 */
	public static boolean hasArguments() {
		return instance.arguments != null;
	}

	public static String[] getArguments() {
		return instance.arguments;
	}

	/**
	 * Date panel that refreshViews feeds through the processors list together with the other
	 * views.
	 */
	protected DateRange sidebar = null;
	/**
	 * Active view record; the constructor sets it to the home tab and setCurrentView replaces it
	 * on each switch.
	 */
	public static UndoCommand currentView = null;
	static JPanel mainPanel = null;
	static JSplitPane splitPane = null;
	static JLabel statusLabel = null;
	static JPanel toolbarPanel;
	protected static ClassicMenuBar menus;
	/**
	 * Ordered list of table tabs; index 0 serves as the home tab for getHomeTab, getCurrentTab and
	 * the fallback paths in showView and refreshViews.
	 */
	static LinkedList<TablePanel> tabs = null;
	static TablePanel resourcesTab = null;
	static TablePanel ganttTab = null;
	static ReportPanel reportView = null;
	static ResultTablePanel resourceSheetView = null;
	static DataPanel usageView = null;
	static SplitTablePanel taskUsageView = null;
	static TaskTablePanel calendarView = null;
	static DateSummaryPanel summaryView = null;
	static TaskDetailPane detailView = null;
	static PageModel resourceGraphView = null;
	static GraphLayoutPanel networkDiagramView = null;
	static ContentPanel searchResultsView = null;
	/**
	 * Vertical box that holds the view buttons; rebuildButtons empties and refills it on every
	 * call.
	 */
	protected static Box buttonBox = Box.createVerticalBox();
	protected static JScrollPane buttonScroll = null;
	protected JButton defaultButton = null;
	/**
	 * Maps a project context name to its button; filled only by rebuildButtons(true) and read by
	 * showView case 0 to highlight the matching tab's button.
	 */
	protected HashMap<String, JButton> buttonsByName = null;
	protected JButton ganttChartButton = null;
	protected JButton timelineButton = null;
	protected JButton networkDiagramButton = null;
	protected JButton resourceSheetButton = null;
	protected JButton resourceUsageButton = null;
	protected JButton taskUsageButton = null;
	protected JButton resourceGraphButton = null;
	protected JButton calendarButton = null;
	/**
	 * Button currently marked as active; setActiveButton swaps the text marker between the old and
	 * the new button.
	 */
	protected JButton activeButton = null;
	protected AbstractAction tasksAction = null;
	protected AbstractAction timelineAction = null;
	protected AbstractAction networkDiagramAction = null;
	protected AbstractAction ganttChartAction = null;
	protected AbstractAction resourceSheetAction = null;
	protected AbstractAction resourceUsageAction = null;
	protected AbstractAction taskUsageAction = null;
	protected AbstractAction resourceGraphAction = null;
	protected AbstractAction calendarAction = null;

	Point lastMousePoint = null;
	/**
	 * The most recently constructed frame, assigned early in the constructor so that static
	 * helpers can reach it during construction.
	 */
	public static MainWindow instance = null;
	/**
	 * Project being viewed; a full load in loadProject replaces it, while a merge loads into the
	 * existing object.
	 */
	protected static com.brabeza.Command project = null;
	protected static String filePath = null;
	/**
	 * Trimmed path of the last full load; the sibling and parent lookups in openFile use it as
	 * their base directory.
	 */
	protected static String originalPath = null;
	/**
	 * Answer from the linked-project dialog, polled by loadProject: null means no answer yet, a
	 * non-empty path is opened, and an empty string ends the wait without opening anything.
	 */
	protected static String pendingPath = null;
	public static PageSetupSettings preferences = null;
	public static PrintPreviewFrame appState = null;
	protected String fileName = null;
	protected boolean loaded = false;
	protected static Timer timer = new Timer();
	/**
	 * Nesting depth of beginBusy calls; the wait cursor is shown while it is above zero.
	 */
	protected static int busyCount = 0;
	/**
	 * Cleared at the start of loadProject and set by finishLoad's first pass and by
	 * onProjectLoaded; setCurrentView reads it to decide which onItemChanged call to make.
	 */
	protected static boolean needsRefresh = false;
	protected static com.brabeza.Selection selection = null;
	public static Cursor handCursor = Cursor
			.getPredefinedCursor(Cursor.HAND_CURSOR);
	public static Cursor defaultCursor = Cursor
			.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
	/**
	 * Components to be disabled for the current view; each recompute first re-enables the previous
	 * set before building the new one.
	 */
	protected static ArrayList<Component> disabledComponents = new ArrayList<Component>();
	/**
	 * Panels notified by notifyBottomPanels; setCurrentView clears the list on every view switch.
	 */
	protected static Vector<Visitor> bottomPanels = new Vector<Visitor>();
	protected static boolean ready = true;
	protected static boolean locked = false;
	protected static String lastPath = "";
	protected static LookAndFeel lookAndFeel;
	protected static Font font = null;
	protected ExtensionFileFilter fileFilter;
	protected static boolean trialMode = false;
	protected static Logger logger = null;
	protected LinkedList<Listener> readers = new LinkedList<Listener>();
	protected LinkedList<DataFileHandler> processors;
	/**
	 * Accounts merged into the current project; a full load or setFilePath empties the list.
	 */
	protected static ArrayList<com.brabeza.Account> openedFiles = new ArrayList<com.brabeza.Account>();
	/**
	 * Holds the account being merged; while a value is set, loadProject merges that account into
	 * the project instead of doing a full load.
	 */
	protected ValueHolder valueHolder = new ValueHolder(this);
	JMenuBar menuBar;
	/**
	 * One-permit semaphore; startLoading does nothing when no permit is available.
	 */
	protected Semaphore loadLock = null;

	String[] arguments = null;
	boolean loading = false;
	boolean refreshing = false;
	public static JDialog progressDialog;
	public static boolean debug;

	public MainWindow() {
		// The frame title is taken from the decoded table.
		super(strings[16]);
		loadLock = new Semaphore(1);
		// Assigned before any other setup, because isRibbon and the static helpers called below
		// read instance.
		instance = this;
		if (isRibbon() && !ButtonFactory.isWindowsHost()) {
			// setUndecorated is only legal before the frame becomes displayable, so it must be
			// done here, before the frame is packed or shown.
			this.setUndecorated(true);
		}

		ButtonFactory.applyFonts(this);
		// The file filter depends on ribbonMode, which must already be set when the frame is
		// constructed.
		fileFilter = ribbonMode ? new ProjectFileFilter() : new StandardFileFilter();
		readers.add(new ButtonFactory());
		preferences = new PageSetupSettings();
		// createMainPanel creates splitPane, statusLabel and the button column, which later lines
		// in the constructor use.
		setContentPane(createMainPanel());
		restoreWindowBounds();
		UIManager
				.put(strings[48], new LineBorder(Color.black, 0));

		sidebar = new DateRange();
		toolbarPanel = new JPanel();
		toolbarPanel.setLayout(new BorderLayout());
		// Tabs are added in the order home, resources, Gantt, so the home tab sits at index 0 and
		// is the one shown first.
		tabs = new LinkedList<TablePanel>();
		addHomeTab();
		addResourcesTab();
		addGanttTab();
		TablePanel tab = tabs.get(0);
		String id = tabs.get(0).getTitle();
		splitPane.setTopComponent(tab.getView());
		// Wraps the initial tab in a view record so that currentView is never null once
		// construction has finished.
		currentView = new UndoCommand(tab, null, id);
		tab.getView().requestFocusInWindow();

		// Each view is constructed and its setup method called once here; refreshViews later gives
		// them data through the processors list.
		networkDiagramView = new GraphLayoutPanel();
		networkDiagramView.init();
		resourceSheetView = new ResultTablePanel();
		resourceSheetView.buildTable();
		usageView = new DataPanel();
		usageView.buildUi();
		taskUsageView = new SplitTablePanel();
		taskUsageView.buildLayout();
		resourceGraphView = new PageModel();
		resourceGraphView.init();
		calendarView = new TaskTablePanel();
		calendarView.buildLayout();
		searchResultsView = new ContentPanel();
		searchResultsView.buildToolbar();
		// The summary and detail panes are shared singletons taken from their classes rather than
		// created fresh.
		summaryView = DateSummaryPanel.getInstance();
		detailView = TaskDetailPane.getInstance();
		reportView = new ReportPanel();
		reportView.init();
		// The menus must exist before any showView or updateDisabledComponents call, since both
		// read menu items directly.
		menus = new ClassicMenuBar();
		menuBar = menus.createMenuBar(MainWindow.this);
		if (!isRibbon()) setJMenuBar(menuBar);
		if (isRibbon()) {
			// In ribbon mode the menu bar is still installed on the frame but given a zero
			// preferred size, so it takes up no space on screen.
			menuBar.setPreferredSize(new Dimension(0, 0));
			setJMenuBar(menuBar);
		}
		KeyboardFocusManager manager = KeyboardFocusManager
				.getCurrentKeyboardFocusManager();
		// A dispatcher registered with the current KeyboardFocusManager sees key events before the
		// focused component does.
		manager.addKeyEventDispatcher(new ShortcutKeyDispatcher(
				this, manager));
		addKeyListener(new FrameKeyListener(this));

		addComponentListener(new AppComponentListener(this));
		this.addWindowListener(new WindowCloseHandler());
		this.setIconImage(ButtonFactory.getAppImage());

		if (!isRibbon()) {
			// A startup file with a usable last line takes priority; loading then continues on the
			// thread started by loadStartupFile, and the remaining startup steps are skipped.
			if (loadStartupFile()) {
				loaded = true;
				ready = true;
				return;
			}
			if (ButtonFactory.isWindowsHost()) {
				if (null != macFileAssociation) {
					filePath = macFileAssociation.getFileName();
				}
			}
			boolean opened = false;
			// resolveFilePath returns null for a type the filter rejects, in which case no loading
			// is started, although loaded is still set.
			if (filePath != null && filePath.length() > 0) {
				filePath = resolveFilePath(filePath);
				if (filePath != null) startLoading();
				loaded = true;
				opened = Localizer.state == 0;
			}
			if (!opened) {
				// When nothing was opened, the path is cleared and an open task is scheduled on
				// the shared timer after 100 ms.
				filePath = null;
				timer.schedule(new DelayedOpenTask(this), 100);
			}
			ready = true;
		}
	}

	public static PageSetupSettings getPreferences() {
		return preferences;
	}

	/**
	 * Re-enables the components disabled for the previous view, then rebuilds the list from what
	 * the new view supports, adds the view's toolbars to toolbarPanel, and disables the new list.
	 * clearCurrentView removes the same toolbars, so the two calls must stay paired.
	 */
	protected static void updateDisabledComponents(Component2 view) {
		for (Component control : disabledComponents) {
			control.setEnabled(true);
			if (Localizer.state != 0) {
				break;
			}
		}
		disabledComponents.clear();
		// Views whose row is 7 or 9 lose the expand and collapse items.
		if ((7 == view.getRow()) || (9 == view.getRow())) {
			disabledComponents.add(menus.expandItem);
			disabledComponents.add(menus.collapseItem);
		}
		if (!(view instanceof SelectionActions)) {
			disabledComponents.add(menus.selectAllItem);
			disabledComponents.add(menus.copyItem);
		}
		if (!(view instanceof EditableView)) {
			disabledComponents.add(menus.exportMenuItem);
		}
		// Any exception in this block, such as a view without a model, is swallowed and leaves
		// only the entries collected up to that point.
		try {
			if (!(view instanceof Counter)) {
				disabledComponents.add(menus.zoomInItem);
				disabledComponents.add(menus.zoomOutItem);
				disabledComponents.add(menus.zoomLevelItem);
			}
			// A Counter view whose model name matches the localized resources-tab label still
			// loses its zoom items, even though the check above kept them enabled.
			if ((view instanceof Counter || Localizer.state != 0)
					&& view.getModel4().getName().equals(
							Localizer.getMessage(strings[13]))) {
				disabledComponents.add(menus.zoomInItem);
				disabledComponents.add(menus.zoomOutItem);
				disabledComponents.add(menus.zoomLevelItem);
			}
		} catch (Exception e) {
		}
		if (view instanceof ToolbarProvider) {
			ToolbarProvider bar = (ToolbarProvider) view;
			JToolBar[] toolbars = bar.getToolBars();
			if (toolbars != null) {
				if (toolbars.length > 0) {
					for (JToolBar toolbar : toolbars) {
						toolbarPanel.add(toolbar);
						if (Localizer.state != 0) {
							break;
						}
					}
				}
			}
		}
		// Views that handle selection contribute their filter toolbar; every other view has the
		// filter and find menu items disabled instead.
		if (view instanceof SelectionHandler) {
			toolbarPanel.add(((SelectionHandler) view).getFilterToolBar());
		} else {
			disabledComponents.add(menus.filterItem);
			disabledComponents.add(menus.clearFilterItem);
			disabledComponents.add(menus.findItem);
			disabledComponents.add(menus.findNextItem);
		}
		if (isRibbon()) {
			JFrameRibbonTest.collectComponents(view);
		}
		// Disabling runs last, so every component collected above, including the ribbon ones
		// gathered by collectComponents, is turned off together.
		for (Component control : disabledComponents) {
			control.setEnabled(false);
			if (Localizer.state != 0) {
				break;
			}
		}
	}

	public Container createMainPanel() {
		// BorderLayout places the status label, the split pane and the button column under
		// constraint names taken from the decoded table.
		mainPanel = new JPanel(new BorderLayout());
		mainPanel.setOpaque(true);
		mainPanel.setBackground(Color.GRAY);
		statusLabel = new JLabel("");
		mainPanel.add(statusLabel, strings[52]);
		splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		// A resize weight of 1.0 gives all extra height to the top component, so the bottom detail
		// panel keeps its size when the window grows.
		splitPane.setResizeWeight(1.0);
		splitPane.setOneTouchExpandable(false);
		mainPanel.add(splitPane, strings[51]);
		if (!isRibbon()) {
			splitPane.setBorder(BorderFactory.createEtchedBorder());
			if (Localizer.state != 0) {
				splitPane.setBorder(BorderFactory.createEmptyBorder());
			}
		} else {
			splitPane.setBorder(BorderFactory.createEmptyBorder());
		}
		Component buttons = createButtons();
		mainPanel.add(buttons, strings[50]);
		return mainPanel;
	}

	protected Component createButtons() {
		String prefix = ButtonFactory.getImageDir();
		// Each action gets a localized label and an icon from the image directory; the tasks and
		// Gantt actions share a class and an icon.
		tasksAction = new ShowTaskSheetAction(this, 
				Localizer.getMessage(strings[47]),
				new ImageIcon(prefix + strings[43]));
		timelineAction = new ShowTimelineAction(this, 
				Localizer.getMessage(strings[63]),
				new ImageIcon(prefix + strings[61]));
		networkDiagramAction = new ShowNetworkDiagramAction(this, 
				Localizer.getMessage(strings[37]),
				new ImageIcon(prefix + strings[56]));
		ganttChartAction = new ShowTaskSheetAction(this, 
				Localizer.getMessage(strings[42]),
				new ImageIcon(prefix + strings[43]));
		resourceSheetAction = new ShowResourceSheetAction(this, 
				Localizer.getMessage(strings[41]),
				new ImageIcon(prefix + strings[59]));
		resourceUsageAction = new ShowResourceUsageAction(this, 
				Localizer.getMessage(strings[38]),
				new ImageIcon(prefix + strings[58]));
		taskUsageAction = new ShowTaskUsageAction(this, 
				Localizer.getMessage(strings[46]),
				new ImageIcon(prefix + strings[60]));
		resourceGraphAction = new ShowResourceGraphAction(this, 
				Localizer.getMessage(strings[44]),
				new ImageIcon(prefix + strings[57]));
		calendarAction = new ShowCalendarAction(this, 
				Localizer.getMessage(strings[40]),
				new ImageIcon(prefix + strings[62]));
		buttonBox.setAlignmentX(Component.LEFT_ALIGNMENT);
		// buttonScroll must be assigned before rebuildButtons runs, because that method
		// revalidates it.
		buttonScroll = new FixedWidthScrollPane(this, buttonBox);
		buttonScroll
				.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		rebuildButtons(false);
		return buttonScroll;
	}

	/**
	 * With fillPanelOnly true, one button is built for each visible project context; with false,
	 * only the fixed default and Gantt buttons are built. The fixed view buttons are appended in
	 * both cases, and in ribbon mode the view group's items are rebuilt alongside.
	 */
	protected void rebuildButtons(boolean fillPanelOnly) {
		boolean firstGroup = true;
		// The old buttons are removed and the scroll pane revalidated before the new buttons are
		// added.
		buttonBox.removeAll();
		buttonScroll.revalidate();
		buttonScroll.repaint();
		int itemCount = 0;
		try {
			// The ribbon tab group is disabled during the rebuild and enabled again only when
			// itemCount ends up above zero.
			if (isRibbon()) {
				((GroupController) JFrameRibbonTest.ribbon.viewGroup).tabGroup.setEnabled(false);
			}
		} catch (Exception e) {
		}
		JButton cmd = null;
		if (fillPanelOnly) {
			if (buttonsByName == null) {
				buttonsByName = new HashMap<String, JButton>();
				if (Localizer.state != 0) {
					buttonsByName.clear();
				}
			} else {
				buttonsByName.clear();
			}
			defaultButton = null;
			ganttChartButton = null;
			
			// This branch reads project, so it is only used after a project has loaded (from
			// refreshViews).
			for (Iterator<com.brabeza.Context> iter = project.getContexts().iterator(); iter.hasNext();) {
				com.brabeza.Context context = iter.next();
				if (context.isVisible()) {
					OpenAction action = new OpenAction(
							this, context.getName(), new ImageIcon(
									ButtonFactory.getImageDir() + strings[43]),
							context);
					cmd = createButton(action, context.getName());
					String text = cmd.getText();
					// Labels are normalised: the marker prefix is stripped, a label longer than 15
					// characters is cut to its first 12 plus the ellipsis entry, and the prefix is
					// added back; a 20-character name, for example, keeps characters 0 to 11. The
					// tooltip keeps the full text.
					String label = text;
					if (label.startsWith(strings[35]))
						label = label.substring(strings[35]
								.length());
					if (label.length() > 15)
						label = label.substring(0, 12) + strings[39];
					cmd.setText(strings[35] + label);
					cmd.setToolTipText(text);
					// The first visible context becomes the default button.
					if (defaultButton == null) {
						defaultButton = cmd;
					}
					// A duplicate context name replaces the earlier entry in the map, although
					// both buttons stay in the box.
					buttonsByName.put(context.getName(), cmd);
					buttonBox.add(cmd);
					try {
						if (isRibbon()) {
							// The home-tab context gets no ribbon item; the first context that
							// does get one clears the group's previous items.
							if (!context.getName().equals(
									Localizer.getMessage(strings[0]))) {
								if (firstGroup) {
									((GroupController) JFrameRibbonTest.ribbon.viewGroup)
											.clearItems();
									firstGroup = false;
								}
								((GroupController) JFrameRibbonTest.ribbon.viewGroup)
										.addItem(context.getName(), action);
								itemCount++;
							}
						}
					} catch (Exception e) {
					}
				}
				if (Localizer.state != 0) {
					break;
				}
			}
		} else {
			defaultButton = createButton(tasksAction,
					Localizer.getMessage(strings[47]));
			buttonBox.add(defaultButton);
			ganttChartButton = createButton(ganttChartAction,
					Localizer.getMessage(strings[42]));
			buttonBox.add(ganttChartButton);
		}

		if (isRibbon()) {
			try {
				// If no context item was added, the group is cleared here instead, before the two
				// fixed items are appended; counting them makes itemCount at least 2, so the group
				// is enabled again.
				if (firstGroup) {
					((GroupController) JFrameRibbonTest.ribbon.viewGroup).clearItems();
					firstGroup = false;
				}
				String ganttString = Localizer
						.getMessage(strings[28]);
				OpenItemAction ganttAction = new OpenItemAction(this, 
						ganttString, new ImageIcon(ButtonFactory.getImageDir()
								+ strings[43]), ganttString);
				((GroupController) JFrameRibbonTest.ribbon.viewGroup).addItem(ganttString,
						ganttAction);
				String resourcesString = Localizer
						.getMessage(strings[13]);
				CommandAction resourcesAction = new CommandAction(this, 
						resourcesString, new ImageIcon(ButtonFactory.getImageDir()
								+ strings[43]), resourcesString);
				((GroupController) JFrameRibbonTest.ribbon.viewGroup).addItem(resourcesString,
						resourcesAction);
				itemCount += 2;
			} catch (Exception e) {
			}
		}
		try {
			if ((itemCount > 0) && isRibbon()) {
				((GroupController) JFrameRibbonTest.ribbon.viewGroup).tabGroup.setEnabled(true);
			}
		} catch (Exception e) {
		}

		// The fixed view buttons are created anew on every rebuild, so any earlier references to
		// these fields point to buttons that are no longer shown.
		timelineButton = createButton(timelineAction,
				Localizer.getMessage(strings[45]));
		buttonBox.add(timelineButton);
		networkDiagramButton = createButton(networkDiagramAction,
				Localizer.getMessage(strings[37]));
		buttonBox.add(networkDiagramButton);
		resourceSheetButton = createButton(resourceSheetAction,
				Localizer.getMessage(strings[41]));
		buttonBox.add(resourceSheetButton);
		resourceUsageButton = createButton(resourceUsageAction,
				Localizer.getMessage(strings[38]));
		buttonBox.add(resourceUsageButton);
		taskUsageButton = createButton(taskUsageAction,
				Localizer.getMessage(strings[46]));
		buttonBox.add(taskUsageButton);
		resourceGraphButton = createButton(resourceGraphAction,
				Localizer.getMessage(strings[44]));
		buttonBox.add(resourceGraphButton);
		calendarButton = createButton(calendarAction,
				Localizer.getMessage(strings[40]));
		buttonBox.add(calendarButton);
		// Only the initial build registers these buttons in disabledComponents, so they are
		// switched on together with the rest by the next enable pass in updateDisabledComponents
		// or finishLoad.
		if (!fillPanelOnly) {
			disabledComponents.add(defaultButton);
			disabledComponents.add(timelineButton);
			disabledComponents.add(networkDiagramButton);
			disabledComponents.add(resourceSheetButton);
			disabledComponents.add(resourceUsageButton);
			disabledComponents.add(taskUsageButton);
			disabledComponents.add(ganttChartButton);
			disabledComponents.add(resourceGraphButton);
			disabledComponents.add(calendarButton);
			try {
				if (isRibbon()) {
					disabledComponents
							.add(((GroupController) JFrameRibbonTest.ribbon.viewGroup).defaultButton);
					disabledComponents
							.add(((GroupController) JFrameRibbonTest.ribbon.viewGroup).saveButton);
					disabledComponents
							.add(((GroupController) JFrameRibbonTest.ribbon.viewGroup).printButton);
					disabledComponents
							.add(((GroupController) JFrameRibbonTest.ribbon.viewGroup).exportButton);
					disabledComponents
							.add(((GroupController) JFrameRibbonTest.ribbon.viewGroup).viewButton);
					disabledComponents
							.add(((GroupController) JFrameRibbonTest.ribbon.viewGroup).filterButton);
					disabledComponents
							.add(((GroupController) JFrameRibbonTest.ribbon.viewGroup).fileButton);
					disabledComponents
							.add(((GroupController) JFrameRibbonTest.ribbon.viewGroup).defaultButton);
					disabledComponents
							.add(((GroupController) JFrameRibbonTest.ribbon.viewGroup).settingsButton);
				}
			} catch (Exception e) {
			}
		}
		Border b1 = BorderFactory.createEtchedBorder();
		buttonBox.setBorder(b1);
	}

	/**
	 * Maps a view code to a new view record and installs it: 0 is a table tab, 1 the resource
	 * sheet, 2 usage, 3 task usage, 4 the calendar, 5 and 6 detail and summary panes shown under
	 * the current view, 7 search results, 9 the resource graph, 10 the network diagram and 11 the
	 * report. Every exit calls endBusy(true), which resets the busy count to zero rather than
	 * undoing only this call's beginBusy.
	 */
	public static void showView(int detail, Object data) {
		beginBusy();
		UndoCommand newView = null;
		UndoCommand current = NavigationHistory.current();
		menus.setViewMenuEnabled(true);
		String viewName = "";
		if (null == current) {
			if (detail != 0) {
				Messages.error(strings[81]);
				endBusy(true);
				return;
			}
			if (data != null)
				if (data instanceof Document2)
					viewName = ((Document2) data).getTabName();
			current = new UndoCommand(0, data, viewName);
			if (Localizer.state != 0) {
				Messages.error(strings[81]);
				endBusy(true);
				return;
			}
		} else {
			viewName = current.getTitle();
		}
		// The outgoing tab's expansion is saved before anything is switched.
		saveCurrentView();
		if (isRibbon()) {
			// In ribbon mode, code 11 selects the report task and every other code selects the
			// main task.
			if (detail == 11) {
				try {
					JFrameRibbonTest.ribbon.showReportTask();
				} catch (Exception e) {
				}
			} else {
				try {
					JFrameRibbonTest.ribbon.showMainTask();
				} catch (Exception e) {
				}
			}
		}
		switch (detail) {
			case 0 : {
				// A Document2 is matched to the tab whose title equals its tab name, and that
				// tab's button is highlighted; any other data, or a name with no match, falls back
				// to the home tab and the default button.
				if (data != null)
					if (data instanceof Document2) {
						final String label = ((Document2) data).getTabName();
						for (Iterator<TablePanel> iter = tabs.iterator(); iter
								.hasNext();) {
							TablePanel tab = iter.next();
							if (tab.getTitle().equals(label)) {
								newView = new UndoCommand(tab, data, label);
								setActiveButton(instance.buttonsByName.get(label));
								break;
							}
						}
					}
				if (newView == null) {
					final TablePanel home = tabs.get(0);
					String label = home.getTitle();
					newView = new UndoCommand(home, data, label);
					setActiveButton(instance.defaultButton);
				}
				break;
			}
			case 1 : {
				String label = Localizer.getMessage(strings[88]);
				setActiveButton(instance.resourceSheetButton);
				newView = new UndoCommand(resourceSheetView,
						data, label);
				break;
			}
			case 2 : {
				DataModel model = (DataModel) usageView.getModel();
				// Usage is shown under the current main view when that view is something else and
				// data is given; otherwise it becomes the main view, a Record becoming a one-row
				// list, a Vector used as it is, null clearing the items, and any other type being
				// rejected.
				if (current.getMainView() != usageView && null != data) {
					newView = new UndoCommand(current.getMainView(),
							current.getMainData(), usageView, data, viewName);
					model.setStandalone(false);
				} else {
					String label = Localizer.getMessage(strings[86]);
					newView = new UndoCommand(usageView, data, label);
					if (null != data) {
						if (data instanceof com.brabeza.Record) {
							Vector rows = new Vector();
							rows.add(((com.brabeza.Record) data).getRowNumber());
							usageView.setItems(rows);
						} else if (data instanceof Vector) {
							usageView.setItems((Vector) data);
						} else {
							Messages.error(strings[80]);
							endBusy(true);
							return;
						}
					} else {
						usageView.clearItems();
					}
					model.setStandalone(true);
				}
				setActiveButton(instance.resourceUsageButton);
				break;
			}
			case 3 : {
				String label = Localizer.getMessage(strings[89]);
				setActiveButton(instance.taskUsageButton);
				taskUsageView.refreshViews();
				newView = new UndoCommand(taskUsageView, data, label);
				break;
			}
			case 4 : {
				String label = Localizer.getMessage(strings[83]);
				setActiveButton(instance.calendarButton);
				calendarView.refresh();
				newView = new UndoCommand(calendarView,
						data, label);
				break;
			}
			case 5 : {
				// The detail pane accepts only null or a PageRef and is placed under the current
				// main view.
				if (null != data && !(data instanceof PageRef)) {
					Messages.error(strings[90]);
					endBusy(true);
					return;
				}
				newView = new UndoCommand(
						current.getMainView(), current.getMainData(),
						detailView, data, viewName);
				break;
			}
			case 6 : {
				// Unlike case 5, no type check is made here, although setCurrentView later casts
				// the detail data to SummaryDate.
				newView = new UndoCommand(
						current.getMainView(), current.getMainData(),
						summaryView, data, viewName);
				break;
			}
			case 7 : {
				// Search results need both a selection (created by a full load) and data; when
				// either is missing, the view is not changed.
				if (null != selection) {
					if (null != data) {
						newView = new UndoCommand(searchResultsView, data, Localizer
								.getMessage(strings[82]));
						menus.setViewMenuEnabled(false);
					}
				}
				if (null == newView) {
					endBusy(true);
					return;
				}
				break;
			}
			case 9 : {
				String label = Localizer.getMessage(strings[85]);
				setActiveButton(instance.resourceGraphButton);
				resourceGraphView.refresh();
				newView = new UndoCommand(
						resourceGraphView, data, label);
				break;
			}
			case 10 : {
				String label = Localizer.getMessage(strings[87]);
				setActiveButton(instance.networkDiagramButton);
				newView = new UndoCommand(
						networkDiagramView, data, label);
				break;
			}
			case 11 : {
				String label = Localizer.getMessage(strings[45]);
				setActiveButton(instance.timelineButton);
				newView = new UndoCommand(
						reportView, data, label);
				break;
			}
			// Unused codes such as 8 and any code above 11 end here with an error.
			default : {
				endBusy(true);
				Messages.error(strings[84]);
				return;
			}
		}
		// The new view is installed first, and then the menus are told which view code is active.
		setCurrentView(newView);
		menus.selectView(detail);
		endBusy(true);
	}

	/**
	 * Installs a view record: clears the bottom panel and the old view, activates the new one,
	 * restores tab state, recomputes enabled components, places the top and bottom components,
	 * records history, and applies the filter toolbar. History stays suppressed for the whole
	 * switch except during the push in updateViewState.
	 */
	static void setCurrentView(UndoCommand newView) {
		NavigationHistory.setSuppressed(true);
		// The bottom component and bottom panels are cleared before the old view is removed, so no
		// detail from the previous view remains.
		splitPane.setBottomComponent(null);
		clearBottomPanels();
		clearCurrentView();
		currentView = newView;
		currentView.activate();
		if (isRibbon()) {
			try {
				JFrameRibbonTest.ribbon.setName(newView.getTitle());
			} catch (Exception e) {
			}
		}
		// For a table tab, expansion is restored when the preference is on, an Account's file is
		// shown unless that account is hidden, and the table takes focus.
		if (currentView.getMainView() instanceof TablePanel) {
			TablePanel tab = (TablePanel) currentView.getMainView();
			if (PrefKeys.rememberExpansion().isEnabled()) {
				tab.restoreExpansion();
			}
			Object data = newView.getMainData();
			if (data instanceof com.brabeza.Account) {
				com.brabeza.Account account = (com.brabeza.Account) data;
				if (!account.isHidden()) {
					tab.showFile(account.getFileId(),
							true);
				}
			}
			tab.getTable().requestFocus();
		}
		// This must follow clearCurrentView, which removed the old view's toolbars, because it
		// adds the new view's toolbars.
		updateDisabledComponents(currentView.getMainView());
		splitPane.setTopComponent(currentView.getMainView().getComponent());
		Component2 view = newView.getDetailView();
		// The detail data type selects the bottom display: SummaryDate for the summary pane,
		// PageRef for the detail pane, and Account, Record or Vector for the usage panel.
		if (null != view) {
			Object data = newView.getDetailData();
			if (view instanceof DateSummaryPanel) {
				showSummary((SummaryDate) data);
			} else if (view instanceof TaskDetailPane) {
				showDetail((PageRef) data);
			} else if (view instanceof DataPanel) {
				if (data instanceof com.brabeza.Account) {
					showSelectedItems((com.brabeza.Account) data);
				} else if (data instanceof com.brabeza.Record) {
					showChart((com.brabeza.Record) data);
				} else if (data instanceof Vector) {
					showUsage((Vector) data);
				} else {
					Messages.error(strings[98]);
					endBusy(true);
					NavigationHistory.setSuppressed(false);
					return;
				}
			} else {
				Messages.error(strings[97]);
				endBusy(true);
				NavigationHistory.setSuppressed(false);
				return;
			}
			if (Localizer.state != 0) {
				splitPane.setBottomComponent(null);
			}
		} else {
			splitPane.setBottomComponent(null);
		}
		// Suppression is lifted only around updateViewState, so the history push there runs with
		// suppression off while the rest of the switch runs with it on.
		NavigationHistory.setSuppressed(false);
		updateViewState(newView);
		NavigationHistory.setSuppressed(true);
		if (searchResultsView == currentView.getMainView()) {
			// The search results view is handed its main data as an ItemRange.
			searchResultsView.showData(
					(ItemRange) newView
							.getMainData());
		}
		splitPane.validate();
		mainPanel.validate();
		if (currentView.getMainView() instanceof SelectionHandler) {
			SelectionHandler selectiveView = ((SelectionHandler) currentView.getMainView());
			FilterToolBar toolbar = selectiveView.getFilterToolBar();
			// Account data or null clears the filter, a Document2 loads its stored filter, and any
			// other type leaves the filter as it is.
			if (null != newView.getMainData()) {
				try {
					Object data = newView.getMainData();
					if (data instanceof com.brabeza.Account) {
						toolbar.clearFilter();
					} else {
						if (data instanceof Document2) {
							toolbar.loadFilter(((Document2) data));
						}
					}
				} catch (ClassCastException e) {
					Messages.error(strings[96]);
					endBusy(true);
					NavigationHistory.setSuppressed(false);
					return;
				}
			} else {
				toolbar.clearFilter();
			}
			// The argument passed to onItemChanged depends on needsRefresh: false before the first
			// load has finished, true afterwards.
			if (needsRefresh) {
				selectiveView.onItemChanged(false, toolbar);
				if (Localizer.state != 0) {
					selectiveView.onItemChanged(true, toolbar);
				}
			} else {
				selectiveView.onItemChanged(true, toolbar);
			}
		}
		NavigationHistory.setSuppressed(false);
	}

	public static void updateViewState(UndoCommand newView) {
		// Pushes the view, updates back and forward from the history, and saves the main view's
		// row as the last-view preference.
		NavigationHistory.push(newView);
		menus.backItem.setEnabled(NavigationHistory.canGoBack());
		menus.forwardItem.setEnabled(NavigationHistory.canGoForward());
		PrefKeys.lastView().setValue(
				currentView.getMainView().getRow());
		if (isRibbon()) {
			JFrameRibbonTest.refreshStates();
		}
	}

	/**
	 * Moves the active marker by text substitution: the old button's strings[34] becomes
	 * strings[35], and the new button's strings[35] becomes strings[34]. replaceAll treats its
	 * first argument as a regular expression. Passing null just clears the highlight.
	 */
	protected static void setActiveButton(JButton button) {
		MainWindow window = MainWindow.instance;
		if (window.activeButton != null) {
			String label = window.activeButton.getText();
			label = label.replaceAll(strings[34],
					strings[35]);
			window.activeButton.setText(label);
		}
		if (button != null) {
			String label = button.getText();
			label = label.replaceAll(strings[35],
					strings[34]);
			button.setText(label);
		}
		window.activeButton = button;
	}

	/**
	 * Undoes what setCurrentView and updateDisabledComponents added: deactivates the view, removes
	 * its filter toolbar and other toolbars, empties the top of the split pane, and disables the
	 * hide-detail controls.
	 */
	protected static void clearCurrentView() {
		if (currentView != null) {
			currentView.deactivate();
			if (currentView.getMainView() instanceof SelectionHandler) {
				toolbarPanel
						.remove(((SelectionHandler) currentView
								.getMainView()).getFilterToolBar());
			}
			if (currentView.getMainView() instanceof ToolbarProvider) {
				ToolbarProvider provider = (ToolbarProvider) currentView
						.getMainView();
				JToolBar[] toolbars = provider.getToolBars();
				if (toolbars != null) {
					if (toolbars.length > 0) {
						for (JToolBar toolbar : toolbars) {
							toolbarPanel.remove(toolbar);
							if (Localizer.state != 0) {
								break;
							}
						}
					}
				}
			}
		}
		splitPane.setTopComponent(null);
		menus.hideDetailItem.setEnabled(false);
		if (isRibbon()) {
			((GroupController) JFrameRibbonTest.ribbon.viewGroup).applyButton.setEnabled(false);
		}
	}

	protected JButton createButton(AbstractAction action, String text) {
		JButton button = new JButton(action);
		button.setFocusPainted(false);
		button.setBorderPainted(false);
		// The strings[35] prefix is the marker that setActiveButton later swaps.
		button.setText(strings[35] + text);
		button.setVerticalTextPosition(SwingConstants.BOTTOM);
		button.setHorizontalTextPosition(SwingConstants.CENTER);
		button.setAlignmentX(Component.CENTER_ALIGNMENT);
		button.setMargin(new Insets(0, 0, 0, 0));
		// String.replace substitutes literally, so each occurrence of strings[91] in the tooltip
		// becomes a space.
		button.setToolTipText(text.replace(strings[91], " "));
		// With the content area, border and focus painting all off, only the icon and text are
		// drawn.
		button.setContentAreaFilled(false);
		return button;
	}

	protected void restoreWindowBounds() {
		Double width = PrefKeys.windowWidth().getValue();
		Double height = PrefKeys.windowHeight().getValue();
		Double x = PrefKeys.windowX().getValue();
		Double y = PrefKeys.windowY().getValue();
		// The stored Double preferences are cut to whole pixels with intValue.
		this.setSize(width.intValue(), height.intValue());
		this.setLocation(x.intValue(), y.intValue());
	}

	public void saveWindowPosition() {
		Rectangle bounds = this.getBounds();
		PrefKeys.windowX().setValue(bounds.getX());
		PrefKeys.windowY().setValue(bounds.getY());
	}

	public void saveWindowSize() {
		Rectangle bounds = this.getBounds();
		PrefKeys.windowHeight().setValue(bounds.getHeight());
		PrefKeys.windowWidth().setValue(bounds.getWidth());
		// Along with the size, the divider of the home tab's split view is stored when that view
		// is a JSplitPane and the divider is above zero; the scan stops at the first tab titled as
		// the home tab.
		for (Iterator<TablePanel> iter = tabs.iterator(); iter.hasNext();) {
			TablePanel tab = iter.next();
			if (tab.getTitle().equals(
					Localizer.getMessage(strings[0]))) {
				JComponent c = tab.getView();
				if (!(c instanceof JSplitPane)) {
					return;
				}
				int div = ((JSplitPane) c).getDividerLocation();
				if (div > 0) {
					PrefKeys.dividerLocation().setValue(div);
				}
				return;
			}
			if (Localizer.state != 0) {
				return;
			}
		}
	}

	public TableCellRenderer getDefaultRenderer() {
		// The default renderer uses 30 as its character limit.
		return createRenderer(30);
	}

	public TableCellRenderer createRenderer(int maxChars) {
		DefaultTableCellRenderer renderer = new HeaderRenderer(
				this, maxChars);
		renderer.setHorizontalAlignment(SwingConstants.CENTER);
		return renderer;
	}

	protected void showMessageDialog(JFrame parent, String message, String title) {
		// Opens a non-modal dialog with 100-pixel padding, placed 200 pixels right of and below
		// this frame's top-left corner; it is kept in the static progressDialog field so that
		// other code can close it.
		int margin = 100;
		JLabel label = new JLabel(message);
		label.setBorder(BorderFactory.createEmptyBorder(margin, margin, margin,
				margin));
		progressDialog = new JDialog(parent, title, false);
		progressDialog.setContentPane(label);
		Point p = getLocation();
		double x = p.getX();
		double y = p.getY();
		progressDialog.setLocation((int) (x + 200), (int) (y + 200));
		progressDialog.pack();
		progressDialog.setVisible(true);
	}

	public void showPrintPreview() {
		showMessageDialog(this, strings[18], strings[16]);
		// Rows 0 to 4, 9, 10 and 11 are printable: a TablePrintable is built for the view and the
		// method returns; every other row shows an error.
		switch (currentView.getMainView().getRow()) {
			case 0 :
			case 1 :
			case 2 :
			case 3 :
			case 4 :
			case 9 :
			case 10 :
			case 11 : {
				new TablePrintable(currentView.getMainView());
				if (Localizer.state != 0) {
					break;
				}
				return;
			}
			default :
				break;
		}
		Messages.showError(strings[17]);
	}

	AbstractAction createExitAction() {
		ImageIcon icon = new ImageIcon(
				ButtonFactory.getImageDir() + strings[54]);
		return new ExitAction(menus, 
				Localizer.getMessage(strings[55]), icon);
	}

	protected void askForLinkedProject() {
		// The dialog runs later on the event thread; its answer reaches loadProject through
		// pendingPath.
		SwingUtilities.invokeLater(new FileOpenDialog(this));
	}

	public void showOpenDialog() {
		SwingUtilities.invokeLater(new FileDialogHandler(this));
	}

	public void startLoading() {
		// Loading is skipped while the lock has no permit.
		if (loadLock.availablePermits() <= 0) {
			return;
		}
		arguments = null;
		loading = false;
		File in = new File(filePath);
		// File.length is 0 for a missing file. Files larger than 2000 * 1024 = 2,048,000 bytes get
		// a progress task scheduled after 10 ms.
		long fileLength = in.length();
		if (fileLength > (2000 * 1024)) {
			timer.schedule(new DelayedProgressTask(this), 10);
		}
		loaded = true;
		// The actual load runs on a new thread at normal priority, so the caller returns at once.
		Thread thread = new BackgroundRefresher(this);
		thread.setPriority(Thread.NORM_PRIORITY);
		thread.start();
	}

	/**
	 * Reads to the end of the stream, keeping the last line read; an IOException is treated as the
	 * end. The kept line is trimmed and returned, or null when it is blank; for lines "a", "b", ""
	 * the last line is "", so the result is null even though earlier lines had text.
	 */
	public String readLastLine(BufferedReader reader) {
		String lastLine = null;
		while (true) {
			String line = null;
			try {
				line = reader.readLine();
			} catch (IOException e) {
				line = null;
			}
			if (line != null) {
				lastLine = line;
				if (Localizer.state != 0) {
					break;
				}
			} else {
				break;
			}
		}
		if (lastLine != null) {
			lastLine = lastLine.trim();
			if (lastLine.isEmpty()) {
				lastLine = null;
			}
		}
		return lastLine;
	}

	public boolean loadStartupFile() {
		BufferedReader reader = null;
		Thread thread = null;
		boolean started = false;
		try {
			// A missing or unreadable startup file leaves reader null.
			reader = new BufferedReader(new FileReader(strings[36]));
		} catch (Exception e) {
		}
		String line = null;
		if (reader != null) {
			try {
				line = readLastLine(reader);
			} catch (Exception e) {
			}
			if (line != null) started = true;
		}
		// The thread is started even when reader or line is null, and it takes over the reader;
		// the return value reports only whether a usable line was found.
		thread = new StartupFileThread(this, reader, line);
		thread.setPriority(Thread.NORM_PRIORITY);
		thread.start();
		return started;
	}

	/**
	 * Returns the input path, a path read from a header file, or null when the filter rejects the
	 * type. The checks use a lowercased copy, but the returned path keeps its original case.
	 */
	String resolveFilePath(String file) {
		if (file != null) {
			String path = (file.toLowerCase());
			if (ButtonFactory.getPropertyFlag() == 0) {
				// When the property flag is 0 and the path ends with strings[15], a valid header
				// file that does not point to a directory replaces the path with its full path.
				if (path.endsWith(strings[15])) {
					FileHeaderReader reader = new FileHeaderReader();
					reader.load(path);
					if (reader.isValid()) {
						if (!reader.isDirectory()) {
							file = reader.getFullPath();
						}
					}
				}
			}
			// The extension test runs on the lowercased input, not on the path taken from a header
			// file; a rejected type shows a dialog and yields null.
			if (!fileFilter.matchesExtension(path)) {
				Messages.showDialog(20, strings[14]);
				file = null;
			}
		}
		return file;
	}

	public static boolean isFileOpened(com.brabeza.Account account) {
		return openedFiles.contains(account);
	}

	/**
	 * Prepares to merge an account's file into the open project. The account is placed in
	 * valueHolder, its path resolved, and addOpenedFile runs the merge; it returns false when the
	 * account is already merged, has no path, or its file cannot be found.
	 */
	public boolean openFile(com.brabeza.Account account) {
		if (openedFiles.contains(account)) {
			return false;
		}
		valueHolder.setValue(account);
		String path = account.getPath();
		if (path != null) {
			if (!path.trim().isEmpty()) {
				// A path starting with strings[94] gets strings[95] added in front.
				if (path.startsWith(strings[94])) {
					path = strings[95] + path;
				}
				File checkFile = new File(path);
				if (!checkFile.exists()) {
					String oldPath = checkFile.getPath();
					String localName = checkFile.getName();
					// A missing file is searched for in order: next to the current file, next to
					// the original file, by walking the old path's directories under a local
					// directory, and finally in the original file's grandparent directory. With
					// filePath "/new/p.prj" and the old path "/old/a/x.dat", the first candidate
					// is "/new/x.dat".
					path = siblingPathInFileDir(localName);
					if (path != null) {
						checkFile = new File(path);
						if (!checkFile.exists()) {
							path = siblingPathInOriginalDir(localName);
							if (path != null)
								checkFile = new File(path);
						}
						if (!checkFile.exists()) {
							String localDir = checkFile.getParent();
							checkFile = locateFile(localDir, oldPath);
							if (checkFile != null)
								path = checkFile.getPath();
						}
						if (checkFile == null || !checkFile.exists()) {
							path = siblingPathInParentDir(localName);
							if (path != null)
								checkFile = new File(path);
						}
						if (!checkFile.exists()) {
							// If nothing is found, an open task is scheduled after 100 ms and
							// false is returned.
							timer.schedule(new DelayedOpenTask(this), 100);
							return false;
						}
					}
				}
				filePath = path;
				addOpenedFile();
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns localPath if it exists, or otherwise a match from searchParentDirs under localDir
	 * (moved to its parent when it names a file), or null after any exception.
	 */
	private File locateFile(String localDir, String localPath) {
		File result = null;
		try {
			File parent = new File(localDir);
			if (parent.isFile())
				localDir = parent.getParent();
			File target = new File(localPath);
			if (target.exists()) return target;
			result = searchParentDirs(localDir,
					new StringBuffer(target.getParent()),
					new StringBuffer(target.getName()));
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Each step moves the last directory of buffer onto the front of subPath and tests localDir
	 * plus subPath. For localDir "/new" and the target "/old/a/x.dat", it tests "/new/a/x.dat" and
	 * then "/new/old/a/x.dat". At the root, getParentFile returns null, the getPath call that
	 * follows throws, and the catch returns null, which ends the walk.
	 */
	private File searchParentDirs(String localDir, StringBuffer buffer,
			StringBuffer subPath) {
		File result = null;
		try {
			File subDir = new File(buffer.toString());
			String subPathName = subDir.getName() + File.separator
					+ subPath.toString();
			subPath.replace(0, subPath.length(), subPathName);
			File subDirParent = subDir.getParentFile();
			buffer.replace(0, buffer.length(), subDirParent.getPath());
			String candidatePath = localDir + File.separator
					+ subPath.toString();
			File checkResult = new File(candidatePath);
			if (checkResult.exists()) return checkResult;
			return searchParentDirs(localDir, buffer, subPath);
		} catch (Exception e) {
		}
		return result;
	}

	protected void addOpenedFile() {
		// Runs only while an account is held: the account is recorded, listeners get start and end
		// notices, and the merge runs between them.
		if (valueHolder.isSet()) {
			openedFiles.add(valueHolder.getValue());
			ListenerRegistry.getInstance().notifyStart();
			loadProject();
			ListenerRegistry.getInstance().notifyEnd();
		}
	}

	/**
	 * Returns the name in the directory of filePath, or null when no file is open. A missing
	 * leading separator is added, so "x.dat" under "/p/q/r.prj" gives "/p/q/x.dat".
	 */
	protected String siblingPathInFileDir(String fileName) {
		String result = null;
		if (filePath == null) return null;
		String sep = File.separator;
		if (!fileName.startsWith(sep)) {
			fileName = sep + fileName;
		}
		File file = new File(filePath);
		result = file.getParent() + fileName;
		return result;
	}

	/**
	 * Same as siblingPathInFileDir, but based on originalPath, the path of the last full load.
	 */
	protected String siblingPathInOriginalDir(String fileName) {
		String result = null;
		if (originalPath == null) return null;
		String sep = File.separator;
		if (!fileName.startsWith(sep)) {
			fileName = sep + fileName;
		}
		File file = new File(originalPath);
		result = file.getParent() + fileName;
		return result;
	}

	/**
	 * Goes one level higher than siblingPathInOriginalDir: for originalPath "/p/q/r.prj" and
	 * "x.dat", the result is "/p/x.dat".
	 */
	protected String siblingPathInParentDir(String fileName) {
		String result = null;
		if (originalPath == null) return null;
		String sep = File.separator;
		if (!fileName.startsWith(sep)) {
			fileName = sep + fileName;
		}
		File file = new File(originalPath);
		String path = file.getParent();
		file = new File(path);
		result = file.getParent() + fileName;
		return result;
	}

	protected void openProjectFile(String projectPath)
			throws com.brabeza.SaveException {
		// The linked project is loaded into the current project object with no account, and then
		// all views are rebuilt.
		project.load(null,
				projectPath);
		refreshViews();
	}

	/**
	 * Either merges the held account's file into the project or does a full load, which may also
	 * pull in a linked project. It shows the busy cursor and disables back and forward; the
	 * finally block always resets the busy count. Message text from a SaveException picks which
	 * localized error is shown, and every failure path calls onLoadFailed.
	 */
	public void loadProject() {
		String modulePath = null;
		beginBusy();
		setMenusEnabled(false);
		needsRefresh = false;
		try {
			if (null == filePath)
				return;
			if (valueHolder.isSet()) {
				// Merge path: the account's file is loaded into the existing project, and
				// onProjectLoaded runs when a project is returned.
				com.brabeza.Command newProject = project.load(valueHolder.getValue(), filePath);
				if (newProject != null) {
					onProjectLoaded(newProject);
				}
				return;
			}
			// Full load: merged accounts are forgotten, and a new project and selection are
			// created before the file is opened.
			openedFiles.clear();
			project = new com.brabeza.Command();
			project.open(filePath, ribbonMode);
			selection = new com.brabeza.Selection();
			originalPath = filePath.trim();
			// Views are rebuilt at once when there is no linked project or the user does not
			// answer yes.
			if (!project.hasLinkedProject()
					|| JOptionPane.showOptionDialog(MainWindow.instance,
							Localizer.getMessage(strings[68]),
							Localizer.getMessage(strings[79]),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE, null, null, null) != JOptionPane.YES_OPTION) {
				refreshViews();
				return;
			}
			modulePath = project.getLinkedProjectPath();
			if (modulePath != null) {
				File checkFile = new File(modulePath);
				if (checkFile.exists()) {
					openProjectFile(modulePath);
					if (Localizer.state == 0)
						return;
				}
				pendingPath = null;
				askForLinkedProject();
				// The answer is polled every 100 ms. Because the dialog is queued on the event
				// thread, this loop must run on another thread, or the dialog could never run.
				while (true) {
					if (null == pendingPath) {
						Thread.sleep(100);
						if (Localizer.state != 0) {
							break;
						} else
							continue;
					}
					if (pendingPath.length() > 0) {
						openProjectFile(pendingPath);
						if (Localizer.state == 0)
							return;
					}
					break;
				}
				pendingPath = null;
				return;
			}
		} catch (com.brabeza.SaveException e) {
			e.printStackTrace();
			String msg = e.getMessage();
			if (null != msg) {
				// The message text is checked in a fixed order; the first known substring picks
				// the localized text, and anything else gets the generic text from strings[71].
				if (msg.indexOf(strings[78]) > -1) {
					Messages.showMessage(20,
							Localizer.getMessage(strings[26]));
					onLoadFailed();
					return;
				}
				if (msg.indexOf(strings[70]) > -1) {
					msg = Localizer
							.getMessage(strings[65]);
					if (Localizer.state == 0) {
						Messages.showMessage(30, msg);
						onLoadFailed();
						return;
					}
				}
				if ((msg.indexOf(strings[69]) > -1)
						|| (msg.indexOf(strings[67]) > -1)) {
					msg = Localizer
							.getMessage(strings[76]);
					if (Localizer.state == 0) {
						Messages.showMessage(30, msg);
						onLoadFailed();
						return;
					}
				}
				if (msg.indexOf(strings[74]) > -1) {
					msg = Localizer
							.getMessage(strings[72]);
					if (Localizer.state == 0) {
						Messages.showMessage(30, msg);
						onLoadFailed();
						return;
					}
				}
				if (msg.indexOf(strings[73]) > -1) {
					msg = Localizer
							.getMessage(strings[66]);
					if (Localizer.state == 0) {
						Messages.showMessage(30, msg);
						onLoadFailed();
						return;
					}
				}
				msg = Localizer.getMessage(strings[71]);
			} else {
				msg = Localizer.getMessage(strings[71]);
			}
			Messages.showMessage(30, msg);
			onLoadFailed();
			return;
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			Messages.showError(strings[20]);
			Messages.error(Localizer.getMessage(strings[20]) + strings[64]
					+ e.getMessage());
			onLoadFailed();
			return;
		} catch (Exception e) {
			e.printStackTrace();
			Messages.showError(strings[75]);
			Messages.error(Localizer.getMessage(strings[75]) + strings[77]
					+ e.toString());
			onLoadFailed();
			return;
		} finally {
			endBusy(true);
		}
	}

	/**
	 * Rebuilds the views for the current project: readers are notified, one tab is created per
	 * project context plus the resources and Gantt tabs, and every data handler is loaded. It then
	 * rebuilds the buttons, clears history, shows the home tab with its stored filter or
	 * selection, shows the merged files the tab accepts, and calls finishLoad. Each elapsed-time
	 * log is measured from the same start, so the logged times add up.
	 */
	protected void refreshViews() {
		long elapsed = System.currentTimeMillis();
		for (Iterator<Listener> iter = readers.iterator(); iter.hasNext();) {
			Listener reader = iter.next();
			reader.onChange(project);
			if (Localizer.state != 0) {
				break;
			}
		}
		Messages.logElapsed(elapsed,
				strings[23]);
		try {
			Messages.logElapsed(elapsed,
					strings[32]);
			tabs.clear();
			LinkedList<com.brabeza.Context> contexts = project.getContexts();
			// A project with no contexts gets a home tab, and its context is added to the
			// project's list.
			if (null == contexts || contexts.size() == 0) {
				addHomeTab();
				contexts.add(tabs.get(0).getContext());
			}
			for (Iterator<com.brabeza.Context> iter = contexts.iterator(); iter.hasNext();) {
				com.brabeza.Context context = iter.next();
				TablePanel tab = new TablePanel(context);
				tab.getModel().reset();
				tabs.add(tab);
				tab.applySettings(project.getSettings());
				if (Localizer.state != 0)
					break;
			}
			Messages.logElapsed(elapsed,
					strings[27]);
			// The resources and Gantt tabs are added when missing, or always in ribbon mode.
			if (!hasTab(Localizer.getMessage(strings[13])) ||
					isRibbon())
				addResourcesTab();
			if (!hasTab(Localizer.getMessage(strings[28])) || isRibbon())
				addGanttTab();
			Messages.logElapsed(elapsed,
					strings[33]);
			// The handler list is rebuilt first, so that the new tabs are among the handlers that
			// get loadData.
			updateProcessors();
			for (Iterator<DataFileHandler> iter = processors.iterator(); iter.hasNext();) {
				final DataFileHandler handler = iter.next();
				long submit = System.currentTimeMillis();
				handler.loadData(project);
				Messages.logElapsed(submit, strings[31] +
						handler.getClass().getName() + strings[25]);
				if (Localizer.state != 0)
					break;
			}
			Messages.logElapsed(elapsed,
					strings[24]);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			Messages.showError(strings[20]);
			Messages.info(Localizer.getMessage(strings[20]) + strings[29]
					+ e.getMessage());
			onLoadFailed();
			return;
		} catch (Exception e) {
			e.printStackTrace();
			String msg = e.getMessage();
			if (null != msg && msg.indexOf(strings[22]) > -1) {
				Messages.showError(msg);
			} else if (null != msg && msg.equals(Localizer
					.getMessage(strings[21]))) {
				Messages.showError(strings[26]);
			} else {
				Messages.showError(strings[3]);
			}
			Messages.error(Localizer.getMessage(strings[3]) + strings[29]
					+ e.getMessage());
			onLoadFailed();
			return;
		}
		// The active tab is the first one whose context carries the localized home-tab name.
		TablePanel active = null;
		String title = Localizer.getMessage(strings[0]);
		for (int i = 0; i < tabs.size(); i++) {
			if (active != null)
				break;
			TablePanel tab = tabs.get(i);
			if (tab.getContext().getName().equals(title)) {
				active = tab;
			}
			if (Localizer.state != 0) {
				break;
			}
		}
		rebuildButtons(true);
		NavigationHistory.clear();
		Document2 doc = null;
		if (active != null) {
			com.brabeza.Context descriptor = active.getContext();
			String id = descriptor.getName();
			// When the home context's filter contains strings[19], its stored selections are used
			// if there are any; otherwise the filter text is used.
			if (descriptor.getFilter().contains(strings[19])) {
				LinkedList selections = descriptor.getSelections();
				if (selections.size() > 0) {
					doc = new Document2(id, selections);
				} else {
					doc = new Document2(id, descriptor
							.getFilter());
				}
			} else
				doc = new Document2(id, descriptor.getFilter());
		} else {
			final String id = tabs.get(0).getContext().getName();
			doc = new Document2(id, tabs.get(0).getContext()
					.getFilter());
		}
		ArrayList<com.brabeza.Account> filenames = new ArrayList<com.brabeza.Account>();
		// currentView still refers to the view from before the reload here, so files are matched
		// against that tab's model.
		if (currentView.getMainView() instanceof TablePanel) {
			TablePanel tab = (TablePanel) currentView
					.getMainView();
			filenames.clear();
			for (Iterator<com.brabeza.Account> iter = openedFiles.iterator(); iter
					.hasNext();) {
				com.brabeza.Account account = iter.next();
				boolean inserted = tab.getModel()
						.accepts(
								account);
				if (inserted) {
					filenames.add(account);
				}
				if (Localizer.state != 0) {
					break;
				}
			}
		}
		showView(0, doc);
		// showView(0, …) installs a table tab on its normal path, which this cast relies on.
		final TablePanel tab = (TablePanel) currentView.getMainView();
		if ((doc != null) && doc.hasSelection()) {
			tab.onItemChanged(true, tab.getFilterToolBar());
		}
		for (Iterator<com.brabeza.Account> iter = filenames.iterator(); iter
				.hasNext();) {
			com.brabeza.Account account = iter.next();
			tab.getModel().showFile(
					account.getFileId(), false);
			if (Localizer.state != 0)
				return;
		}
		finishLoad();
		endBusy(true);
		Messages.logElapsed(elapsed,
				strings[30]);
	}

	/**
	 * Completes a merge: listeners get the imported items and the summary, the account is recorded
	 * once, the holder is cleared, and the current table is refreshed.
	 */
	protected void onProjectLoaded(com.brabeza.Command newProject) {
		com.brabeza.Account account = valueHolder.getValue();
		ListenerRegistry.getInstance().notifySelection(account,
				newProject.getImportedItems());
		ListenerRegistry.getInstance().notifyUpdate(newProject.getImportSummary());
		if ((account != null) && !openedFiles.contains(account)) {
			openedFiles.add(account);
		}
		needsRefresh = true;
		valueHolder.clearValue();
		if (currentView.getMainView() instanceof TablePanel) {
			((TablePanel) currentView.getMainView()).refresh(true);
		}
	}

	/**
	 * On any failed load, the busy count is reset and filePath is cleared so that reload does
	 * nothing; System.gc only asks for a collection.
	 */
	protected void onLoadFailed() {
		Messages.log(strings[49], Level.FINE);
		endBusy(true);
		filePath = null;
		System.gc();
	}

	protected void finishLoad() {
		Messages.log(strings[4], Level.FINE);
		try {
			// The file name is the text after the last occurrence of the system property named by
			// strings[2]; when that text is absent, lastIndexOf gives -1, the +1 makes it 0, and
			// the whole path is kept.
			int separatorPos = filePath.lastIndexOf(System.getProperty(strings[2]));
			separatorPos = separatorPos + 1;
			fileName = filePath.substring(separatorPos);
			String readonly = project.isReadOnly()
					? " " + Localizer.getMessage(strings[5])
					: "";
			this.setTitle(strings[7] + fileName + readonly);
			if (isRibbon()) {
				setStatus(fileName + readonly);
			}
			// Only the first finish after a full load re-enables every component, sets
			// needsRefresh, and recomputes the disabled set; in ribbon mode it also reduces
			// history to the current entry.
			if (!needsRefresh) {
				for (Iterator<Component> iter = disabledComponents.iterator(); iter.hasNext();) {
					iter.next().setEnabled(true);
					if (Localizer.state != 0)
						break;
				}
				needsRefresh = true;
				disabledComponents.clear();
				updateDisabledComponents(currentView.getMainView());
				try {
					if (isRibbon()) {
						// refreshing stays true only while the ribbon group refreshes, so
						// isRefreshing reports it to code called during that refresh.
						refreshing = true;
						((GroupController) JFrameRibbonTest.ribbon.viewGroup).refresh();
						refreshing = false;
						UndoCommand newView = NavigationHistory.current();
						NavigationHistory.clear();
						if (newView != null) {
							NavigationHistory.push(newView);
						}
						JFrameRibbonTest.refreshStates();
						menus.backItem.setEnabled(NavigationHistory.canGoBack());
						menus.forwardItem.setEnabled(NavigationHistory.canGoForward());
					}
				} catch (Exception e) {
				}
			}
			menus.saveCopyItem.setEnabled(
					project.canExport());
			if (isRibbon()) {
				JFrameRibbonTest.ribbon.fileBand.exportButton.setEnabled(
						project.canExport());
			}
			// The path is added to the recent-file list only when no accounts are merged.
			if (openedFiles.isEmpty()) {
				PrefKeys.recentFileList().add(filePath);
			}
			menus.refreshFileMenu();
			menus.refreshViewMenu();
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
			Messages.error(Localizer.getMessage(strings[3]) + strings[6]
					+ e.getMessage());
			System.gc();
		}
		Messages.log(strings[1], Level.FINE);
	}

	public void setStatus(String status) {
		statusLabel.setText(status);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public static boolean isLocked() {
		return locked;
	}

	public void showProgress(int progress) {
		// Progress is posted to the event thread, so the loader thread does not touch Swing
		// components directly.
		SwingUtilities.invokeLater(new ProgressTask(this, progress));
	}

	protected void resetView() {
		endBusy(true);
		ProgressMonitor.reset();
	}

	/**
	 * Increments the busy count and shows the wait cursor on the step from 0 to 1; for example,
	 * two calls give a count of 2 with the cursor set once. A negative count is logged, reset to
	 * 0, and the cursor set without counting this call.
	 */
	public static void beginBusy() {
		if (busyCount < 0) {
			Messages.log(Localizer
					.getMessage(strings[92]), Level.WARNING);
			busyCount = 0;
			instance.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			return;
		}
		if (busyCount++ == 0) {
			instance.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
	}

	public static void endBusy() {
		endBusy(false);
	}

	public static void showHandCursor() {
		instance.setCursor(handCursor);
	}

	/**
	 * Without reset, the count drops by one and the default cursor returns when it reaches 0; with
	 * reset, the count drops straight to 0. A call when nothing is pending is logged and the count
	 * clamped, so this method never leaves the count below zero.
	 */
	public static void endBusy(boolean reset) {
		if (busyCount <= 0 && !reset) {
			Messages.log(Localizer
					.getMessage(strings[93]), Level.WARNING);
			instance.setCursor(defaultCursor);
			busyCount = 0;
			return;
		}
		if (reset || --busyCount == 0) {
			instance.setCursor(defaultCursor);
			busyCount = 0;
		}
	}

	/**
	 * Home tab context built with the localized home label; it is appended, so it sits at index 0
	 * only when tabs was empty.
	 */
	protected void addHomeTab() {
		com.brabeza.Context context = new com.brabeza.Context(
				Localizer.getMessage(strings[0]), true, true);
		final TablePanel tab = new TablePanel(context);
		tabs.add(tab);
	}

	/**
	 * The resources tab is kept in resourcesTab as well as in the list.
	 */
	protected void addResourcesTab() {
		com.brabeza.Context context = new com.brabeza.Context(
				Localizer.getMessage(strings[13]), false, false);
		resourcesTab = new TablePanel(context);
		tabs.add(resourcesTab);
	}

	protected void addGanttTab() {
		com.brabeza.Context context = new com.brabeza.Context(
				Localizer.getMessage(strings[28]), true, true);
		ganttTab = new TablePanel(context);
		tabs.add(ganttTab);
	}

	/**
	 * Returns true as soon as any tab's title equals the label.
	 */
	protected boolean hasTab(String label) {
		boolean result = false;
		for (Iterator<TablePanel> iter = tabs.iterator(); iter.hasNext();) {
			TablePanel tab = iter.next();
			result = tab.getTitle().equals(label);
			if (Localizer.state != 0) {
				return result;
			}
			if (result) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Shows the detail pane for a target, registers it for bottom-panel notices, and sets the
	 * divider 200 pixels times the font scale above the bottom: a height of 800 with a scale of
	 * 1.5 gives 800 - 300 = 500.
	 */
	protected static void showDetail(PageRef target) {
		menus.hideDetailItem.setEnabled(true);
		if (isRibbon()) {
			((GroupController) JFrameRibbonTest.ribbon.viewGroup).applyButton.setEnabled(true);
		}
		try {
			TaskDetailPane.init(target);
		} catch (Exception e) {
			Messages.error(e.getMessage());
		}
		addBottomPanel(
				detailView);
		int divider = splitPane.getSize().height
				- (int) (200.0F * ButtonFactory.getFontScale());
		splitPane.setDividerLocation(divider);
		splitPane.setBottomComponent(detailView);
		splitPane.setAlignmentX(0.0f);
		splitPane.setResizeWeight(1);
		splitPane.validate();
	}

	/**
	 * Collects each distinct row number from the account's assignments in the order first seen and
	 * shows them in the usage panel; a null or empty assignment list shows nothing.
	 */
	protected static void showSelectedItems(com.brabeza.Account account) {
		Vector originRecords = new Vector();
		LinkedList assignments = account.getAssignments();
		if (null != assignments) {
			if (assignments.size() != 0) {
				for (Iterator iter = assignments.iterator(); iter
						.hasNext();) {
					com.brabeza.Assignment assignment = (com.brabeza.Assignment) iter.next();
					Integer rowNumber = assignment.getRecord().getRowNumber();
					if (!originRecords.contains(rowNumber)) {
						originRecords.add(rowNumber);
					}
					if (Localizer.state != 0)
						break;
				}
				showUsage(originRecords);
				return;
			}
		}
	}

	/**
	 * A null record is ignored; otherwise its single row is shown.
	 */
	protected static void showChart(com.brabeza.Record record) {
		if (null != record) {
			Vector list = new Vector();
			list.add(record.getRowNumber());
			showUsage(list);
		}
	}

	protected static void showUsage(Vector originRecords) {
		if (isRibbon()) {
			((GroupController) JFrameRibbonTest.ribbon.viewGroup).applyButton.setEnabled(true);
		}
		menus.hideDetailItem.setEnabled(true);
		usageView.setItems(originRecords);
		splitPane.setBottomComponent(usageView.getComponent());
		// A resize weight of 0.66 gives two thirds of extra height to the top view and the rest to
		// the usage panel.
		splitPane.setResizeWeight(0.66);
		splitPane.validate();
	}

	protected static void showSummary(
			SummaryDate range) {
		if (isRibbon()) {
			((GroupController) JFrameRibbonTest.ribbon.viewGroup).applyButton.setEnabled(true);
		}
		menus.hideDetailItem.setEnabled(true);
		try {
			// The pane is initialised before its preferred height is read, and the divider is
			// placed that height plus 50 pixels above the bottom: 800 - 150 - 50 = 600.
			DateSummaryPanel.init(range);
		} catch (Exception e) {
			Messages.error(e.getMessage());
		}
		splitPane.setBottomComponent(summaryView);
		splitPane.setResizeWeight(1);
		splitPane.setDividerLocation(splitPane.getSize().height
				- summaryView.getPreferredSize().height - 50);
		splitPane.validate();
	}

	public static boolean isRibbonToggled(MouseEvent e) {
		// Holding Alt inverts the compact flag, so a compact menu with Alt pressed reports false.
		if (e.isAltDown()) return (menus.compactMode == false);
		return menus.compactMode;
	}

	public static boolean isMenuCompact() {
		return menus.compactMode;
	}

	public static void hideBottomPanel() {
		if (hasBottomPanel()) {
			MainWindow.splitPane.setBottomComponent(null);
			menus.hideDetailItem.setEnabled(false);
			if (isRibbon())
				((GroupController) JFrameRibbonTest.ribbon.viewGroup).applyButton.setEnabled(false);
		}
	}

	public static boolean hasBottomPanel() {
		return null != MainWindow.splitPane.getBottomComponent();
	}

	public static TablePanel getHomeTab() {
		return tabs.get(0);
	}

	public static TablePanel getCurrentTab() {
		// Falls back to the home tab when the current view is not a table.
		if (currentView.getMainView() instanceof TablePanel) {
			return (TablePanel) currentView.getMainView();
		}
		return tabs.get(0);
	}

	public static int getCurrentLevel() {
		// The level is 1 unless the remember-expansion preference is on, in which case the current
		// tab's context level is used.
		int level = 1;
		if (PrefKeys.rememberExpansion().isEnabled()) {
			TablePanel tab = getCurrentTab();
			if (tab != null) {
				com.brabeza.Context context = tab.getContext();
				if (context != null)
					level = context.getLevel();
			}
		}
		return level;
	}

	public static com.brabeza.Selection getSelection() {
		return selection;
	}

	public static String getFilePath() {
		return filePath;
	}

	public static void setFilePath(String path) {
		// Setting a new path also forgets all merged accounts.
		openedFiles.clear();
		filePath = path;
	}

	/**
	 * Makes the given file the one to load (null when its type cannot be opened).
	 */
	public static void loadFile(String path) {
		// Only sets the path; it does not start a load, which reload or startLoading does.
		filePath = instance.resolveFilePath(path);
	}

	/**
	 * Loads the current file again, in the background.
	 */
	public static void reload() {
		if (filePath != null) {
			new LoadProjectHandler(instance).start();
		}
	}

	public static void saveCurrentView() {
		if (currentView.getMainView() != null
				&& currentView.getMainView() instanceof TablePanel) {
			// Expansion is stored through storeExpansion(false) only while the remember-expansion
			// preference is off.
			if (!PrefKeys.rememberExpansion()
					.isEnabled()) {
				TablePanel tab = (TablePanel) currentView.getMainView();
				tab.storeExpansion(false);
			}
		}
	}

	public static String getLastPath() {
		return lastPath;
	}

	/**
	 * Command-line export: an argument equal to strings[12] marks the next argument as the output,
	 * and any other argument not starting with "-" becomes the input, the last one winning. For
	 * example, "in.prj", strings[12], "out.dat" opens in.prj and exports to out.dat. It returns 0
	 * on success, 1 on a SaveException, and 2 for missing arguments or a project that cannot
	 * export.
	 */
	protected static int runCommandLine(String[] args) {
		String arg0 = null;
		String arg1 = null;
		boolean isCompact = false;
		for (String arg : args) {
			if (null != arg) {
				if (isCompact) {
					arg1 = arg;
					isCompact = false;
					if (Localizer.state == 0)
						continue;
				}
				if (arg.equals(strings[12])) {
					isCompact = true;
					if (Localizer.state != 0)
						arg0 = arg;
				} else if (!arg.startsWith("-"))
					arg0 = arg;
			}
			if (Localizer.state != 0)
				break;
		}
		com.brabeza.Command command = new com.brabeza.Command();
		try {
			if (null != arg0) {
				if (null != arg1) {
					command.open(arg0, ribbonMode);
					if (!command.canExport()) {
						System.err
								.println(strings[10]);
						return 2;
					}
					command.export(arg1);
					if (Localizer.state != 0) {
						System.err
								.println(strings[10]);
						return 2;
					}
				}
			}
		} catch (com.brabeza.SaveException e) {
			System.err.println(strings[11]
					+ e.getMessage());
			return 1;
		}
		// Reaching this point without both arguments means nothing was exported.
		if (null == arg0 || null == arg1) {
			System.err.println(strings[10]);
			return 2;
		}
		System.out.println(strings[8] + arg1
				+ strings[9]);
		return 0;
	}

	protected static void applySystemLookAndFeel() {
		try {
			// On failure, the look and feel in use is left as it was and lookAndFeel stays unset.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			lookAndFeel = UIManager.getLookAndFeel();
		} catch (Exception e) {
			Messages.error(strings[53]);
		}
	}

	public static void addBottomPanel(Visitor panel) {
		// A panel is added only once, however often it is registered.
		if (!bottomPanels.contains(panel)) {
			bottomPanels.add(panel);
		}
	}

	protected static void clearBottomPanels() {
		bottomPanels.clear();
	}

	public static void notifyBottomPanels(Slot notifier) {
		if (null == bottomPanels) {
			return;
		}
		// Panels are visited in the order they were registered.
		for (int i = 0; i < bottomPanels.size(); i++) {
			Visitor panel = bottomPanels.elementAt(i);
			panel.visit(notifier);
			if (Localizer.state != 0) {
				return;
			}
		}
	}

	public String getFileName() {
		return fileName;
	}

	/**
	 * Rebuilds the data handler list in load order: every tab, then the date panel, the view
	 * panels, the shadow data manager and the report. The existing list object is reused when
	 * there is one.
	 */
	protected void updateProcessors() {
		if (processors != null) {
			processors.clear();
			if (Localizer.state != 0)
				processors = new LinkedList<DataFileHandler>();
		} else {
			processors = new LinkedList<DataFileHandler>();
		}
		processors.addAll(tabs);
		processors.add(sidebar);
		processors.add(networkDiagramView);
		processors.add(resourceSheetView);
		processors.add(usageView);
		processors.add(taskUsageView);
		processors.add(resourceGraphView);
		processors.add(calendarView);
		processors.add(ShadowDataFileManager.getInstance());
		processors.add(reportView);
	}

	void addDisabledComponent(Component component) {
		if (!disabledComponents.contains(component)) {
			disabledComponents.add(component);
		}
	}

	/**
	 * Returns the live list, so changes made by the caller affect what the next enable pass turns
	 * on or off.
	 */
	public static ArrayList<Component> getDisabledComponents() {
		return disabledComponents;
	}

	public static boolean isNeedsRefresh() {
		return needsRefresh;
	}

	public static ClassicMenuBar getMenus() {
		return menus;
	}

	public static LookAndFeel getLookAndFeel() {
		return lookAndFeel;
	}

	public static com.brabeza.Command getProject() {
		return project;
	}

	public static void setRibbonMode(boolean ribbonMode) {
		MainWindow.ribbonMode = ribbonMode;
	}

	public void setMenusEnabled(boolean enable) {
		// Only the back and forward items are affected.
		menus.backItem.setEnabled(enable);
		menus.forwardItem.setEnabled(enable);
	}
}
