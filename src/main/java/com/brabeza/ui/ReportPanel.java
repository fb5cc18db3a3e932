/*
 * Draws the project's dated tasks on one time axis. Each task whose fields 2 and 3 both hold Dates
 * gets a row with a bar from start to finish, or a diamond when both fall on one position, and is
 * labelled with field 1. The axis runs from the earliest start to the latest finish, stretched
 * over the panel's length. loadData only stores the command and asks for a new layout and paint.
 * getPreferredSize and paintComponent rebuild the task list and reread the timeline settings on
 * every call, so changes to either appear at the next repaint.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.brabeza.Account;
import com.brabeza.Command;
import com.brabeza.Context;
import com.brabeza.spv.data.shadowData.SPVProjectData;
import com.brabeza.spv.data.shadowData.ShadowDataFileManager;
import com.brabeza.spv.data.shadowData.TimelineData;

/**
 * The timeline view (view 11): the tasks chosen for the timeline ({@link EventRegistry}), or all
 * tasks while "show all tasks" is on, as bars (milestones as diamonds) along one time axis, left to
 * right (landscape) or top to bottom (portrait). Orientation and "show all tasks" are the project's
 * timeline settings (shadow file).
 */
public class ReportPanel extends JPanel implements Component2, DataFileHandler {
    private static final int MARGIN = 20;
    private static final int ROW = 22;
    private static final int BAR = 14;

    private Command project = null;
    private JScrollPane scrollPane = null;

    /**
     * getComponent returns the scroll pane created here, so it is null until init has run.
     */
    void init() {
        setBackground(Color.white);
        scrollPane = new JScrollPane(this);
    }

    @Override
    public void loadData(Command command) {
        project = command;
        revalidate();
        repaint();
    }

    /**
     * Gives a default TimelineData when there is no project data or it has no timeline, so callers
     * never have to check for null.
     */
    private static TimelineData timeline() {
        SPVProjectData data = ShadowDataFileManager.getInstance().getProjectData();
        return null == data || null == data.getTimeline() ? new TimelineData() : data.getTimeline();
    }

    /**
     * @return the component that is printed
     */
    JComponent getTreeComponent() {
        return this;
    }

    /**
     * The painting code casts fields 2 and 3 to Date without checks, so only tasks where both are
     * Dates are kept. The list is empty before loadData.
     */
    private List<Account> tasks() {
        List<Account> tasks = new ArrayList<Account>();
        if (null != project) {
            List<Account> shown = timeline().isShowAll() ? project.getAccounts()
                    : EventRegistry.getInstance().getItems();
            for (Account task : shown) {
                if (task.getValue(2) instanceof Date && task.getValue(3) instanceof Date) {
                    tasks.add(task);
                }
            }
        }
        return tasks;
    }

    /**
     * The time axis fills the visible width (landscape) or height (portrait); the task rows scroll.
     */
    @Override
    public Dimension getPreferredSize() {
        // This is the margin, the header row with the axis and one row per task. For example, 5
        // tasks give 3*20 + 5*22 + 22 = 192 pixels across the rows.
        int length = 3 * MARGIN + tasks().size() * ROW + ROW;
        // Until the panel sits in the scroll pane's viewport it has no parent, so a 400 by 400
        // size stands in.
        Dimension visible = null == getParent() ? new Dimension(400, 400) : getParent().getSize();
        return Orientation.LANDSCAPE == timeline().getOrientation() ? new Dimension(visible.width, length)
                : new Dimension(length, visible.height);
    }

    @Override
    protected void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        Dimension wanted = getPreferredSize();
        // When the task list has outgrown the current size, revalidate asks for a new layout so
        // the scroll pane can grow. This paint still uses the old size.
        if (wanted.width > getWidth() || wanted.height > getHeight()) {
            revalidate();
        }
        List<Account> tasks = tasks();
        if (tasks.isEmpty()) {
            return;
        }
        Date first = null;
        Date last = null;
        for (Account task : tasks) {
            Date start = (Date) task.getValue(2);
            Date finish = (Date) task.getValue(3);
            first = null == first || start.before(first) ? start : first;
            last = null == last || finish.after(last) ? finish : last;
        }
        // Works on a copy, so the rotation and the antialiasing hint do not carry over into the
        // caller's Graphics.
        Graphics2D g = (Graphics2D) graphics.create();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        boolean landscape = Orientation.LANDSCAPE == timeline().getOrientation();
        if (!landscape) {
            // draw the portrait timeline as the landscape one turned by a quarter
            g.translate(getWidth(), 0);
            g.rotate(Math.PI / 2);
        }
        int length = (landscape ? getWidth() : getHeight()) - 2 * MARGIN;
        // At least 1 ms, so a timeline where every task starts and ends at the same instant does
        // not divide by zero.
        double span = Math.max(1, last.getTime() - first.getTime());
        g.setColor(Color.darkGray);
        g.drawLine(MARGIN, MARGIN + ROW, MARGIN + length, MARGIN + ROW);
        g.drawString(DateFormats.formatCurrentDate(first), MARGIN, MARGIN + ROW - 6);
        String end = DateFormats.formatCurrentDate(last);
        g.drawString(end, MARGIN + length - g.getFontMetrics().stringWidth(end), MARGIN + ROW - 6);
        int y = MARGIN + 2 * ROW;
        for (Account task : tasks) {
            // Example: with length 400, a 10-day span and a task starting 5 days after the first
            // start, x1 = 20 + 400 * 5 / 10 = 220.
            int x1 = MARGIN + (int) (length * (((Date) task.getValue(2)).getTime() - first.getTime()) / span);
            int x2 = MARGIN + (int) (length * (((Date) task.getValue(3)).getTime() - first.getTime()) / span);
            g.setColor(new Color(120, 160, 210));
            // When start and finish map to the same pixel, a diamond BAR pixels wide and high is
            // drawn, centred on x1.
            if (x2 > x1) {
                g.fillRect(x1, y, x2 - x1, BAR);
            } else {
                g.fillPolygon(new int[] {x1, x1 + BAR / 2, x1, x1 - BAR / 2},
                        new int[] {y, y + BAR / 2, y + BAR, y + BAR / 2}, 4);
            }
            g.setColor(Color.black);
            String name = String.valueOf(task.getValue(1));
            // The label normally starts BAR pixels after the bar's right end.
            int x = Math.max(x1, x2) + BAR;
            if (x + g.getFontMetrics().stringWidth(name) > MARGIN + length) {
                // no room after the bar: write the name before it
                x = Math.min(x1, x2) - BAR - g.getFontMetrics().stringWidth(name);
            }
            g.drawString(name, x, y + BAR - 3);
            y += ROW;
        }
        g.dispose();
    }

    @Override
    public int getRow() {
        return 11;
    }

    @Override
    public JComponent getComponent() {
        return scrollPane;
    }

    @Override
    public Context getModel4() {
        // This view provides no Context, so callers get null.
        return null;
    }
}
