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
public class FileBrowser implements ActionListener {
    /** a plain click follows the links of the tables; with Alt held down it does not */
    public boolean compactMode = true;

    public JMenuItem saveItem;
    public JMenuItem closeDocumentItem;
    public JMenuItem exportItem;
    public JMenuItem editItem;
    public JMenuItem redoItem;
    public JMenuItem openItem;
    public JMenuItem printItem;
    public JMenuItem settingsItem;
    public JMenuItem[] pageItems = new JMenuItem[4];

    public JMenuItem cutMenuItem;
    public JMenuItem clearSelectionItem;
    public JMenuItem searchMenuItem;
    public JMenuItem selectAllItem;
    public JMenuItem findItem;
    public JMenuItem findNextItem;
    public JMenuItem filterItem;
    public JMenuItem clearFilterItem;

    public JMenuItem backItem;
    public JMenuItem forwardItem;
    public JMenuItem expandItem;
    public JMenuItem collapseItem;
    public JMenuItem countItem;
    public JMenuItem countByItem;
    public JMenuItem countSummaryItem;
    public JRadioButtonMenuItem resourceModeItem;
    public JRadioButtonMenuItem criticalModeItem;
    public JMenuItem hideDetailItem;

    public JMenuItem firstMenuItem;
    public JMenuItem secondMenuItem;
    public JMenuItem thirdMenuItem;
    public JMenuItem fourthMenuItem;
    public JMenuItem fifthMenuItem;
    public JMenuItem sixthMenuItem;

    public AbstractButton primaryActionButton;
    public AbstractButton secondaryActionButton;
    public AbstractButton tertiaryActionButton;
    public AbstractButton searchActionButton;
    public JTextField searchTextField;

    private JMenu fileMenu;
    private JMenu viewMenu;
    private int recentIndex;
    private int recentCount;
    private final JRadioButtonMenuItem[] viewItems = new JRadioButtonMenuItem[12];

    public JMenuBar createMenuBar(MainWindow window) {
        JMenuBar menuBar = new JMenuBar();

        fileMenu = new JMenu(Localizer.getMessage("ribbon.file"));
        saveItem = fileMenu.add(new ProcessAction2(this, Localizer.getMessage("ribbon.file.open"), null, window));
        saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK));
        closeDocumentItem = fileMenu.add(new ProcessAction(this, Localizer.getMessage("ribbon.file.save.copy"), null));
        exportItem = closeDocumentItem;
        JMenu exportMenu = new JMenu(Localizer.getMessage("menu.export"));
        redoItem = exportMenu.add(new ExportAction(this, Localizer.getMessage("menu.export.html"), 0));
        openItem = exportMenu.add(new ExportAction(this, Localizer.getMessage("menu.export.csv"), 1));
        editItem = fileMenu.add(exportMenu);
        printItem = fileMenu.add(new OlCloseAction(this, Localizer.getMessage("ribbon.file.print"), null, window));
        printItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK));
        fileMenu.addSeparator();
        recentIndex = fileMenu.getMenuComponentCount();
        fileMenu.addSeparator();
        settingsItem = fileMenu.add(new RefreshAction(this, Localizer.getMessage("ribbon.file.options")));
        fileMenu.add(window.createExitAction());
        refreshFileMenu();
        menuBar.add(fileMenu);

        JMenu editMenu = new JMenu(Localizer.getMessage("menu.edit"));
        cutMenuItem = editMenu.add(new OlDoAction(this, Localizer.getMessage("ribbon.copy"), null));
        clearSelectionItem = cutMenuItem;
        searchMenuItem = editMenu.add(new PrintAction(this, Localizer.getMessage("ribbon.select.all"), null));
        selectAllItem = searchMenuItem;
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
        addViewItem(views, 0, window.openAction);
        addViewItem(views, 1, window.cutAction);
        addViewItem(views, 2, window.saveAction);
        addViewItem(views, 4, window.exitAction);
        addViewItem(views, 9, window.focusAction);
        addViewItem(views, 11, window.newAction);
        viewMenu.addSeparator();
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
        countItem = viewMenu.add(Localizer.getMessage("ribbon.zoom.in"));
        countItem.addActionListener(this);
        countByItem = viewMenu.add(Localizer.getMessage("ribbon.zoom.out"));
        countByItem.addActionListener(this);
        JMenu levels = new JMenu(Localizer.getMessage("ribbon.group.zoom"));
        LabelListModel levelNames = new LabelListModel(null);
        for (int level = 0; level < levelNames.getSize(); level++) {
            JMenuItem item = levels.add(String.valueOf(levelNames.getElementAt(level)));
            item.setActionCommand(String.valueOf(level));
            item.addActionListener(this);
        }
        countSummaryItem = viewMenu.add(levels);
        viewMenu.addSeparator();
        ButtonGroup modes = new ButtonGroup();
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
        fourthMenuItem = helpMenu.add(new HelpBookAction(this));
        fourthMenuItem.setText(Localizer.getMessage("help.contents"));
        fourthMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
        if (!ButtonFactory.hasUpdateFile()) {
            secondMenuItem = helpMenu.add(new OpenLinkAction(this));
            secondMenuItem.setText(Localizer.getMessage("help.website"));
        }
        if (!ButtonFactory.hasLogFile()) {
            firstMenuItem = helpMenu.add(new SupportInfoAction(this));
            firstMenuItem.setText(Localizer.getMessage("help.support"));
            thirdMenuItem = helpMenu.add(new StaticRunAction(this, Localizer.getMessage("help.info"), null));
        }
        if (!ButtonFactory.hasLicenseFile()) {
            fifthMenuItem = helpMenu.add(new StartAction(this));
            fifthMenuItem.setText(Localizer.getMessage("help.licence"));
        }
        helpMenu.addSeparator();
        sixthMenuItem = helpMenu.add(new AboutAction(Localizer.getMessage("help.about")));
        menuBar.add(helpMenu);

        menuBar.add(Box.createHorizontalGlue());
        secondaryActionButton = new JButton(back);
        tertiaryActionButton = new JButton(forward);
        primaryActionButton = new JButton(printItem.getAction());
        searchTextField = new JTextField(12);
        searchActionButton = new JButton(new SearchAction(this, Localizer.getMessage("menu.search"), null));
        searchTextField.addActionListener(searchActionButton.getAction());
        menuBar.add(secondaryActionButton);
        menuBar.add(tertiaryActionButton);
        menuBar.add(primaryActionButton);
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
        List<String> files = PrefKeys.recentFileList().get();
        for (int i = 0; i < pageItems.length; i++) {
            pageItems[i] = null;
            if (i < files.size()) {
                String path = files.get(i);
                pageItems[i] = new JMenuItem(new OpenRecentAction(this, (i + 1) + " " + new File(path).getName(), null, path));
                pageItems[i].setToolTipText(path);
            }
        }
    }

    public void refreshFileMenu() {
        for (; recentCount > 0; recentCount--) {
            fileMenu.remove(recentIndex);
        }
        updatePageItems();
        for (JMenuItem item : pageItems) {
            if (item != null) {
                fileMenu.insert(item, recentIndex + recentCount++);
            }
        }
        if (recentCount == 0) {
            fileMenu.insert(new NoOpAction(this, Localizer.getMessage("menu.recent.none"), null), recentIndex).setEnabled(false);
            recentCount = 1;
        }
    }

    public void refreshViewMenu() {
        selectView(MainWindow.currentView.getMainView().getRow());
    }

    public void setViewMenuEnabled(boolean enabled) {
        viewMenu.setEnabled(enabled);
    }

    public void selectView(int view) {
        if (view >= 0 && view < viewItems.length && viewItems[view] != null) {
            viewItems[view].setSelected(true);
        }
    }

    /** disables the commands that must not run while the print preview is open */
    public void setActionsEnabled(boolean enabled) {
        saveItem.getAction().setEnabled(enabled);
        printItem.getAction().setEnabled(enabled);
    }

    /** zooms the current view in (true) or out (false) */
    public void setLocked(boolean zoomIn) {
        Component2 view = MainWindow.currentView.getMainView();
        if (view instanceof Counter) {
            ((Counter) view).setEnabled(zoomIn);
        }
    }

    /** expands (true) or collapses (false) every outline level of the task sheet */
    public void apply(boolean expand) {
        TablePanel tab = MainWindow.getCurrentTab();
        if (expand) {
            tab.getModel().selectAll();
        } else {
            tab.getModel().clearSelection();
        }
        tab.getModel().fireTableDataChanged();
        tab.getCanvas().repaint();
    }

    public void onAction(ActionEvent e) {
        apply(true);
    }

    public void onSaveClick(ActionEvent e) {
        apply(false);
    }

    public void onMenuAction(ActionEvent e) {
        MainWindow.hideBottomPanel();
    }

    /** closes an open menu and an open ribbon drop-down before another view is shown */
    public void closeMenus() {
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

    public static void runAction() {
        new HelpDialog();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        Component2 view = MainWindow.currentView.getMainView();
        if (source == findItem) {
            searchTextField.requestFocusInWindow();
            searchTextField.selectAll();
        } else if (source == findNextItem) {
            searchActionButton.getAction().actionPerformed(e);
        } else if (source == filterItem || source == clearFilterItem) {
            if (view instanceof SelectionHandler) {
                SelectionHandler handler = (SelectionHandler) view;
                if (source == clearFilterItem) {
                    handler.getFilterToolBar().clearFilter();
                }
                handler.onItemChanged(true, handler.getFilterToolBar());
            }
        } else if (source == collapseItem) {
            onSaveClick(e);
        } else if (source == countItem || source == countByItem) {
            setLocked(source == countItem);
        } else if (source == hideDetailItem) {
            onMenuAction(e);
        } else if (view instanceof Counter) {
            ((Counter) view).setLevel(Integer.parseInt(e.getActionCommand()));
        }
    }
}
