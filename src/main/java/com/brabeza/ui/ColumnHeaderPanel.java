/*
 * Draws a two-row timescale over the project's dates and splits a task's work among its columns.
 * updateLevel builds the columns with periods from DateRange's start and end dates and sizes the
 * panel to 40 pixels per column. It has to run again when the level or the dates change, and until
 * it runs there are no columns. Each column's tag holds its period start in milliseconds, which
 * paintComponent and workIn parse back.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.JPanel;

import com.brabeza.CurrencyUnit;
import com.brabeza.MoneyAmount;

/**
 * The timescale above a time-phased grid: one column per period of the zoom level
 * (0 days, 1 weeks, 2 months, 3 quarters, 4 years) over the dates of the project,
 * with the larger period written above.
 */
public class ColumnHeaderPanel extends JPanel {
    /** The width of a grid column. */
    static final int COLUMN_WIDTH = 40;
    private static final int HEIGHT = 30;
    /**
     * UNITS and STEPS, indexed by level, give the step to the next period; a quarter is three
     * months. LOWER at level 3 is unused because quarter labels are built as Q1 to Q4, and UPPER
     * at level 4 is empty, so years get no upper row.
     */
    static final int[] UNITS = { Calendar.DAY_OF_MONTH, Calendar.WEEK_OF_YEAR, Calendar.MONTH, Calendar.MONTH, Calendar.YEAR };
    static final int[] STEPS = { 1, 1, 1, 3, 1 };
    private static final String[] LOWER = { "d", "d/M", "MMM", "", "yyyy" };
    private static final String[] UPPER = { "MMM yyyy", "MMM yyyy", "yyyy", "yyyy", "" };

    private Vector<TaggedSpan> columns = new Vector<TaggedSpan>();
    private int level = 0;

    public ColumnHeaderPanel() {
        setBackground(Color.WHITE);
        setFont(getFont().deriveFont(Font.PLAIN, 10f));
    }

    public void updateLevel(int level) {
        this.level = level;
        columns = periods(level);
        setPreferredSize(new Dimension(columns.size() * COLUMN_WIDTH, HEIGHT));
        revalidate();
        repaint();
    }

    /**
     * @return the start of the period of the level that holds the date
     */
    static Calendar periodStart(Date date, int level) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // For weeks, setting the weekday to the first day of the week can land later in the date's
        // week, so the code steps back a week. For quarters, May (month 4) gives 4 − 4 % 3 = 3,
        // the first of April; for years the month becomes January.
        if (1 == level) {
            c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
            if (c.getTime().after(date)) {
                c.add(Calendar.WEEK_OF_YEAR, -1);
            }
        } else if (level > 1) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.MONTH, (4 == level) ? 0 : c.get(Calendar.MONTH) - ((3 == level) ? c.get(Calendar.MONTH) % 3 : 0));
        }
        return c;
    }

    /**
     * @return the columns of the level over the project's dates; each tag holds the start of its period in milliseconds
     */
    static Vector<TaggedSpan> periods(int level) {
        Vector<TaggedSpan> periods = new Vector<TaggedSpan>();
        Date first = DateRange.getStartDate();
        Date last = DateRange.getEndDate();
        if (null == first || null == last) {
            return periods;
        }
        Calendar c = periodStart(first, level);
        // The loop runs while a period starts on or before the last date, so it includes the
        // period holding that date: 15 January to 3 March by month gives January, February and
        // March.
        for (int i = 0; !c.getTime().after(last); i++) {
            String label = (3 == level) ? "Q" + (c.get(Calendar.MONTH) / 3 + 1) : new SimpleDateFormat(LOWER[level]).format(c.getTime());
            periods.add(new TaggedSpan(label, COLUMN_WIDTH, 0, i, String.valueOf(c.getTimeInMillis())));
            c.add(UNITS[level], STEPS[level]);
        }
        return periods;
    }

    /**
     * @return the hours of work that fall into the period of the column, spread evenly over the
     *         working days (Monday to Friday) that begin before the finish; null when there are none
     */
    static Duration workIn(MoneyAmount work, Date start, Date finish, boolean estimated, TaggedSpan column, int level) {
        if (null == work || null == start || null == finish) {
            return null;
        }
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(Long.parseLong((String) column.tag));
        Calendar to = (Calendar) from.clone();
        to.add(UNITS[level], STEPS[level]);
        // Starting Monday 8:00 and finishing Friday 17:00 gives 5 days. A Wednesday column clips
        // to Wednesday 0:00 through Thursday 0:00 and gives 1, so 40 hours yields 40 × 1 / 5 = 8.
        int days = workingDays(start.getTime(), finish.getTime());
        int inside = workingDays(Math.max(start.getTime(), from.getTimeInMillis()), Math.min(finish.getTime(), to.getTimeInMillis()));
        // A zero count gives null, which also keeps the division below from running with zero
        // days.
        if (0 == days || 0 == inside) {
            return null;
        }
        Duration duration = new Duration(work.getValue() * inside / days, CurrencyUnit.HOURS);
        duration.setEstimated(estimated);
        return duration;
    }

    private static int workingDays(long from, long to) {
        Calendar day = periodStart(new Date(from), 0);
        int count = 0;
        // A day counts when its midnight falls before the end, and Saturdays and Sundays never
        // count.
        while (day.getTimeInMillis() < to) {
            int weekday = day.get(Calendar.DAY_OF_WEEK);
            if (Calendar.SATURDAY != weekday && Calendar.SUNDAY != weekday) {
                count++;
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return count;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        int half = HEIGHT / 2;
        String upper = null;
        for (int i = 0; i < columns.size(); i++) {
            TaggedSpan column = columns.elementAt(i);
            int x = i * COLUMN_WIDTH;
            g.setColor(Color.GRAY);
            g.drawLine(x, half, x, HEIGHT);
            g.drawLine(x, HEIGHT - 1, x + COLUMN_WIDTH, HEIGHT - 1);
            g.setColor(Color.BLACK);
            g.drawString(column.title, x + 3, HEIGHT - 4);
            String text = UPPER[level].isEmpty() ? "" : new SimpleDateFormat(UPPER[level]).format(new Date(Long.parseLong((String) column.tag)));
            // The upper text and its divider are drawn only when the text differs from the
            // previous column's, so one label spans its run of columns. At level 4 the empty text
            // still differs from the initial null once.
            if (!text.equals(upper)) {
                g.setColor(Color.GRAY);
                g.drawLine(x, 0, x, half);
                g.setColor(Color.BLACK);
                g.drawString(text, x + 3, half - 3);
                upper = text;
            }
        }
        g.setColor(Color.GRAY);
        g.drawLine(0, half, columns.size() * COLUMN_WIDTH, half);
    }
}
