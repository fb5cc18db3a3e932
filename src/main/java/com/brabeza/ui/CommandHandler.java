package com.brabeza.ui;

import java.awt.BorderLayout;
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
import com.brabeza.Context;
import com.brabeza.Link;
import com.brabeza.LinkSet;

/**
 * The task detail pane (view 5, below the main view): one task and the tasks linked to it,
 * either all its predecessors, its critical predecessors or its successors.
 */
public class CommandHandler extends JPanel implements Component2, Visitor {
    private static CommandHandler instance = null;
    private static ErrorCode mode = ErrorCode.RESOURCE_PREDECESSOR;

    private final JLabel titleLabel = new JLabel();
    private final DefaultTableModel rows;
    private Account task = null;

    private CommandHandler() {
        super(new BorderLayout());
        rows = new DefaultTableModel(new Object[] {Localizer.getMessage("detail.id"),
                Localizer.getMessage("detail.name"), Localizer.getMessage("detail.start"),
                Localizer.getMessage("detail.finish")}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        titleLabel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        add(titleLabel, BorderLayout.NORTH);
        JTable table = new JTable(rows);
        JScrollPane scrollPane = new JScrollPane(table);
        // the context menu of the pane: open in a window, refresh
        PopupMouseListener popup = new PopupMouseListener();
        table.addMouseListener(popup);
        scrollPane.getViewport().addMouseListener(popup);
        add(scrollPane, BorderLayout.CENTER);
    }

    public static CommandHandler getInstance() {
        if (instance == null) {
            instance = new CommandHandler();
        }
        return instance;
    }

    /**
     * Shows the task that the page reference points at.
     */
    static void init(PageRef target) throws Exception {
        getInstance().showTask(null == target ? null : target.page.getItem());
    }

    /**
     * Shows the current task and its linked tasks in a window of their own.
     */
    static void showWindow() {
        CommandHandler pane = getInstance();
        JDialog dialog = new JDialog(MainWindow.instance, pane.titleLabel.getText(), false);
        dialog.getContentPane().add(new JScrollPane(new JTable(pane.rows)));
        dialog.pack();
        dialog.setLocationRelativeTo(MainWindow.instance);
        dialog.setVisible(true);
    }

    static void setPredecessorMode(ErrorCode newMode) {
        mode = newMode;
        getInstance().refreshRows();
    }

    static void select(ErrorCode newMode) {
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

    private void refreshRows() {
        rows.setRowCount(0);
        if (null == task) {
            titleLabel.setText("");
            return;
        }
        titleLabel.setText(task.getValue(0) + "  " + task.getValue(1));
        for (Account linked : linkedTasks()) {
            rows.addRow(new Object[] {linked.getValue(0), linked.getValue(1),
                    DateFormats.formatCurrentDate((Date) linked.getValue(2)),
                    DateFormats.formatCurrentDate((Date) linked.getValue(3))});
        }
    }

    private List<Account> linkedTasks() {
        List<Account> result = new ArrayList<Account>();
        if (ErrorCode.SUCCESSOR_PREDECESSOR == mode) {
            for (Integer id : task.getReferenceIds()) {
                Account successor = MainWindow.getProject().getAccount(id);
                if (null != successor) {
                    result.add(successor);
                }
            }
        } else if (task.getValue(9) instanceof LinkSet) {
            for (Link link : ((LinkSet) task.getValue(9)).getLinks()) {
                Account predecessor = link.getTarget();
                if (ErrorCode.RESOURCE_PREDECESSOR == mode || Boolean.TRUE.equals(predecessor.getValue(11))) {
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
