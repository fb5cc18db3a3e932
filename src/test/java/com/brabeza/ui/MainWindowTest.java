package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.DebugGraphics;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.brabeza.Account;
import com.brabeza.spv.data.shadowData.Annotation;
import com.brabeza.spv.data.shadowData.AnnotationsUtils;
import com.brabeza.spv.data.shadowData.ShadowDataFileManager;

/**
 * The main window as main() creates it after the licence check, with a copy of the model tests' project
 * loaded through MainWindow's own loading path; the jobs run through the ribbon's and the menu bar's code.
 */
public class MainWindowTest {

	/**
	 * One folder serves the whole class: the home folder, the copied sample and the files the
	 * tests write. All tests share one window.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static final String realHome = System.getProperty("user.home");
	private static GroupController ribbon;

	@BeforeClass
	public static void openSample() throws Exception {
		// user.home is set before PrefKeys.init, so the preferences go into the temporary folder.
		System.setProperty("user.home", folder.newFolder("home").getPath());
		File sample = new File(folder.getRoot(), "sample.xml");
		// The sample is copied so that the side file written next to it lands in the temporary
		// folder.
		Files.copy(MainWindowTest.class.getResourceAsStream("/com/brabeza/sample.xml"), sample.toPath());
		SwingUtilities.invokeAndWait(() -> {
			ButtonFactory.initLookAndFeel();
			PrefKeys.init();
			new AppPreferences();
			// the install folder, as main() takes it: the working folder, which holds images/ribbon
			MainWindow.lastPath = System.getProperty("user.dir") + "/";
			MainWindow.applySystemLookAndFeel();
			MainWindow.filePath = sample.getPath();
			new JFrameRibbonTest();
		});
		// The window loads filePath in the background; the tests start only after that load ends.
		awaitLoad();
		ribbon = JFrameRibbonTest.ribbon.getContentGrid();
	}

	/** A load runs in a thread that ends by posting LoadFinishedTask to the event thread. */
	private static void awaitLoad() throws Exception {
		// Each BackgroundRefresher is joined for up to a minute. The empty invokeAndWait then
		// waits behind the LoadFinishedTask already posted, since the event queue runs in order.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof BackgroundRefresher) {
				thread.join(60000);
			}
		}
		SwingUtilities.invokeAndWait(() -> { });
	}

	@AfterClass
	public static void restoreHome() {
		System.setProperty("user.home", realHome);
	}

	/** Each test starts on the task sheet, as the ribbon's Gantt Chart button brings it up. */
	@Before
	public void showTasks() throws Exception {
		// undoButton brings up the task sheet (view 0), so no test depends on the view the one
		// before left.
		click(ribbon.undoButton);
	}

	private static void click(AbstractButton button) throws Exception {
		// invokeAndWait returns once the listeners have run. A press time of 0 skips the
		// pressed-look pause.
		SwingUtilities.invokeAndWait(() -> button.doClick(0));
	}

	private static int currentView() {
		return MainWindow.currentView.getMainView().getRow();
	}

	/** The texts the current task sheet shows, top to bottom, in the column of that column id. */
	private static List<String> shown(int columnId) throws Exception {
		List<String> texts = new ArrayList<String>();
		SwingUtilities.invokeAndWait(() -> {
			JTable table = MainWindow.getCurrentTab().getTable();
			// The column id is taken as the model index and turned into a view index, so reordered
			// columns do not shift the texts.
			int column = table.convertColumnIndexToView(columnId);
			for (int row = 0; row < table.getRowCount(); row++) {
				// The renderer's text is what the cell shows, formatting included.
				texts.add(((JLabel) table.prepareRenderer(table.getCellRenderer(row, column), row, column)).getText());
			}
		});
		return texts;
	}

	/** The task of a row of a sheet, read on the event thread, which paints the sheet from the same outline. */
	private static Account entryAt(TablePanel tab, int row) throws Exception {
		Account[] entry = new Account[1];
		SwingUtilities.invokeAndWait(() -> entry[0] = tab.getModel().getEntryAtRow(row));
		return entry[0];
	}

	/** The components of a type inside a container, in the order of the tree. */
	private static <T> List<T> components(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				found.addAll(components((Container) component, type));
			}
		}
		return found;
	}

	/** Waits for the modal dialog that a control opened (clicked with invokeLater) and returns it. */
	private static JDialog awaitDialog() throws Exception {
		// Polls every 50 ms for up to 30 s and takes the first showing JDialog, so only one dialog
		// may be open at a time.
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(50)) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					return (JDialog) window;
				}
			}
		}
		throw new AssertionError("no dialog");
	}

	/** The message of the message box that a control opened, which is closed then. */
	private static Object awaitMessage() throws Exception {
		JDialog box = awaitDialog();
		// The message is read before the box is disposed on the event thread.
		Object message = components(box, JOptionPane.class).get(0).getMessage();
		SwingUtilities.invokeAndWait(box::dispose);
		return message;
	}

	@Test
	public void theTaskTabShowsTheTasksInOrderWithTheirDates() throws Exception {
		assertEquals("Schedule Viewer - sample.xml", MainWindow.instance.getTitle());
		assertEquals(0, currentView());
		assertEquals(Arrays.asList("Design", "Specify", "Review", "Build", "Release"), shown(1));
		// Column 2 holds the start and 3 the finish, shown as dd/MM/yy.
		assertEquals(Arrays.asList("04/03/24", "04/03/24", "06/03/24", "06/03/24", "13/03/24"), shown(2));
		assertEquals(Arrays.asList("06/03/24", "05/03/24", "06/03/24", "13/03/24", "13/03/24"), shown(3));
		SwingUtilities.invokeAndWait(() -> {
			JTable table = MainWindow.getCurrentTab().getTable();
			for (int column = 2; column <= 3; column++) {
				int view = table.convertColumnIndexToView(column);
				// Row 0 is the summary Design; its rendered date must fit the column's default
				// width.
				Component summary = table.prepareRenderer(table.getCellRenderer(0, view), 0, view);
				assertTrue("a whole date at the default width",
						summary.getPreferredSize().width <= table.getCellRect(0, view, false).width);
			}
		});
	}

	@Test
	public void theViewButtonsBringUpTheirViewsAndBackAndForwardReturn() throws Exception {
		AbstractButton[] buttons = { ribbon.openButton, ribbon.newButton, ribbon.exportButton, ribbon.zoomInButton,
				ribbon.saveButton, ribbon.printButton, ribbon.closeButton };
		// The view each button must bring up, in the same order as the buttons.
		int[] views = { 1, 2, 3, 4, 9, 10, 11 };
		for (int i = 0; i < buttons.length; i++) {
			click(buttons[i]);
			assertEquals(buttons[i].getText(), views[i], currentView());
		}
		// The outer ribbon's openButton and saveButton step back and forward through the views
		// shown. Two steps back from view 11 give 9, and one step forward gives 10.
		click(JFrameRibbonTest.ribbon.openButton);
		click(JFrameRibbonTest.ribbon.openButton);
		assertEquals(9, currentView());
		click(JFrameRibbonTest.ribbon.saveButton);
		assertEquals(10, currentView());
	}

	/** A click on the link of the shown result page that points at href. */
	private static void follow(String href) throws Exception {
		ResultPane page = components((Container) MainWindow.currentView.getMainView().getComponent(), ResultPane.class).get(0);
		HTMLDocument document = (HTMLDocument) page.getDocument();
		HTMLDocument.Iterator link = document.getIterator(HTML.Tag.A);
		// Walks the anchors until the HREF matches; an invalid iterator means no such link exists.
		while (link.isValid() && !href.equals(link.getAttributes().getAttribute(HTML.Attribute.HREF))) {
			link.next();
		}
		assertTrue(href, link.isValid());
		// The event carries the anchor's character element, as a real click on it would.
		HyperlinkEvent event = new HyperlinkEvent(page, HyperlinkEvent.EventType.ACTIVATED, null, href,
				document.getCharacterElement(link.getStartOffset()));
		SwingUtilities.invokeAndWait(() -> page.fireHyperlinkUpdate(event));
	}

	/** Opens a project file through MainWindow's own loading path, as Open... does. */
	private static void open(File file) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			MainWindow.filePath = file.getPath();
			// startLoading reads MainWindow.filePath, so the path is set first within the same
			// event-thread task.
			MainWindow.instance.startLoading();
		});
		awaitLoad();
	}

	/** The text of the shown result page. */
	private static String pageText() throws Exception {
		ResultPane page = components((Container) MainWindow.currentView.getMainView().getComponent(), ResultPane.class).get(0);
		return page.getDocument().getText(0, page.getDocument().getLength());
	}

	/** The ribbon's search field. */
	private static JTextField searchField() {
		return components(JFrameRibbonTest.ribbon, JTextField.class).stream()
				.filter(text -> Arrays.stream(text.getActionListeners()).anyMatch(SearchFieldListener.class::isInstance))
				.findFirst().get();
	}

	/** Searches the term as the ribbon's search field does. */
	private static void search(String term) throws Exception {
		JTextField field = searchField();
		SwingUtilities.invokeAndWait(() -> {
			field.setText(term);
			// postActionEvent fires the field's action listeners as Enter would.
			field.postActionEvent();
		});
	}

	/** The shown result page lists the task and not the other, under the result label. */
	private static void assertListed(String task, String other, String label) throws Exception {
		String text = pageText();
		assertTrue(text, text.contains(task) && !text.contains(other) && text.contains(label));
	}

	@Test
	public void theSearchFieldOpensTheHitsOrFindsNothing() throws Exception {
		search("review");
		// View 7 is the result page, and its main data is the ItemRange of hits.
		assertEquals(7, currentView());
		ItemRange hits = (ItemRange) MainWindow.currentView.getMainData();
		assertEquals(1, hits.getItems().size());
		assertSame(MainWindow.getProject().getAccount(3), hits.getItems().get(0).getItem());

		// a date: every task that starts or finishes that day, once, under the scheduled dates
		search("06/03/24");
		hits = (ItemRange) MainWindow.currentView.getMainData();
		assertEquals(3, hits.getItems().size());
		String text = pageText();
		for (String name : Arrays.asList("Design", "Review", "Build", "Results 1 to 3 of 3")) {
			assertTrue(name, text.contains(name));
		}
		// Review opened from the page, as its link does, keeps the hits listed above it, also back and forth;
		// so does the page that the date's own term link searches again
		for (String again : Arrays.asList(null, "term:06/03/24")) {
			if (again != null) {
				follow(again);
			}
			// The link names the task by its outline number; 1.2 is Review.
			follow("detail:1.2");
			assertEquals(5, MainWindow.currentView.getDetailView().getRow());
			// null checks the page as it stands, then after a step back and a step forward; every
			// step must keep the hits.
			for (AbstractButton step : Arrays.asList(null, JFrameRibbonTest.ribbon.openButton, JFrameRibbonTest.ribbon.saveButton)) {
				if (step != null) {
					click(step);
				}
				String listed = pageText();
				assertTrue(listed, listed.contains("Design") && listed.contains("Build"));
			}
		}

		// nothing found: a modal warning, closed here, and the view stays
		hits = (ItemRange) MainWindow.currentView.getMainData();
		JTextField field = searchField();
		// invokeLater, not invokeAndWait: the warning is modal and would block this thread until
		// it closed.
		SwingUtilities.invokeLater(() -> {
			field.setText("nowhere");
			field.postActionEvent();
		});
		assertEquals(Localizer.getMessage("search.none"), awaitMessage());
		assertSame(hits, MainWindow.currentView.getMainData());
	}

	@Test
	public void collapseAllAndExpandAllChangeTheVisibleRows() throws Exception {
		// pasteButton collapses the outline to the top-level tasks, and copyButton expands it
		// again.
		click(ribbon.pasteButton);
		assertEquals(Arrays.asList("Design", "Build", "Release"), shown(1));
		click(ribbon.copyButton);
		assertEquals(Arrays.asList("Design", "Specify", "Review", "Build", "Release"), shown(1));
	}

	@Test
	public void theTypeAndLevelListsLeaveTheirTasksSummariesIncluded() throws Exception {
		// TYPE_A leaves the milestone Release and TYPE_B the summary Design.
		SwingUtilities.invokeAndWait(() -> ribbon.styleCombo.setSelectedItem(FilterToolBar.TYPE_A));
		assertEquals(Arrays.asList("Release"), shown(1));
		SwingUtilities.invokeAndWait(() -> ribbon.styleCombo.setSelectedItem(FilterToolBar.TYPE_B));
		assertEquals(Arrays.asList("Design"), shown(1));
		SwingUtilities.invokeAndWait(() -> ribbon.styleCombo.setSelectedIndex(0));
		assertEquals(5, shown(1).size());
		// Level "1" leaves the top-level tasks. Index 0 is chosen again afterwards so later tests
		// see every row.
		SwingUtilities.invokeAndWait(() -> ribbon.filterCombo.setSelectedItem("1"));
		assertEquals(Arrays.asList("Design", "Build", "Release"), shown(1));
		SwingUtilities.invokeAndWait(() -> ribbon.filterCombo.setSelectedIndex(0));
	}

	@Test
	public void aCustomDateRangeTakesInItsLastDay() throws Exception {
		// invokeLater, since choosing the custom range opens a modal dialog.
		SwingUtilities.invokeLater(() -> ribbon.predecessorCombo.setSelectedItem(FilterToolBar.DATE_CUSTOM));
		JDialog range = awaitDialog();
		SwingUtilities.invokeAndWait(() -> {
			List<JTextField> fields = components(range.getContentPane(), JTextField.class);
			// The dates are typed in the short date format, and the default button confirms them.
			fields.get(0).setText("05/03/24");
			fields.get(1).setText("06/03/24");
			range.getRootPane().getDefaultButton().doClick(0);
		});
		// Review and Build start on the range's last day at 08:00
		assertEquals(Arrays.asList("Design", "Specify", "Review", "Build"), shown(1));
		SimpleDateFormat format = DateFormats.getShortFormat();
		// The chosen bounds stay readable from DateRangeDialog after it has closed.
		assertEquals("05/03/24", format.format(DateRangeDialog.getStartDate()));
		assertEquals("06/03/24", format.format(DateRangeDialog.getEndDate()));

		// chosen again and closed with the window's control: the list goes back and every task shows
		SwingUtilities.invokeAndWait(() -> ribbon.predecessorCombo.setSelectedIndex(0));
		SwingUtilities.invokeLater(() -> ribbon.predecessorCombo.setSelectedItem(FilterToolBar.DATE_CUSTOM));
		closeWithWindowControl(awaitDialog());
		assertEquals(0, ribbon.predecessorCombo.getSelectedIndex());
		assertEquals(5, shown(1).size());
	}

	@Test
	public void everyViewIsLaidOutForPrinting() throws Exception {
		AbstractButton[] buttons = { ribbon.undoButton, ribbon.openButton, ribbon.newButton, ribbon.exportButton,
				ribbon.zoomInButton, ribbon.saveButton, ribbon.printButton, ribbon.closeButton };
		for (AbstractButton button : buttons) {
			click(button);
			SwingUtilities.invokeAndWait(() -> {
				// Each preview is closed before the next view is shown.
				TablePrintable printable = new TablePrintable(MainWindow.currentView.getMainView());
				assertTrue(button.getText(), printable.getPageCount() >= 1);
				printable.closePreview();
			});
		}
	}

	@Test
	public void copyPutsTheSelectedCellsOnTheClipboardTabSeparated() throws Exception {
		click(ribbon.openButton);
		JTable resources = ((ResultTablePanel) MainWindow.currentView.getMainView()).getTable();
		SwingUtilities.invokeAndWait(() -> {
			// Rows 0 and 1 with columns 0 to 2 of the resource sheet are copied: a tab between
			// cells and a newline after each row.
			resources.setRowSelectionInterval(0, 1);
			resources.setColumnSelectionInterval(0, 2);
		});
		click(ribbon.cutButton);
		assertEquals("1\tAlice\tWork\n2\tBob\tWork\n",
				Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}

	@Test
	public void copyAndSelectAllActOnTheTaskSheet() throws Exception {
		JTable tasks = MainWindow.getCurrentTab().getTable();
		SwingUtilities.invokeAndWait(() -> tasks.setRowSelectionInterval(1, 2));
		click(ribbon.cutButton);
		// Only the selected rows are copied, but every column of the sheet comes with them: id,
		// name, duration, start, finish.
		assertEquals("2\tSpecify\t2d\t04/03/24\t05/03/24\n3\tReview\t1d\t06/03/24\t06/03/24\n",
				Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
		// searchButton selects all five rows.
		click(ribbon.searchButton);
		assertEquals(5, tasks.getSelectedRowCount());
	}

	@Test
	public void theFilePopupExportsTheResourceSheetAndPrintsWhereItsViewsPrint() throws Exception {
		MainMenuPanel popup = JFrameRibbonTest.ribbon.fileMenu;
		// right after a load (as Open... starts it), which shows the task sheet
		SwingUtilities.invokeAndWait(MainWindow.instance::startLoading);
		awaitLoad();
		assertEquals(0, currentView());
		assertFalse(popup.firstButton.isEnabled() || popup.secondButton.isEnabled());
		assertTrue(popup.fourthButton.isEnabled());
		click(ribbon.saveButton);
		// saveButton shows the resource graph, where the fourth button is off; the resource sheet
		// turns all three on.
		assertFalse("the resource graph", popup.fourthButton.isEnabled());
		click(ribbon.openButton);
		assertTrue(popup.firstButton.isEnabled() && popup.secondButton.isEnabled() && popup.fourthButton.isEnabled());

		File csv = new File(folder.getRoot(), "resources.csv");
		// invokeLater, since the export opens a modal file chooser.
		SwingUtilities.invokeLater(() -> popup.secondButton.doClick(0));
		JFileChooser chooser = components(awaitDialog(), JFileChooser.class).get(0);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(csv);
			chooser.approveSelection();
		});
		// Waits for what the approval queued on the event thread before the file is read.
		SwingUtilities.invokeAndWait(() -> { });
		List<String> lines = Files.readAllLines(csv.toPath());
		// A header line and one line per resource, each field quoted.
		assertEquals(3, lines.size());
		assertTrue(lines.get(1), lines.get(1).startsWith("\"1\",\"Alice\","));
	}

	/** The rows of the detail pane as "ID|Name". */
	private static List<String> detailRows() throws Exception {
		List<String> rows = new ArrayList<String>();
		SwingUtilities.invokeAndWait(() -> {
			JTable table = components(TaskDetailPane.getInstance(), JTable.class).get(0);
			for (int row = 0; row < table.getRowCount(); row++) {
				rows.add(table.getValueAt(row, 0) + "|" + table.getValueAt(row, 1));
			}
		});
		return rows;
	}

	/** Shows the task of a row in the detail pane, as a double click on its name does. */
	private static void showDetail(int row) throws Exception {
		doubleClick(row, 1);
	}

	/** A double click on the task sheet's cell of a row and a column id. */
	private static void doubleClick(int row, int columnId) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JTable tasks = MainWindow.getCurrentTab().getTable();
			Rectangle cell = tasks.getCellRect(row, tasks.convertColumnIndexToView(columnId), true);
			// Only a MOUSE_PRESSED with a click count of 2 is sent, at a point 40 px right of the
			// cell's left edge and 5 px below its top.
			tasks.dispatchEvent(new MouseEvent(tasks, MouseEvent.MOUSE_PRESSED, 0, 0, cell.x + 40, cell.y + 5, 2, false,
					MouseEvent.BUTTON1));
		});
	}

	@Test
	public void theShowListAndTheLinksRadiosListWhatTheyName() throws Exception {
		showDetail(3); // Build
		// resourceRadio lists all predecessors, criticalRadio only the critical ones.
		click(ribbon.resourceRadio);
		assertEquals(Arrays.asList("|Resources", "1|Alice", "2|Bob", "|Predecessors", "3|Review"), detailRows());
		click(ribbon.criticalRadio);
		assertEquals(Arrays.asList("|Resources", "1|Alice", "2|Bob", "|Critical Predecessors", "3|Review"), detailRows());
		// the Show list stands beside Expand All in the Details group
		JComboBox show = components(ribbon.handlerCommand12.getParent(), JComboBox.class).get(0);
		// Index 2 lists predecessors and successors; index 1 lists resources and predecessors.
		SwingUtilities.invokeAndWait(() -> show.setSelectedIndex(2));
		assertEquals(Arrays.asList("|Predecessors", "3|Review", "|Successors", "5|Release"), detailRows());
		SwingUtilities.invokeAndWait(() -> show.setSelectedIndex(1));
		showDetail(2); // Review, whose predecessor is not critical
		assertEquals(Arrays.asList("|Resources", "2|Bob", "|Critical Predecessors"), detailRows());

		// the labels beside the Links radios read in full at the size their layout gives them
		for (Object links : Arrays.asList(ribbon.documentCommand10, ribbon.documentCommand12)) {
			AbstractButton label = (AbstractButton) links;
			Insets insets = label.getInsets();
			// This is the room inside the insets at the preferred size. layoutCompoundLabel
			// returns the text clipped with an ellipsis when it does not fit, so an equal text
			// means it reads in full.
			Rectangle inside = new Rectangle(insets.left, insets.top, label.getPreferredSize().width - insets.left
					- insets.right, label.getPreferredSize().height - insets.top - insets.bottom);
			assertEquals(label.getText(), SwingUtilities.layoutCompoundLabel(label, label.getFontMetrics(label.getFont()),
					label.getText(), label.getIcon(), label.getVerticalAlignment(), label.getHorizontalAlignment(),
					label.getVerticalTextPosition(), label.getHorizontalTextPosition(), inside, new Rectangle(),
					new Rectangle(), label.getIconTextGap()));
		}
	}

	@Test
	public void aDateCellOpensTheDateSummaryWithTheTasksOfEachTab() throws Exception {
		doubleClick(4, 2); // Release starts on 13/03/24
		List<List<Object>> tabs = new ArrayList<List<Object>>();
		SwingUtilities.invokeAndWait(() -> {
			// There is one table per tab, and column 1 holds the name.
			for (JTable table : components(DateSummaryPanel.getInstance(), JTable.class)) {
				List<Object> names = new ArrayList<Object>();
				for (int row = 0; row < table.getRowCount(); row++) {
					names.add(table.getValueAt(row, 1));
				}
				tabs.add(names);
			}
		});
		// starting, finishing, in progress; Design lies before that day
		assertEquals(Arrays.asList(Arrays.asList("Release"), Arrays.asList("Build", "Release"),
				Arrays.asList("Build", "Release")), tabs);
	}

	/** Chooses an entry of the ribbon's Zoom list as a click on it does. */
	private static void zoom(int entry) throws Exception {
		// previewButton opens the Zoom list in toolMenu. The entry is selected and then clicked,
		// as a user's click gives both.
		click(ribbon.previewButton);
		JList levels = components(ribbon.toolMenu, JList.class).get(0);
		SwingUtilities.invokeAndWait(() -> {
			levels.setSelectedIndex(entry);
			levels.dispatchEvent(new MouseEvent(levels, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		});
	}

	/** The texts of the lower row of the task sheet's timescale, as its painting draws them. */
	private static List<String> lowerTimescale() throws Exception {
		// LOG_OPTION logs every drawString with its position, and the log is parsed for the texts.
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		SwingUtilities.invokeAndWait(() -> {
			TablePanel.Ruler ruler = MainWindow.getCurrentTab().getRuler();
			DebugGraphics.setLogStream(new PrintStream(log));
			ruler.setDebugGraphicsOptions(DebugGraphics.LOG_OPTION);
			Graphics g = new BufferedImage(ruler.getWidth(), ruler.getHeight(), BufferedImage.TYPE_INT_RGB).getGraphics();
			ruler.paint(g);
			g.dispose();
			// Logging is turned off again after this one paint, so later paints write nothing.
			ruler.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
		});
		List<String> texts = new ArrayList<String>();
		Matcher drawn = Pattern.compile("Drawing string: \"(.*)\" at: java.awt.Point\\[x=-?\\d+,y=(\\d+)\\]")
				.matcher(log.toString());
		while (drawn.find()) {
			// Strings whose y is greater than 15 belong to the lower row; smaller values are the
			// upper row.
			if (Integer.parseInt(drawn.group(2)) > 15) {
				texts.add(drawn.group(1));
			}
		}
		return texts;
	}

	@Test
	public void eachZoomEntryGivesTheTimescaleItNamesAndTheNetworkDiagramFollowsAtOnce() throws Exception {
		// The pattern each zoom level's lower row must match, keyed by the entry's name.
		Map<String, String> lowerRow = Map.of("Days", "\\d+", "Weeks", "\\d+ \\S+", "Months", "\\S+ \\d{4}",
				"Quarters", "Q[1-4]", "Years", "\\d{4}");
		List<String> names = new ArrayList<String>();
		for (int entry = 0; entry < 5; entry++) {
			zoom(entry);
			String name = String.valueOf(components(ribbon.toolMenu, JList.class).get(0).getModel().getElementAt(entry));
			names.add(name);
			List<String> texts = lowerTimescale();
			assertFalse(name, texts.isEmpty());
			for (String text : texts) {
				assertTrue(name + ": " + text, text.matches(lowerRow.get(name)));
			}
		}
		assertEquals(Arrays.asList("Days", "Weeks", "Months", "Quarters", "Years"), names);

		// printButton shows the network diagram. Its first component must widen from zoom 0 to
		// zoom 4 without the view being shown again.
		click(ribbon.printButton);
		GraphTable network = ((GraphLayoutPanel) MainWindow.currentView.getMainView()).getTable();
		zoom(0);
		int small = network.getComponent(0).getWidth();
		zoom(4);
		assertTrue(small + " < " + network.getComponent(0).getWidth(), small < network.getComponent(0).getWidth());
	}

	@Test
	public void aboutTellsTheNameAndVersionAndLeavesTheView() throws Exception {
		// About is the dropdown entry whose text ends with the localized help.about text.
		AbstractButton about = components(JFrameRibbonTest.ribbon.dropdownMenu, AbstractButton.class).stream()
				.filter(button -> button.getText().endsWith(Localizer.getMessage("help.about"))).findFirst().get();
		click(ribbon.openButton);
		// invokeLater, since the message box is modal.
		SwingUtilities.invokeLater(() -> about.doClick(0));
		assertEquals("Schedule Viewer, version 5.2.11.18", awaitMessage());
		// The view shown before About stays: view 1, the resource sheet.
		assertEquals(1, currentView());
	}

	@Test
	public void anAnnotationIsKeptInTheSideFileNextToTheProject() throws Exception {
		// Row 1 of the task sheet is Specify.
		Account specify = entryAt(MainWindow.getCurrentTab(), 1);
		int task = specify.getEntity().getUniqueID().intValue();
		// what the annotation dialog's OK runs (AnnotationEditAction)
		AnnotationsUtils.addAnnotation("Risk", "late spec", task, 0);
		ShadowDataFileManager.getInstance().save();

		// The side file takes the project's name with .spv and sits in the project's folder.
		assertTrue(new File(folder.getRoot(), "sample.spv").isFile());
		// Reading the side file again must give back what was saved.
		ShadowDataFileManager.getInstance().loadData(MainWindow.getProject());
		Annotation annotation = AnnotationsUtils.getFirstAnnotation(task);
		assertEquals("Risk", annotation.getTitle());
		assertEquals("late spec", annotation.getText());
	}

	/** A click on the window's close control of a dialog; what its opener does then has run on return. */
	private static void closeWithWindowControl(JDialog dialog) throws Exception {
		// WINDOW_CLOSING is what the window's close control sends. The second empty task lets
		// whatever the closing posted run before returning.
		SwingUtilities.invokeAndWait(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
		SwingUtilities.invokeAndWait(() -> { });
	}

	@Test
	public void anAnnotationOrValueDialogClosedWithItsWindowControlChangesNothing() throws Exception {
		TablePanel tab = MainWindow.getCurrentTab();
		Account review = entryAt(tab, 2);
		int task = review.getEntity().getUniqueID().intValue();
		// The first pass saves with OK. The second types other text and closes with the window
		// control, which must keep the saved text.
		for (String comment : Arrays.asList("checked", "closed unsaved")) {
			// as the row's popup menu makes it, with the task's annotation
			AnnotationEditAction action = new AnnotationEditAction(tab, "", review, AnnotationsUtils.getFirstAnnotation(task));
			SwingUtilities.invokeLater(() -> action.actionPerformed(null));
			JDialog dialog = awaitDialog();
			SwingUtilities.invokeAndWait(() -> components(dialog.getContentPane(), JTextArea.class).get(0).setText(comment));
			if (comment.equals("checked")) {
				click(dialog.getRootPane().getDefaultButton());
				SwingUtilities.invokeAndWait(() -> { });
			} else {
				closeWithWindowControl(dialog);
			}
		}
		assertEquals("checked", AnnotationsUtils.getFirstAnnotation(task).getText());

		SwingUtilities.invokeLater(() -> ValueDialog.show(tab.getModel(), 1));
		JDialog values = awaitDialog();
		SwingUtilities.invokeAndWait(() -> components(values.getContentPane(), JComboBox.class).get(0).setSelectedItem("Design"));
		click(values.getRootPane().getDefaultButton());
		// result is 1 after OK and 2 after the window control, which also leaves no selected
		// value.
		assertEquals(1, ValueDialog.result);
		SwingUtilities.invokeLater(() -> ValueDialog.show(tab.getModel(), 1));
		closeWithWindowControl(awaitDialog());
		assertEquals(2, ValueDialog.result);
		assertEquals(null, ValueDialog.getSelectedValue());
	}

	@Test
	public void theMessageDialogShowsTheMessageSetBeforeItFirstOpens() throws Exception {
		MessageDialog.setMessage("call the supplier");
		SwingUtilities.invokeLater(() -> MessageDialog.showDialog(MainWindow.instance));
		JDialog dialog = awaitDialog();
		String shown = components(dialog.getContentPane(), JTextArea.class).get(0).getText();
		closeWithWindowControl(dialog);
		assertEquals("call the supplier", shown);
	}

	/** Whether a dialog closes; a message box that comes up instead is closed, and then the dialog. */
	private static boolean closes(JDialog dialog) throws Exception {
		// Waits up to 5 s (100 × 50 ms) for the dialog to go.
		for (int wait = 0; wait < 100 && dialog.isShowing(); wait++) {
			Thread.sleep(50);
		}
		boolean closed = !dialog.isShowing();
		List<Window> windows = Arrays.asList(Window.getWindows());
		// Every showing dialog is hidden, walking the window list from its end.
		for (int i = windows.size() - 1; i >= 0; i--) {
			Window window = windows.get(i);
			if (window instanceof JDialog && window.isShowing()) {
				SwingUtilities.invokeAndWait(() -> window.setVisible(false));
			}
		}
		return closed;
	}

	@Test
	public void theOptionsAccountPageSavesTheTypedNameAndTakesDigitsInItsNumber() throws Exception {
		// the page that the registration check opens
		SwingUtilities.invokeLater(() -> SettingsDialog.showDialog(MainWindow.instance, 3));
		JDialog options = awaitDialog();
		SwingUtilities.invokeAndWait(() -> {
			List<FixedSizeField> fields = components(options.getContentPane(), FixedSizeField.class);
			fields.get(0).setText("planner");
			fields.get(1).setText("abc");
			fields.get(2).setText("");
			// The keys go in one at a time through replaceSelection, as typing does, so "12ab"
			// must leave 12.
			for (char key : "12ab".toCharArray()) {
				fields.get(2).replaceSelection(String.valueOf(key));
			}
		});
		SwingUtilities.invokeLater(() -> options.getRootPane().getDefaultButton().doClick(0));
		assertTrue(closes(options));
		assertEquals("planner", PrefKeys.userNameSetting().getValue());
		assertEquals(12, PrefKeys.limitSetting().getValue());
	}

	/** The files open in this process that are this file. */
	private static long openHandles(File file) throws Exception {
		// Counts the /proc/self/fd entries that link to the file; this needs a /proc file system.
		try (Stream<Path> handles = Files.list(Paths.get("/proc/self/fd"))) {
			return handles.filter(handle -> {
				try {
					return Files.readSymbolicLink(handle).equals(file.toPath());
				} catch (Exception gone) {
					return false;
				}
			}).count();
		}
	}

	/** A shortcut's header as FileHeaderReader reads it: no id list, the name, then the bytes that follow it. */
	private static FileHeaderReader readHeader(String name, String after) throws Exception {
		File link = folder.newFile();
		byte[] header = new byte[77 + 1 + 21 + 8];
		header[header.length - 1] = 1; // the volume's size: the name begins with its last byte
		Files.write(link.toPath(), header);
		// ISO-8859-1 writes each char as one byte, so the name's bytes match its text.
		Files.write(link.toPath(), (name + "\0" + after).getBytes(StandardCharsets.ISO_8859_1), StandardOpenOption.APPEND);
		FileHeaderReader reader = new FileHeaderReader();
		reader.load(link.getPath());
		// load must leave no handle on the file open.
		assertEquals(0, openHandles(link));
		return reader;
	}

	@Test
	public void aShortcutHeaderIsReadWithItsFileClosedAndOnlyAWholePathIsValid() throws Exception {
		FileHeaderReader whole = readHeader("c:/plan.mpp", "\0\0\0");
		assertTrue(whole.isValid());
		assertEquals("c:/plan.mpp", whole.getFullPath());
		// the file ends before the version
		assertFalse(readHeader("c:/plan.mpp", "").isValid());
		// a name too short for a drive and its separator
		assertFalse(readHeader("c", "x\0v\0").isValid());
	}

	@Test
	public void theSearchViewWithNoHitsGivenLeavesTheViewShown() throws Exception {
		click(ribbon.openButton);
		// Asking for the search view with no hits must leave view 1 shown.
		SwingUtilities.invokeAndWait(() -> MainWindow.showView(7, null));
		assertEquals(1, currentView());
	}

	@Test
	public void printingLeavesDoubleBufferingOnAndATaskSheetWithNoRowsTakesOnePage() throws Exception {
		RepaintManager manager = RepaintManager.currentManager(MainWindow.instance);
		click(ribbon.openButton); // the resource sheet prints its table alone
		SwingUtilities.invokeAndWait(() -> {
			TablePrintable printable = new TablePrintable(MainWindow.currentView.getMainView());
			PreviewPagePanel.loadImage(PrintPreviewFrame.getCanvas(MainWindow.appState)); // the preview draws the page
			printable.closePreview();
		});
		// the preview's own drawing in the background may hold it off for a moment
		for (long end = System.currentTimeMillis() + 10000; !manager.isDoubleBufferingEnabled()
				&& System.currentTimeMillis() < end; Thread.sleep(50)) {
		}
		assertTrue(manager.isDoubleBufferingEnabled());

		click(ribbon.undoButton);
		SwingUtilities.invokeLater(() -> ribbon.predecessorCombo.setSelectedItem(FilterToolBar.DATE_CUSTOM));
		JDialog range = awaitDialog();
		// The finally block resets the list, so later tests see every task even if an assertion
		// fails.
		try {
			SwingUtilities.invokeAndWait(() -> {
				List<JTextField> fields = components(range.getContentPane(), JTextField.class);
				// No task lies in this 2020 range, so the sheet is left empty.
				fields.get(0).setText("01/01/20");
				fields.get(1).setText("02/01/20");
				range.getRootPane().getDefaultButton().doClick(0);
			});
			assertTrue(shown(1).isEmpty());
			SwingUtilities.invokeAndWait(() -> {
				TablePrintable printable = new TablePrintable(MainWindow.currentView.getMainView());
				assertEquals(1, printable.getPageCount());
				printable.closePreview();
			});
		} finally {
			SwingUtilities.invokeAndWait(() -> ribbon.predecessorCombo.setSelectedIndex(0));
		}
	}

	@Test
	public void aResultPageShowsTheChosenColumnWithItsCountAndASavedTermOpensAtItsFirstPage() throws Exception {
		File searched = new File(folder.getRoot(), "search.xml");
		Files.copy(MainWindowTest.class.getResourceAsStream("/com/brabeza/search.xml"), searched.toPath());
		open(searched);
		try {
			// Text1 holds alpha in Steps 1 and 2, Text2 in Step 3
			search("alpha");
			assertListed("Step 2", "Step 3", "Results 1 to 2 of 2");
			// Each group link lists the hits of one column with that column's own count.
			follow("group:151");
			assertListed("Step 3", "Step 1", "Results 1 to 1 of 1");
			follow("group:150");
			assertListed("Step 2", "Step 3", "Results 1 to 2 of 2");
			// Steps 1 to 25 start on 01/04/24, and so does Other by its baseline
			search("01/04/24");
			follow("group:22");
			assertListed("Other", "Step", "Results 1 to 1 of 1");
			// no task starts on 20/03/24: Steps 1 and 2 did, and Step 3 was planned to
			search("20/03/24");
			assertListed("Step 2", "Step 3", "Results 1 to 2 of 2");
			follow("group:22");
			assertListed("Step 3", "Step 1", "Results 1 to 1 of 1");
			// a saved term searched again from the third page opens at the first
			search("01/04/24");
			follow("page:3");
			follow("term:alpha");
			assertListed("Step 2", "Step 3", "Results 1 to 2 of 2");
		} finally {
			// The sample is opened again afterwards, since the other tests expect it.
			open(new File(folder.getRoot(), "sample.xml"));
		}
	}

	@Test
	public void taskUsageFindsItsItemsPastCollapsedRowsAndShowsAProjectWithoutTasks() throws Exception {
		TaskUsageTableModel usage = (TaskUsageTableModel) MainWindow.taskUsageView.getMainTable().getModel();
		// items: Design, Specify, Alice, Review, Bob, Build, Alice, Bob, Release; Design collapsed shows 5 rows
		SwingUtilities.invokeAndWait(() -> {
			// Counting from 0, item 8 is Release. It is reached while Design is collapsed and its
			// items are hidden.
			usage.toggleExpanded(1);
			usage.setIndex(8);
			usage.toggleExpanded(1);
		});
		assertSame(MainWindow.getProject().getAccount(5), usage.getItem());

		String sample = new String(getClass().getResourceAsStream("/com/brabeza/sample.xml").readAllBytes(), "UTF-8");
		File last = new File(folder.getRoot(), "last.xml");
		// An assignment of resource 1 to Release (task 5) is added, so an assignment item follows
		// Release.
		Files.writeString(last.toPath(), sample.replace("<Assignments>", "<Assignments><Assignment><UID>5</UID><TaskUID>5</TaskUID>"
				+ "<ResourceUID>1</ResourceUID><Start>2024-03-13T17:00:00</Start><Finish>2024-03-13T17:00:00</Finish></Assignment>"));
		File empty = new File(folder.getRoot(), "empty.xml");
		// Removes every task whose UID starts with a digit from 1 to 9, and all assignments, so
		// the usage view has no rows.
		Files.writeString(empty.toPath(), sample.replaceAll("(?s)<Task><UID>[1-9].*?</Task>|<Assignments>.*</Assignments>", ""));
		try {
			open(last);
			// only Release's assignment follows Release: the next item is Release still
			SwingUtilities.invokeAndWait(() -> {
				usage.setIndex(8);
				assertEquals("Release", usage.getCurrentItem().getValue(1));
			});
			open(empty);
			assertEquals("Schedule Viewer - empty.xml", MainWindow.instance.getTitle());
			assertEquals(0, MainWindow.taskUsageView.getMainTable().getRowCount());
		} finally {
			open(new File(folder.getRoot(), "sample.xml"));
		}
	}
}
