/*
 * Builds the resource graph view. loadData groups the project's assignments by resource and stores
 * each resource's peak units, in three lists indexed alike. The combo box picks the resource, and
 * each change calls refresh. refresh repaints the left-pane canvas, the bar chart and the date
 * header. The chart and the header share one panel class and one day-granular period, whose scale
 * maps dates to x positions. The canvas, panels and combo box are created only in init, so init
 * must run before loadData or any painting.
 */
package com.brabeza.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.brabeza.Account;
import com.brabeza.Assignment;
import com.brabeza.Command;
import com.brabeza.Context;
import com.brabeza.Record;

/**
 * The resource graph (view 9): the peak units of one resource per day. The left pane
 * (PageCanvas) shows the resource's name, the legend and the unit ruler; a combo box picks the resource.
 */
public class PageModel implements Component2, DataFileHandler {
    public static int state;
    public static int flag;
    private static final int CHART_WIDTH = 210;
    private static final Color PALE_RED = new Color(255, 200, 200);
    private static final Color PALE_BLUE = new Color(200, 200, 255);

    /**
     * Day-granular period; its scale and end date set the x positions and the width of both the
     * chart and the header.
     */
    private DateRangePeriod period = null;
    private PageCanvas canvas = null;
    private JPanel panel = null;
    private JPanel chart = null;
    private JPanel header = null;
    private JComboBox<String> resources = null;
    /**
     * names, assignments and peaks are parallel lists: index i in each is the same resource and
     * equals its index in the combo box.
     */
    private final List<String> names = new ArrayList<>();
    private final List<List<Assignment>> assignments = new ArrayList<>();
    private final List<Integer> peaks = new ArrayList<>();

    public void init() {
        period = new DateRangePeriod(DateRangePeriod.PERIOD_DAY);
        canvas = new PageCanvas(this);
        canvas.initStyles();
        // The heights are preferred heights only: 1 for the chart, which takes its real height
        // from the scroll pane, and 20 for the date header.
        chart = new TimePanel(1);
        chart.setBackground(Color.WHITE);
        header = new TimePanel(20);
        resources = new JComboBox<>();
        resources.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                refresh();
            }
        });
        JPanel toolbar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        toolbar.add(new JLabel(Localizer.getMessage("graph.resource")));
        toolbar.add(resources);
        JScrollPane scrollPane = new JScrollPane(chart);
        // The canvas as row header stays put while the chart scrolls sideways; the date header
        // scrolls sideways with the chart.
        scrollPane.setRowHeaderView(canvas);
        scrollPane.setColumnHeaderView(header);
        panel = new JPanel(new BorderLayout());
        panel.add(toolbar, BorderLayout.NORTH);
        panel.add(scrollPane, BorderLayout.CENTER);
    }

    /**
     * The bars (as wide as the time scale, as high as the view) or the dates above them.
     */
    private class TimePanel extends JPanel {
        private final int height;

        TimePanel(int height) {
            this.height = height;
        }

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            // The same class serves both panels: the chart panel draws bars and the header draws
            // the week dates.
            if (this == chart) {
                paintBars(g, getHeight());
            } else {
                paintDates(g, getHeight());
            }
        }

        @Override
        public Dimension getPreferredSize() {
            DateScale scale = period.getScaleTable();
            // The width reaches from the scale's origin to the period's end date in scale units,
            // and is 0 while there is no scale.
            return new Dimension(scale != null ? (int) scale.toUnits(period.getEndDate()) : 0, height);
        }
    }

    /**
     * Takes the resources and their assignments from the loaded project.
     */
    @Override
    public void loadData(Command command) throws OutOfMemoryError, Exception {
        // All three lists are emptied first so a reload does not append to the previous project's
        // resources.
        names.clear();
        assignments.clear();
        peaks.clear();
        // Maps a record's row number to its list index; if two records share a row number, the
        // later one gets all their assignments.
        Map<Integer, Integer> rows = new HashMap<>();
        for (Record record : command.getRecords()) {
            rows.put(record.getRowNumber(), names.size());
            names.add(record.getName());
            assignments.add(new ArrayList<Assignment>());
        }
        for (Object task : command.getAccounts()) {
            for (Object item : ((Account) task).getAssignments()) {
                Assignment assignment = (Assignment) item;
                // Assignments whose resource row is not in the map are dropped.
                Integer row = rows.get(assignment.getRecord().getRowNumber());
                if (row != null) {
                    assignments.get(row).add(assignment);
                }
            }
        }
        // Units rise only where an assignment starts, so the highest sum over all starts is the
        // peak: A at 50% on days 1 to 3 and B at 60% on days 2 to 4 give 110 at B's start.
        for (List<Assignment> list : assignments) {
            int peak = 0;
            for (Assignment assignment : list) {
                peak = Math.max(peak, unitsAt(list, assignment.getStart()));
            }
            peaks.add(peak);
        }
        period.updateDateRange();
        // A DefaultComboBoxModel built from an array selects its first element, so after a load
        // the selected row is 0, or -1 when there are no resources.
        resources.setModel(new DefaultComboBoxModel<>(names.toArray(new String[0])));
        refresh();
    }

    // the units of the assignments that run at the time, in percent
    private static int unitsAt(List<Assignment> list, Date time) {
        double units = 0;
        for (Assignment assignment : list) {
            Date start = assignment.getStart();
            Date finish = assignment.getFinish();
            Number percent = assignment.getUnits();
            if (start != null && finish != null && percent != null && !start.after(time) && finish.after(time)) {
                units += percent.doubleValue();
            }
        }
        return (int) Math.round(units);
    }

    public void refresh() {
        // The canvas is flagged before its refresh, and the chart is revalidated as well as
        // repainted because its preferred width follows the period.
        canvas.setNeedsRepaint(true);
        canvas.refresh();
        chart.revalidate();
        chart.repaint();
        header.repaint();
    }

    // a bar per day, on the scale of the left pane's ruler
    private void paintBars(Graphics g, int height) {
        DateScale scale = period.getScaleTable();
        int row = getSelectedRow();
        // Nothing is drawn without a scale or without a selected resource.
        if (scale == null || row < 0) {
            return;
        }
        List<Assignment> list = assignments.get(row);
        // A resource with no units is drawn against a 100% ruler, so step and tick height are
        // never computed from zero.
        int max = getRowMaximum(row) == 0 ? 100 : getRowMaximum(row);
        int step = getScaleStep(max);
        int ticks = max <= 100 ? 5 : (int) Math.ceil((float) max / step);
        // Up to 100% the ruler has 5 ticks, otherwise ceil(max/step); with max 250, step 50 and
        // height 360 there are 5 ticks of 60 pixels, and 120 units reach 144 pixels above the
        // baseline at height - 28.
        int tickHeight = (height - 60) / ticks;
        GregorianCalendar day = new GregorianCalendar();
        // Bars start at the day boundary at or before the scale's origin and advance one calendar
        // day at a time until the period's end.
        day.setTime(DateRounding.roundDown(scale.toDate(0f)));
        while (day.getTime().before(period.getEndDate())) {
            Date dayStart = day.getTime();
            day.add(Calendar.DAY_OF_MONTH, 1);
            int units = unitsAt(list, dayStart);
            // Besides the day's start, the sum is taken at every assignment start strictly inside
            // the day, so a peak that begins mid-day still sets that day's bar height.
            for (Assignment assignment : list) {
                Date start = assignment.getStart();
                if (start != null && start.after(dayStart) && start.before(day.getTime())) {
                    units = Math.max(units, unitsAt(list, start));
                }
            }
            if (units > 0) {
                int x = (int) scale.toUnits(dayStart);
                int width = (int) scale.toUnits(day.getTime()) - x;
                int top = height - 28 - units * tickHeight / step;
                // Days above 100% are drawn red, the others blue, each as a pale fill with a
                // full-colour outline.
                g.setColor(units > 100 ? PALE_RED : PALE_BLUE);
                g.fillRect(x, top, width, height - 28 - top);
                g.setColor(units > 100 ? Color.RED : Color.BLUE);
                g.drawRect(x, top, width, height - 28 - top);
            }
        }
    }

    // the first day of each week
    private void paintDates(Graphics g, int height) {
        DateScale scale = period.getScaleTable();
        if (scale == null) {
            return;
        }
        g.setColor(Color.BLACK);
        GregorianCalendar day = new GregorianCalendar();
        day.setTime(DateRounding.roundDown(scale.toDate(0f)));
        // Walks day by day but draws only on the calendar's first day of the week, as a
        // full-height line with the day and month 3 pixels right of it and 5 above the bottom.
        for (; day.getTime().before(period.getEndDate()); day.add(Calendar.DAY_OF_MONTH, 1)) {
            if (day.get(Calendar.DAY_OF_WEEK) == day.getFirstDayOfWeek()) {
                int x = (int) scale.toUnits(day.getTime());
                g.drawLine(x, 0, x, height);
                g.drawString(DateFormats.formatDayMonth(day.getTime()), x + 3, height - 5);
            }
        }
    }

    public int getChartWidth() {
        return CHART_WIDTH;
    }

    public DateRangePeriod getPeriod() {
        return period;
    }

    public int getRowCount() {
        return names.size();
    }

    /**
     * The combo box index, which is also the index into the parallel lists.
     */
    public int getSelectedRow() {
        return resources.getSelectedIndex();
    }

    public String getRowLabel(int row) {
        return names.get(row);
    }

    /**
     * @return the peak units of the resource, in percent
     */
    public int getRowMaximum(int row) {
        // Throws for a row outside 0 to getRowCount() - 1, like getRowLabel.
        return peaks.get(row);
    }

    /**
     * @return the step between the ruler's ticks for the highest value
     */
    public int getScaleStep(int max) {
        // The step runs 20, 50, 100, 200 and so on until five steps cover max: 100 keeps 20, 101
        // gives 50, and 600 gives 200.
        int step = 20;
        while (max > step * 5) {
            step = step < 50 ? 50 : step * 2;
        }
        return step;
    }

    /**
     * @return the left pane, with the resource's name for printing (getTitle, isCritical)
     */
    public PageCanvas getPageInfo() {
        return canvas;
    }

    public JPanel getHeaderPanel() {
        return header;
    }

    public JComponent getContentComponent() {
        return chart;
    }

    public JComponent getFocusComponent() {
        return resources;
    }

    @Override
    public int getRow() {
        return 9;
    }

    @Override
    public JComponent getComponent() {
        return panel;
    }

    @Override
    public Context getModel4() {
        return null;
    }
}
