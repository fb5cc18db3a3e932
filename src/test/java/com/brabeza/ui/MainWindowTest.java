package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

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

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static final String realHome = System.getProperty("user.home");
	private static GroupController ribbon;

	@BeforeClass
	public static void openSample() throws Exception {
		System.setProperty("user.home", folder.newFolder("home").getPath());
		File sample = new File(folder.getRoot(), "sample.xml");
		Files.copy(MainWindowTest.class.getResourceAsStream("/com/brabeza/sample.xml"), sample.toPath());
		SwingUtilities.invokeAndWait(() -> {
			ButtonFactory.initLookAndFeel();
			PrefKeys.init();
			new AppPreferences();
			MainWindow.lastPath = folder.getRoot().getPath() + "/";
			MainWindow.applySystemLookAndFeel();
			MainWindow.filePath = sample.getPath();
			new JFrameRibbonTest();
		});
		// the constructor has started the load; its thread ends by posting LoadFinishedTask to the event thread
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof BackgroundRefresher) {
				thread.join(60000);
			}
		}
		SwingUtilities.invokeAndWait(() -> { });
		ribbon = JFrameRibbonTest.ribbon.getContentGrid();
	}

	@AfterClass
	public static void restoreHome() {
		System.setProperty("user.home", realHome);
	}

	/** Each test starts on the task sheet, as the ribbon's Gantt Chart button brings it up. */
	@Before
	public void showTasks() throws Exception {
		click(ribbon.undoButton);
	}

	private static void click(AbstractButton button) throws Exception {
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
			int column = table.convertColumnIndexToView(columnId);
			for (int row = 0; row < table.getRowCount(); row++) {
				texts.add(((JLabel) table.prepareRenderer(table.getCellRenderer(row, column), row, column)).getText());
			}
		});
		return texts;
	}

	@Test
	public void theTaskTabShowsTheTasksInOrderWithTheirDates() throws Exception {
		assertEquals("Schedule Viewer - sample.xml", MainWindow.instance.getTitle());
		assertEquals(0, currentView());
		assertEquals(Arrays.asList("Design", "Specify", "Review", "Build", "Release"), shown(1));
		assertEquals(Arrays.asList("04/03/24", "04/03/24", "06/03/24", "06/03/24", "13/03/24"), shown(2));
		assertEquals(Arrays.asList("06/03/24", "05/03/24", "06/03/24", "13/03/24", "13/03/24"), shown(3));
	}

	@Test
	public void theViewButtonsBringUpTheirViewsAndBackAndForwardReturn() throws Exception {
		AbstractButton[] buttons = { ribbon.openButton, ribbon.newButton, ribbon.exportButton, ribbon.zoomInButton,
				ribbon.saveButton, ribbon.printButton, ribbon.closeButton };
		int[] views = { 1, 2, 3, 4, 9, 10, 11 };
		for (int i = 0; i < buttons.length; i++) {
			click(buttons[i]);
			assertEquals(buttons[i].getText(), views[i], currentView());
		}
		click(JFrameRibbonTest.ribbon.openButton);
		click(JFrameRibbonTest.ribbon.openButton);
		assertEquals(9, currentView());
		click(JFrameRibbonTest.ribbon.saveButton);
		assertEquals(10, currentView());
	}

	@Test
	public void theSearchFieldOpensTheHitsOrFindsNothing() throws Exception {
		JTextField field = searchField(JFrameRibbonTest.ribbon);
		SwingUtilities.invokeAndWait(() -> {
			field.setText("review");
			field.postActionEvent();
		});
		assertEquals(7, currentView());
		ItemRange hits = (ItemRange) MainWindow.currentView.getMainData();
		assertEquals(1, hits.getItems().size());
		assertSame(MainWindow.getProject().getAccount(3), hits.getItems().get(0).getItem());

		// nothing found: a modal warning, closed here, and the view stays
		SwingUtilities.invokeLater(() -> {
			field.setText("nowhere");
			field.postActionEvent();
		});
		JOptionPane warning = null;
		for (long end = System.currentTimeMillis() + 30000; warning == null && System.currentTimeMillis() < end;) {
			Thread.sleep(50);
			for (Window window : Window.getWindows()) {
				Container pane = (window instanceof JDialog) ? ((JDialog) window).getContentPane() : null;
				if (pane != null && window.isShowing() && pane.getComponentCount() > 0
						&& pane.getComponent(0) instanceof JOptionPane) {
					warning = (JOptionPane) pane.getComponent(0);
					SwingUtilities.invokeAndWait(window::dispose);
				}
			}
		}
		assertNotNull("no warning", warning);
		assertEquals(Localizer.getMessage("search.none"), warning.getMessage());
		assertSame(hits, MainWindow.currentView.getMainData());
	}

	private static JTextField searchField(Container container) {
		for (Component component : container.getComponents()) {
			if (component instanceof JTextField) {
				for (ActionListener listener : ((JTextField) component).getActionListeners()) {
					if (listener instanceof SearchFieldListener) {
						return (JTextField) component;
					}
				}
			}
			JTextField inside = (component instanceof Container) ? searchField((Container) component) : null;
			if (inside != null) {
				return inside;
			}
		}
		return null;
	}

	@Test
	public void collapseAllAndExpandAllChangeTheVisibleRows() throws Exception {
		click(ribbon.pasteButton);
		assertEquals(Arrays.asList("Design", "Build", "Release"), shown(1));
		click(ribbon.copyButton);
		assertEquals(Arrays.asList("Design", "Specify", "Review", "Build", "Release"), shown(1));
	}

	@Test
	public void theMilestonesPresetLeavesTheMilestone() throws Exception {
		SwingUtilities.invokeAndWait(() -> ribbon.styleCombo.setSelectedItem(FilterToolBar.TYPE_A));
		assertEquals(Arrays.asList("Release"), shown(1));
		SwingUtilities.invokeAndWait(() -> ribbon.styleCombo.setSelectedIndex(0));
		assertEquals(5, shown(1).size());
	}

	@Test
	public void everyViewIsLaidOutForPrinting() throws Exception {
		AbstractButton[] buttons = { ribbon.undoButton, ribbon.openButton, ribbon.newButton, ribbon.exportButton,
				ribbon.zoomInButton, ribbon.saveButton, ribbon.printButton, ribbon.closeButton };
		for (AbstractButton button : buttons) {
			click(button);
			SwingUtilities.invokeAndWait(() -> {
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
			resources.setRowSelectionInterval(0, 1);
			resources.setColumnSelectionInterval(0, 2);
		});
		click(ribbon.cutButton);
		assertEquals("1\tAlice\tWork\n2\tBob\tWork\n",
				Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}

	@Test
	public void anAnnotationIsKeptInTheSideFileNextToTheProject() throws Exception {
		Account specify = MainWindow.getCurrentTab().getModel().getEntryAtRow(1);
		int task = specify.getEntity().getUniqueID().intValue();
		// what the annotation dialog's OK runs (AnnotationDeleteAction)
		AnnotationsUtils.addAnnotation("Risk", "late spec", task, 0);
		ShadowDataFileManager.getInstance().save();

		assertTrue(new File(folder.getRoot(), "sample.spv").isFile());
		ShadowDataFileManager.getInstance().loadData(MainWindow.getProject());
		Annotation annotation = AnnotationsUtils.getFirstAnnotation(task);
		assertEquals("Risk", annotation.getTitle());
		assertEquals("late spec", annotation.getText());
	}
}
