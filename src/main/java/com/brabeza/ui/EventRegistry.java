package com.brabeza.ui;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import com.brabeza.Account;
import com.brabeza.spv.data.shadowData.SPVProjectData;
import com.brabeza.spv.data.shadowData.ShadowDataFileException;
import com.brabeza.spv.data.shadowData.ShadowDataFileManager;
import com.brabeza.spv.data.shadowData.TimelineData;

/**
 * The settings of the timeline view: the tasks it shows, its orientation and its check box. They are kept in the
 * timeline data of the shadow file; the timeline toolbars register to follow them.
 */
public class EventRegistry {
    public static boolean autoSync = false;
    public static boolean flag = false;

    private static final EventRegistry instance = new EventRegistry();

    /**
     * Toolbars are never removed, so every registered toolbar stays referenced and notified.
     */
    private final Vector<ToolBarListener> listeners = new Vector<ToolBarListener>();

    public static EventRegistry getInstance() {
        return instance;
    }

    public void register(ToolBarListener listener) {
        listeners.add(listener);
    }

    /** @return the tasks of the project that the timeline shows. */
    public Vector<Account> getItems() {
        // The result follows the project's account order, not the order of the stored ids.
        Vector<Account> items = new Vector<Account>();
        Integer[] ids = getTimeline().getTaskIds();
        // With no stored ids the timeline shows nothing and an empty list is returned.
        if (ids != null) {
            List<Integer> shown = Arrays.asList(ids);
            for (Account account : MainWindow.getProject().getAccounts()) {
                if (shown.contains(account.getId())) {
                    items.add(account);
                }
            }
        }
        return items;
    }

    /** Shows the given tasks on the timeline; commit also saves them. */
    public void showTasks(Vector<Account> selection, boolean commit) {
        // Only the stored tasks change; toolbars are not notified.
        getTimeline().setTasks(selection);
        refresh(commit);
    }

    /** Turns the timeline; persist also saves the orientation. */
    public void setOrientation(Orientation orientation, boolean persist) {
        getTimeline().setOrientation(orientation);
        for (ToolBarListener listener : listeners) {
            listener.setOrientation(orientation);
        }
        refresh(persist);
    }

    /** The check box of the timeline toolbars: show all tasks. */
    public void setShowAll(boolean checked) {
        getTimeline().setShowAll(checked);
        for (ToolBarListener listener : listeners) {
            listener.setCheckBoxSelected(checked);
        }
        // The check box choice is always saved.
        refresh(true);
    }

    /**
     * Creates missing project data and timeline, so callers never get null.
     */
    private static TimelineData getTimeline() {
        ShadowDataFileManager files = ShadowDataFileManager.getInstance();
        if (files.getProjectData() == null) {
            files.setProjectData(new SPVProjectData());
        }
        if (files.getProjectData().getTimeline() == null) {
            files.getProjectData().setTimeline(new TimelineData());
        }
        return files.getProjectData().getTimeline();
    }

    private static void refresh(boolean save) {
        // Repaints only when a report view exists.
        if (MainWindow.reportView != null) {
            MainWindow.reportView.getComponent().repaint();
        }
        if (save) {
            try {
                ShadowDataFileManager.getInstance().save();
            } catch (ShadowDataFileException e) {
                Messages.error(e.getMessage());
            }
        }
    }
}
