/*
 * Builds the main window's menu bar: File, Edit, View and Help menus, then back, forward and print
 * preview buttons and a search field. The items are kept in fields so other code can enable them
 * or run their actions. Items built from an Action run that action; the plain ones (find, find
 * next, filter, clear filter, collapse, zoom in and out, hide detail, zoom levels) have this
 * object as listener and are told apart by source in actionPerformed. createMenuBar has to run
 * first, because refreshFileMenu, selectView, setViewMenuEnabled, setActionsEnabled and
 * actionPerformed use the menus and items it assigns. The recent files sit between two separators
 * of the File menu, where refreshFileMenu replaces them using recentIndex and recentCount.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.MenuSelectionManager;

/**
 * The classic menu bar of the main window (MainWindow.menus) with its tool buttons and search field.
 * The ribbon runs its commands through the items and buttons of this class.
 */
public class ClassicMenuBar implements ActionListener {
    /** a plain click follows the links of the tables; with Alt held down it does not */
    public boolean compactMode = true;

    public JMenuItem openFileItem;
    public JMenuItem saveCopyItem;
    public JMenuItem exportMenuItem;
    public JMenuItem exportHtmlItem;
    public JMenuItem exportCsvItem;
    public JMenuItem printItem;
    public JMenuItem settingsItem;
    /**
     * Four slots for the recent files; updatePageItems fills them from the front and sets the rest
     * to null.
     */
    public JMenuItem[] pageItems = new JMenuItem[4];

    public JMenuItem copyItem;
    public JMenuItem selectAllItem;
    public JMenuItem findItem;
    public JMenuItem findNextItem;
    public JMenuItem filterItem;
    public JMenuItem clearFilterItem;

    public JMenuItem backItem;
    public JMenuItem forwardItem;
    public JMenuItem expandItem;
    public JMenuItem collapseItem;
    public JMenuItem zoomInItem;
    public JMenuItem zoomOutItem;
    public JMenuItem zoomLevelItem;
    public JRadioButtonMenuItem resourceModeItem;
    public JRadioButtonMenuItem criticalModeItem;
    public JMenuItem hideDetailItem;

    public JMenuItem supportItem;
    public JMenuItem websiteItem;
    public JMenuItem diagnosticsItem;
    public JMenuItem helpContentsItem;
    public JMenuItem licenceItem;
    public JMenuItem aboutItem;

    public AbstractButton printPreviewButton;
    public AbstractButton backButton;
    public AbstractButton forwardButton;
    public AbstractButton searchActionButton;
    public JTextField searchTextField;

    private JMenu fileMenu;
    private JMenu viewMenu;
    /**
     * recentIndex is the position in fileMenu where the recent entries start, just after the first
     * separator; recentCount is how many entries sit there now, the placeholder included.
     */
    private int recentIndex;
    private int recentCount;
    /**
     * Indexed by view number; only 0, 1, 2, 4, 9 and 11 get an item, and selectView skips the
     * empty slots.
     */
    private final JRadioButtonMenuItem[] viewItems = new JRadioButtonMenuItem[12];

    public JMenuBar createMenuBar(MainWindow window) {
        JMenuBar menuBar = new JMenuBar();

        fileMenu = new JMenu(Localizer.getMessage("ribbon.file"));
        openFileItem = fileMenu.add(new ShowOpenDialogAction(this, Localizer.getMessage("ribbon.file.open"), null, window));
        openFileItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK));
        saveCopyItem = fileMenu.add(new SaveCopyAction(this, Localizer.getMessage("ribbon.file.save.copy"), null));
        JMenu exportMenu = new JMenu(Localizer.getMessage("menu.export"));
        // The last argument is what tells the two export actions apart.
        exportHtmlItem = exportMenu.add(new ExportAction(this, Localizer.getMessage("menu.export.html"), 0));
        exportCsvItem = exportMenu.add(new ExportAction(this, Localizer.getMessage("menu.export.csv"), 1));
        exportMenuItem = fileMenu.add(exportMenu);
        printItem = fileMenu.add(new PrintPreviewAction(this, Localizer.getMessage("ribbon.file.print"), null, window));
        printItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK));
        fileMenu.addSeparator();
        // Recorded between the two separators: entries inserted at this index push the second
        // separator down, so it stays below them.
        recentIndex = fileMenu.getMenuComponentCount();
        fileMenu.addSeparator();
        settingsItem = fileMenu.add(new RefreshAction(this, Localizer.getMessage("ribbon.file.options")));
        fileMenu.add(window.createExitAction());
        // Needs fileMenu and recentIndex, both set above.
        refreshFileMenu();
        menuBar.add(fileMenu);

        JMenu editMenu = new JMenu(Localizer.getMessage("menu.edit"));
        copyItem = editMenu.add(new CopySelectionAction(this, Localizer.getMessage("ribbon.copy"), null));
        selectAllItem = editMenu.add(new SelectAllAction(this, Localizer.getMessage("ribbon.select.all"), null));
        editMenu.addSeparator();
        findItem = editMenu.add(Localizer.getMessage("menu.find"));
        findItem.addActionListener(this);
        findNextItem = editMenu.add(Localizer.getMessage("menu.find.next"));
        findNextItem.addActionListener(this);
        editMenu.addSeparator();
        filterItem = editMenu.add(Localizer.getMessage("menu.filter"));
        filterItem.addActionListener(this);
        clearFilterItem = editMenu.add(Localizer.getMessage("menu.filter.clear"));
        clearFilterItem.addActionListener(this);
        menuBar.add(editMenu);

        viewMenu = new JMenu(Localizer.getMessage("menu.view"));
        ButtonGroup views = new ButtonGroup();
        // These numbers are the ones selectView matches, for example the main view's row passed by
        // refreshViewMenu.
        addViewItem(views, 0, window.timelineAction);
        addViewItem(views, 1, window.resourceSheetAction);
        addViewItem(views, 2, window.networkDiagramAction);
        addViewItem(views, 4, window.calendarAction);
        addViewItem(views, 9, window.resourceGraphAction);
        addViewItem(views, 11, window.tasksAction);
        viewMenu.addSeparator();
        // The back and forward Actions are kept so the menu items and the buttons created at the
        // end share them.
        Action back = new BackAction(this, Localizer.getMessage("ribbon.back"), null);
        backItem = viewMenu.add(back);
        backItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, InputEvent.ALT_DOWN_MASK));
        Action forward = new ForwardAction(this, Localizer.getMessage("ribbon.forward"), null);
        forwardItem = viewMenu.add(forward);
        forwardItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, InputEvent.ALT_DOWN_MASK));
        backItem.setEnabled(false);
        forwardItem.setEnabled(false);
        viewMenu.addSeparator();
        expandItem = viewMenu.add(new ApplyAction(this, Localizer.getMessage("ribbon.expand"), null));
        collapseItem = viewMenu.add(Localizer.getMessage("ribbon.collapse"));
        collapseItem.addActionListener(this);
        viewMenu.addSeparator();
        zoomInItem = viewMenu.add(Localizer.getMessage("ribbon.zoom.in"));
        zoomInItem.addActionListener(this);
        zoomOutItem = viewMenu.add(Localizer.getMessage("ribbon.zoom.out"));
        zoomOutItem.addActionListener(this);
        JMenu levels = new JMenu(Localizer.getMessage("ribbon.group.zoom"));
        // The model is read only for the number and text of its entries. Each level item gets its
        // index as action command, which actionPerformed parses when the current view is a
        // Counter.
        LabelListModel levelNames = new LabelListModel(null);
        for (int level = 0; level < levelNames.getSize(); level++) {
            JMenuItem item = levels.add(String.valueOf(levelNames.getElementAt(level)));
            item.setActionCommand(String.valueOf(level));
            item.addActionListener(this);
        }
        zoomLevelItem = viewMenu.add(levels);
        viewMenu.addSeparator();
        ButtonGroup modes = new ButtonGroup();
        // Because the two mode items share a ButtonGroup, selecting one deselects the other; the
        // item for all details starts selected.
        resourceModeItem = new JRadioButtonMenuItem(new PredecessorAction(this, Localizer.getMessage("menu.detail.all")));
        criticalModeItem = new JRadioButtonMenuItem(new CriticalPredecessorAction(this, Localizer.getMessage("menu.detail.critical")));
        modes.add(resourceModeItem);
        modes.add(criticalModeItem);
        resourceModeItem.setSelected(true);
        viewMenu.add(resourceModeItem);
        viewMenu.add(criticalModeItem);
        hideDetailItem = viewMenu.add(Localizer.getMessage("menu.detail.hide"));
        hideDetailItem.addActionListener(this);
        hideDetailItem.setEnabled(false);
        menuBar.add(viewMenu);

        // the same entries and conditions as the ribbon's help drop-down (ToolbarPanel)
        JMenu helpMenu = new JMenu(Localizer.getMessage("ribbon.help"));
        helpContentsItem = helpMenu.add(new HelpBookAction(this));
        helpContentsItem.setText(Localizer.getMessage("help.contents"));
        helpContentsItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
        // Each help entry is added only when its ButtonFactory check is false, so websiteItem,
        // supportItem, diagnosticsItem and licenceItem may stay null and code using them must
        // check.
        if (!ButtonFactory.hasUpdateFile()) {
            websiteItem = helpMenu.add(new OpenLinkAction(this));
            websiteItem.setText(Localizer.getMessage("help.website"));
        }
        if (!ButtonFactory.hasLogFile()) {
            supportItem = helpMenu.add(new SupportInfoAction(this));
            supportItem.setText(Localizer.getMessage("help.support"));
            diagnosticsItem = helpMenu.add(new ShowDiagnosticsAction(this, Localizer.getMessage("help.info"), null));
        }
        if (!ButtonFactory.hasLicenseFile()) {
            licenceItem = helpMenu.add(new StartAction(this));
            licenceItem.setText(Localizer.getMessage("help.licence"));
        }
        helpMenu.addSeparator();
        aboutItem = helpMenu.add(new AboutAction(Localizer.getMessage("help.about")));
        menuBar.add(helpMenu);

        // The glue takes up the free width, pushing the buttons and search field that follow to
        // the right end of the bar.
        menuBar.add(Box.createHorizontalGlue());
        backButton = new JButton(back);
        forwardButton = new JButton(forward);
        // This button runs the print item's own Action, so setActionsEnabled changes both
        // together.
        printPreviewButton = new JButton(printItem.getAction());
        searchTextField = new JTextField(12);
        searchActionButton = new JButton(new SearchAction(this, Localizer.getMessage("menu.search"), null));
        // Pressing Enter in the field runs the same SearchAction as the button.
        searchTextField.addActionListener(searchActionButton.getAction());
        menuBar.add(backButton);
        menuBar.add(forwardButton);
        menuBar.add(printPreviewButton);
        menuBar.add(searchTextField);
        menuBar.add(searchActionButton);
        return menuBar;
    }

    private void addViewItem(ButtonGroup group, int view, Action action) {
        viewItems[view] = new JRadioButtonMenuItem(action);
        group.add(viewItems[view]);
        viewMenu.add(viewItems[view]);
    }

    /** rebuilds pageItems from the list of recently opened files */
    public void updatePageItems() {
        // Only the first four paths are used; with fewer, the later slots stay null.
        List<String> files = PrefKeys.recentFileList().get();
        for (int i = 0; i < pageItems.length; i++) {
            pageItems[i] = null;
            if (i < files.size()) {
                String path = files.get(i);
                // The item shows a 1-based number and only the file name, with the full path in
                // the tooltip: a first path ending in plan.mpp becomes "1 plan.mpp".
                pageItems[i] = new JMenuItem(new OpenRecentAction(this, (i + 1) + " " + new File(path).getName(), null, path));
                pageItems[i].setToolTipText(path);
            }
        }
    }

    public void refreshFileMenu() {
        // Removes what the last refresh inserted. Each removal moves the next entry to
        // recentIndex, so the same index is removed recentCount times, and the loop leaves
        // recentCount at 0.
        for (; recentCount > 0; recentCount--) {
            fileMenu.remove(recentIndex);
        }
        updatePageItems();
        for (JMenuItem item : pageItems) {
            if (item != null) {
                // Inserting at recentIndex + recentCount and then counting keeps the files in list
                // order.
                fileMenu.insert(item, recentIndex + recentCount++);
            }
        }
        // With no recent file, a disabled placeholder is inserted; counting it as 1 lets the next
        // refresh remove it.
        if (recentCount == 0) {
            fileMenu.insert(new NoOpAction(this, Localizer.getMessage("menu.recent.none"), null), recentIndex).setEnabled(false);
            recentCount = 1;
        }
    }

    public void refreshViewMenu() {
        // The main view's row is taken as the view number that indexes viewItems.
        selectView(MainWindow.currentView.getMainView().getRow());
    }

    public void setViewMenuEnabled(boolean enabled) {
        viewMenu.setEnabled(enabled);
    }

    public void selectView(int view) {
        // Numbers outside the array or without an item, such as 3, leave the selection as it is.
        if (view >= 0 && view < viewItems.length && viewItems[view] != null) {
            viewItems[view].setSelected(true);
        }
    }

    /** disables the commands that must not run while the print preview is open */
    public void setActionsEnabled(boolean enabled) {
        // The print preview button shares the print Action, so it is disabled here too.
        openFileItem.getAction().setEnabled(enabled);
        printItem.getAction().setEnabled(enabled);
    }

    /** zooms the current view in (true) or out (false) */
    public void zoom(boolean zoomIn) {
        // Only a Counter view reacts: the direction goes to its setEnabled, and other views ignore
        // zoom.
        Component2 view = MainWindow.currentView.getMainView();
        if (view instanceof Counter) {
            ((Counter) view).setEnabled(zoomIn);
        }
    }

    /** expands (true) or collapses (false) every outline level of the task sheet */
    public void apply(boolean expand) {
        // The model's rows change first. Firing the data change and repainting the canvas
        // afterwards make the table and the chart show the new outline.
        TablePanel tab = MainWindow.getCurrentTab();
        if (expand) {
            tab.getModel().expandAll();
        } else {
            tab.getModel().collapseAll();
        }
        tab.getModel().fireTableDataChanged();
        tab.getCanvas().repaint();
    }

    public void expandAll(ActionEvent e) {
        apply(true);
    }

    public void collapseAll(ActionEvent e) {
        apply(false);
    }

    public void hideDetailPane(ActionEvent e) {
        MainWindow.hideBottomPanel();
    }

    /** closes an open menu and an open ribbon drop-down before another view is shown */
    public void closeMenus() {
        // Clears Swing's open menu path, then hides MenuPopupButton's shared popup window and sets
        // it to null, so a second call finds nothing to close.
        MenuSelectionManager.defaultManager().clearSelectedPath();
        if (MenuPopupButton.popupWindow != null) {
            MenuPopupButton.popupWindow.setVisible(false);
            MenuPopupButton.popupWindow = null;
        }
    }

    public void reset() {
        closeMenus();
    }

    public void close() {
        closeMenus();
    }

    public void update() {
        closeMenus();
    }

    public static void showDiagnostics() {
        new DiagnosticsDialog();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Only items registered with addActionListener arrive here. Any source not matched below
        // is a zoom level item; its action command is the level index, applied only when the main
        // view is a Counter.
        Object source = e.getSource();
        Component2 view = MainWindow.currentView.getMainView();
        if (source == findItem) {
            // Focusing the field and selecting its text lets the next typing replace the old
            // query.
            searchTextField.requestFocusInWindow();
            searchTextField.selectAll();
        } else if (source == findNextItem) {
            // Find next runs the search with this same event.
            searchActionButton.getAction().actionPerformed(e);
        } else if (source == filterItem || source == clearFilterItem) {
            // Filter commands act only on SelectionHandler views. The clear command empties the
            // filter toolbar first, and both commands then call onItemChanged with that toolbar so
            // the view applies its current filter.
            if (view instanceof SelectionHandler) {
                SelectionHandler handler = (SelectionHandler) view;
                if (source == clearFilterItem) {
                    handler.getFilterToolBar().clearFilter();
                }
                handler.onItemChanged(true, handler.getFilterToolBar());
            }
        } else if (source == collapseItem) {
            collapseAll(e);
        } else if (source == zoomInItem || source == zoomOutItem) {
            zoom(source == zoomInItem);
        } else if (source == hideDetailItem) {
            hideDetailPane(e);
        } else if (view instanceof Counter) {
            ((Counter) view).setLevel(Integer.parseInt(e.getActionCommand()));
        }
    }
}
