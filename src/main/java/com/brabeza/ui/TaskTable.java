package com.brabeza.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.JComponent;

import com.brabeza.Account;
import com.brabeza.Command;
import com.brabeza.spv.data.shadowData.ShadowDataFileManager;
import com.brabeza.spv.data.shadowData.TimelineData;

/**
 * The timeline of view 4: the tasks chosen for the timeline, drawn as bars (milestones as
 * diamonds) along a time axis with a label per month; the axis runs across the page in
 * landscape orientation and down the page in portrait orientation.
 */
public class TaskTable extends JComponent {
    private static final int MONTH = 120;
    private static final int AXIS = 30;
    private static final int LANE = 24;
    private static final int LANE_WIDTH = 180;
    private static final long DAY = 24L * 60 * 60 * 1000;

    private Command project = null;

    public void initialize() {
        setOpaque(true);
        setBackground(Color.WHITE);
    }

    public void setData(Command command) {
        project = command;
        refresh();
    }

    public void refresh() {
        revalidate();
        repaint();
    }

    /**
     * Moves the shown range by some months and keeps it in the timeline settings.
     */
    public void shiftRange(int months) {
        TimelineData timeline = getTimeline();
        if (null == timeline || null == getStart()) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(getStart());
        c.add(Calendar.MONTH, months);
        timeline.setStartDate(c.getTime());
        c.setTime(getEnd());
        c.add(Calendar.MONTH, months);
        timeline.setEndDate(c.getTime());
        refresh();
    }

    private TimelineData getTimeline() {
        if (null == project || null == ShadowDataFileManager.getInstance().getProjectData()) {
            return null;
        }
        return ShadowDataFileManager.getInstance().getProjectData().getTimeline();
    }

    private boolean isLandscape() {
        TimelineData timeline = getTimeline();
        return null == timeline || Orientation.PORTRAIT != timeline.getOrientation();
    }

    /**
     * @return the first day of the month the range starts in
     */
    private Date getStart() {
        TimelineData timeline = getTimeline();
        Date start = (null != timeline && null != timeline.getStartDate()) ? timeline.getStartDate() : DateRange.getStartDate();
        if (null == start) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private Date getEnd() {
        TimelineData timeline = getTimeline();
        return (null != timeline && null != timeline.getEndDate()) ? timeline.getEndDate() : DateRange.getEndDate();
    }

    private Vector<Account> getTasks() {
        Vector<Account> tasks = EventRegistry.getInstance().getItems();
        return (null == tasks || null == project) ? new Vector<Account>() : tasks;
    }

    private int getMonthCount() {
        Date start = getStart();
        Date end = getEnd();
        if (null == start || null == end) {
            return 0;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        int months = 0;
        while (!c.getTime().after(end)) {
            c.add(Calendar.MONTH, 1);
            months++;
        }
        return months;
    }

    /**
     * @return the position of a date on the time axis
     */
    private int place(Date date) {
        return AXIS + (int) ((date.getTime() - getStart().getTime()) * MONTH / (30.44 * DAY));
    }

    @Override
    public Dimension getPreferredSize() {
        int length = AXIS + getMonthCount() * MONTH;
        int lanes = AXIS + getTasks().size() * LANE + LANE;
        return isLandscape() ? new Dimension(length + LANE_WIDTH, lanes) : new Dimension(getTasks().size() * LANE_WIDTH + AXIS + LANE_WIDTH, length);
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        Date start = getStart();
        if (null == start) {
            return;
        }
        boolean landscape = isLandscape();
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        int months = getMonthCount();
        for (int i = 0; i < months; i++) {
            int t = place(c.getTime());
            String label = TaskTablePanel.labels[c.get(Calendar.MONTH)] + " " + c.get(Calendar.YEAR);
            g.setColor(Color.LIGHT_GRAY);
            if (landscape) {
                g.drawLine(t, 0, t, getHeight());
                g.setColor(Color.BLACK);
                g.drawString(label, t + 4, AXIS - 10);
            } else {
                g.drawLine(0, t, getWidth(), t);
                g.setColor(Color.BLACK);
                g.drawString(label, 4, t + 14);
            }
            c.add(Calendar.MONTH, 1);
        }
        Vector<Account> tasks = getTasks();
        for (int lane = 0; lane < tasks.size(); lane++) {
            Account task = tasks.elementAt(lane);
            Date from = (Date) task.getValue(2);
            Date to = (Date) task.getValue(3);
            if (null == from || null == to) {
                continue;
            }
            int t0 = place(from);
            int t1 = Math.max(place(to), t0 + 2);
            int cross = AXIS + lane * LANE;
            String name = (String) task.getValue(1);
            boolean milestone = Boolean.TRUE.equals(task.getValue(11));
            int x = landscape ? t0 : AXIS + LANE_WIDTH + lane * LANE_WIDTH;
            int y = landscape ? cross : t0;
            if (milestone) {
                int[] xs = { x, x + 7, x, x - 7 };
                int[] ys = { y + 2, y + 9, y + 16, y + 9 };
                g.setColor(Color.DARK_GRAY);
                g.fillPolygon(xs, ys, 4);
            } else {
                g.setColor(new Color(164, 164, 255));
                if (landscape) {
                    g.fillRect(t0, cross + 2, t1 - t0, LANE - 8);
                } else {
                    g.fillRect(x, t0, LANE - 8, t1 - t0);
                }
            }
            g.setColor(Color.BLACK);
            g.drawString(null == name ? "" : name, landscape ? t1 + 6 : x + LANE, y + 14);
        }
    }
}
