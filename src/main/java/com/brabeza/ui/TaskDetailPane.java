/*
 * Keeps one lazily created pane showing one Account: a title built from values 0 and 1, and a
 * read-only table whose rows refreshRows rebuilds from the static mode. A task arrives through
 * init from a PageRef or through visit from a Slot. setPredecessorMode and select change the
 * shared mode and rebuild the rows of that single instance. showWindow opens a non-modal dialog
 * whose JTable uses the same DefaultTableModel, so later rebuilds appear in both tables.
 */
package com.brabeza.ui;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import com.brabeza.Account;
import com.brabeza.Assignment;
import com.brabeza.Context;
import com.brabeza.Link;
import com.brabeza.LinkSet;

/**
 * The task detail pane (view 5, below the main view): one task and the tasks linked to it,
 * as the mode of the ribbon's Show list names them.
 */
public class TaskDetailPane extends JPanel implements Component2, Visitor {
    /**
     * Created on the first getInstance call; every static method works on this one pane.
     */
    private static TaskDetailPane instance = null;
    /**
     * The mode is static, so it outlives task changes and applies to whichever task is shown.
     */
    private static TaskDetailMode mode = TaskDetailMode.RESOURCE_PREDECESSOR;

    private final JLabel titleLabel = new JLabel();
    private final DefaultTableModel rows;
    private Account task = null;

    private TaskDetailPane() {
        super(new BorderLayout());
        rows = new DefaultTableModel(new Object[] {Localizer.getMessage("detail.id"),
                Localizer.getMessage("detail.name"), Localizer.getMessage("detail.start"),
                Localizer.getMessage("detail.finish")}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // No cell can be edited, in the pane or in the dialog table.
                return false;
            }
        };
        titleLabel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        add(titleLabel, BorderLayout.NORTH);
        JTable table = new JTable(rows);
        JScrollPane scrollPane = new JScrollPane(table);
        // the context menu of the pane: open in a window, refresh
        PopupMouseListener popup = new PopupMouseListener();
        // The popup listener is added to both the table and the viewport, so clicks below the last
        // row also open the menu.
        table.addMouseListener(popup);
        scrollPane.getViewport().addMouseListener(popup);
        add(scrollPane, BorderLayout.CENTER);
    }

    public static TaskDetailPane getInstance() {
        if (instance == null) {
            instance = new TaskDetailPane();
        }
        return instance;
    }

    /**
     * Shows the task that the page reference points at.
     */
    static void init(PageRef target) throws Exception {
        // A null target clears the pane.
        getInstance().showTask(null == target ? null : target.page.getItem());
    }

    /**
     * Shows the current task and its linked tasks in a window of their own.
     */
    static void showWindow() {
        TaskDetailPane pane = getInstance();
        JDialog dialog = new JDialog(MainWindow.instance, pane.titleLabel.getText(), false);
        // The dialog table shares the pane's model, but its title is copied once from the label
        // and does not follow later task changes.
        JTable table = new JTable(pane.rows);
        dialog.getContentPane().add(new JScrollPane(table));
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // JTable listens to its model, so detaching it when the dialog closes stops the
                // shared model from notifying the disposed table.
                pane.rows.removeTableModelListener(table);
            }
        });
        dialog.pack();
        dialog.setLocationRelativeTo(MainWindow.instance);
        dialog.setVisible(true);
    }

    static void setPredecessorMode(TaskDetailMode newMode) {
        mode = newMode;
        getInstance().refreshRows();
    }

    static void select(TaskDetailMode newMode) {
        setPredecessorMode(newMode);
    }

    @Override
    public void visit(Slot slot) {
        showTask(slot.getItem());
    }

    private void showTask(Account account) {
        task = account;
        refreshRows();
    }

    /**
     * Lists what the mode names, each part under a heading row: the resources with the dates of their
     * assignments and the predecessors (only the critical ones in the critical mode), or the predecessors
     * and the successors.
     */
    private void refreshRows() {
        // Rows are cleared first; with no task, the table stays empty and the title is blank.
        rows.setRowCount(0);
        if (null == task) {
            titleLabel.setText("");
            return;
        }
        titleLabel.setText(task.getValue(0) + "  " + task.getValue(1));
        // Both modes other than successor-predecessor list the resources under a heading row with
        // an empty id, each row giving the resource's id and name with its assignment dates.
        if (TaskDetailMode.SUCCESSOR_PREDECESSOR != mode) {
            rows.addRow(new Object[] {"", Localizer.getMessage("ribbon.detail.resources")});
            for (Object item : task.getAssignments()) {
                Assignment assignment = (Assignment) item;
                addRow(assignment.getResource().getId(), assignment.getResource().getName(),
                        assignment.getStart(), assignment.getFinish());
            }
        }
        // The heading reads "critical" in the critical mode and "predecessors" otherwise; the
        // successor-predecessor mode therefore shows predecessors and then successors, with no
        // resources.
        rows.addRow(new Object[] {"", Localizer.getMessage(TaskDetailMode.CRITICAL_PREDECESSOR == mode
                ? "ribbon.detail.critical" : "ribbon.detail.predecessors")});
        addTasks(linkedTasks(true));
        if (TaskDetailMode.SUCCESSOR_PREDECESSOR == mode) {
            rows.addRow(new Object[] {"", Localizer.getMessage("ribbon.detail.successors")});
            addTasks(linkedTasks(false));
        }
    }

    private void addTasks(List<Account> tasks) {
        for (Account linked : tasks) {
            // Values 2 and 3 are cast to Date, so a non-Date value there throws
            // ClassCastException.
            addRow(linked.getValue(0), linked.getValue(1), (Date) linked.getValue(2), (Date) linked.getValue(3));
        }
    }

    private void addRow(Object id, Object name, Date start, Date finish) {
        rows.addRow(new Object[] {id, name, DateFormats.formatCurrentDate(start), DateFormats.formatCurrentDate(finish)});
    }

    /**
     * @param predecessors true for the predecessors (only the critical ones in the critical mode), false for the successors
     */
    private List<Account> linkedTasks(boolean predecessors) {
        List<Account> result = new ArrayList<Account>();
        // Successors are looked up by reference id in the project and ids not found are skipped;
        // predecessors are read only when value 9 is a LinkSet, otherwise the list stays empty.
        if (!predecessors) {
            for (Integer id : task.getReferenceIds()) {
                Account successor = MainWindow.getProject().getAccount(id);
                if (null != successor) {
                    result.add(successor);
                }
            }
        } else if (task.getValue(9) instanceof LinkSet) {
            for (Link link : ((LinkSet) task.getValue(9)).getLinks()) {
                Account predecessor = link.getTarget();
                // In the critical mode a predecessor is kept only when its value 189 is Boolean
                // TRUE, so a null value or any other value drops it.
                if (TaskDetailMode.CRITICAL_PREDECESSOR != mode || Boolean.TRUE.equals(predecessor.getValue(189))) {
                    result.add(predecessor);
                }
            }
        }
        return result;
    }

    @Override
    public int getRow() {
        return 5;
    }

    @Override
    public JComponent getComponent() {
        return this;
    }

    @Override
    public Context getModel4() {
        return null;
    }
}
