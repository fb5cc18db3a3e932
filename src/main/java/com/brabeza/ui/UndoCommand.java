package com.brabeza.ui;

import java.util.Objects;

import com.brabeza.Context;

/**
 * One entry of the view history ({@link NavigationHistory}): the main view with its data,
 * the detail view shown below it with its data, and the title of the entry.
 */
public class UndoCommand {
    public static boolean trimOnPush = false;

    private final Component2 mainView;
    private final Object mainData;
    private final Component2 detailView;
    private final Object detailData;
    private final String title;

    public UndoCommand(Component2 mainView, Object mainData, String title) {
        this(mainView, mainData, null, null, title);
    }

    public UndoCommand(Component2 mainView, Object mainData, Component2 detailView, Object detailData, String title) {
        this.mainView = mainView;
        this.mainData = mainData;
        this.detailView = detailView;
        this.detailData = detailData;
        this.title = title;
    }

    /**
     * An entry for a view kind; kind 0, the only one used, is the home tab.
     */
    public UndoCommand(int viewKind, Object mainData, String title) {
        this(MainWindow.getHomeTab(), mainData, title);
    }

    /**
     * An entry for the task tab of the given name (the home tab when there is none).
     */
    public UndoCommand(String tabName, Object mainData, String title) {
        this(findTab(tabName), mainData, title);
    }

    private static TablePanel findTab(String tabName) {
        for (TablePanel tab : MainWindow.tabs) {
            if (tab.getTitle().equals(tabName)) {
                return tab;
            }
        }
        return MainWindow.getHomeTab();
    }

    public Component2 getMainView() {
        return mainView;
    }

    public Object getMainData() {
        return mainData;
    }

    public Component2 getDetailView() {
        return detailView;
    }

    public Object getDetailData() {
        return detailData;
    }

    public String getTitle() {
        return title;
    }

    public Component2 getActivePanel() {
        return mainView;
    }

    public Component2 getSelectedPanel() {
        return mainView;
    }

    /**
     * @return the view definition of the main view (its name is the tab name)
     */
    public Context getOwner() {
        return mainView.getModel4();
    }

    public void activate() {
    }

    public void deactivate() {
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UndoCommand)) {
            return false;
        }
        UndoCommand other = (UndoCommand) o;
        return mainView == other.mainView && detailView == other.detailView
                && Objects.equals(mainData, other.mainData) && Objects.equals(detailData, other.detailData);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(mainView) * 31 + System.identityHashCode(detailView);
    }
}
