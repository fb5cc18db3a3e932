package com.brabeza.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JPanel;
import javax.swing.JTable;

import com.brabeza.Account;
import com.brabeza.BarStyle;
import com.brabeza.Context;
import com.brabeza.Link;
import com.brabeza.LinkSet;
import com.brabeza.Offsets;
import com.brabeza.ScheduleType;
import com.brabeza.StyleMap;

/**
 * Gantt chart panel.
 * Draws application graphics.
 *
 */
public class GanttChartPanel extends JPanel
{
	TablePanel project = null;
	DateRangePeriod timeScale = null;
	Canvas painter = null;
	JTable taskTable = null;
	private boolean printing = true;
	private Color backgroundColor = null;
	private Color textColor = null;
	private Color whiteColor = null;
	private Color barColor = null;
	private Color percentTextColor = null;
	private Color summaryBarColor = null;
	private Color percentCompleteColor = null;
	private Color criticalColor = null;
	private Color resourceColor = null;
	private Color linkColor = null;
	private Color gridColor = null;
	private Color todayColor = null;
	private Color overdueColor = null;
	private Color slackColor = null;
	private Color baselineColor = null;
	private Color baselineShadowColor = null;
	Polygon diamondPolygon = null;
	Hashtable<Integer, Bar> barsByTask = null;
	StyleMap styleView = null;
	private int rowHeight = 0;
	private int barHeight = 10;
	private int summaryBarHeight = 5;
	private int resourceBarHeight = 4;
	private int resourceBarHeightAlt = 5;
	private int baselineHeight = 5;
	private int labelOffsetTop = 3;
	private int labelOffsetBottom = 0;
	private int barOffset = 0;
	private int summaryBarOffset = 0;
	private int baselineOffset = 6;
	private boolean showBaseline = false;
	static int lastRowIndex = 0;
	static int lastColumnIndex = 0;
	private static final String[] lookupKeys;

	static
	{
		final String[] out = new String[14];
		String encoded = ";\"N\"z";
		int step = -1;
		next:
		do
		{
			switch (step)
			{
				case 0:
					out[1] = decode(encoded);
					encoded = "\u000b&N3eF\"N#t\u0004`]$b\u0007;]\"t\u001b";
					step = 1;
					continue next;
				case 1:
					out[2] = decode(encoded);
					encoded = "</\\*";
					step = 2;
					continue next;
				case 2:
					out[3] = decode(encoded);
					encoded = "\u000b&N3eF\"N#t\u0004`A |\r";
					step = 3;
					continue next;
				case 3:
					out[4] = decode(encoded);
					encoded = "";
					step = 4;
					continue next;
				case 4:
					out[5] = decode(encoded);
					encoded = "\u000b&N3eF\"N#t\u0004`_$c\u000b+A5";
					step = 5;
					continue next;
				case 5:
					out[6] = decode(encoded);
					encoded = "*/\\$}\u0001 J";
					step = 6;
					continue next;
				case 6:
					out[7] = decode(encoded);
					encoded = "+<F5x\u000b/CaA\u001a!H3t\u001b=";
					step = 7;
					continue next;
				case 7:
					out[8] = decode(encoded);
					encoded = ";;B,p\u001a7";
					step = 8;
					continue next;
				case 8:
					out[9] = decode(encoded);
					encoded = "8<@&c\r=\\";
					step = 9;
					continue next;
				case 9:
					out[10] = decode(encoded);
					encoded = "</\\*18<@&c\r=\\";
					step = 10;
					continue next;
				case 10:
					out[11] = decode(encoded);
					encoded = "+<F5x\u000b/C";
					step = 11;
					continue next;
				case 11:
					out[12] = decode(encoded);
					encoded = "";
					step = 12;
					continue next;
				case 12:
					out[13] = decode(encoded);
					break next;
				default:
					out[0] = decode(encoded);
					encoded = "%'C$b\u001c!A$";
					step = 0;
					continue next;
			}
		} while (true);
		lookupKeys = out;
		GanttChartPanel.lastRowIndex = 0;
		GanttChartPanel.lastColumnIndex = 0;
	}

	// XOR-decodes a lookup key
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		for (int n = 0; n < chars.length; n++)
		{
			int key;
			switch (n % 5)
			{
				case 0:
					key = 104;
					break;
				case 1:
					key = 78;
					break;
				case 2:
					key = 47;
					break;
				case 3:
					key = 65;
					break;
				default:
					key = 17;
					break;
			}
			chars[n] = (char) (chars[n] ^ key);
		}
		return new String(chars).intern();
	}

	public GanttChartPanel(TablePanel project)
	{
		this.project = project;
		this.timeScale = project.getTimeline();
		this.painter = new Canvas();
		if (TablePanel.ENABLED)
		{
			MainWindow.debug = !MainWindow.debug;
		}
	}

	public void init()
	{
		barsByTask = new Hashtable<>();
		setDoubleBuffered(false);
		applyColorScheme();

		int x_poly_points[] = {};
		int y_poly_points[] = {};
		diamondPolygon = new Polygon(x_poly_points, y_poly_points, x_poly_points.length);
	}

	private void applyColorScheme()
	{
		if (MainWindow.isRibbon())
		{
			backgroundColor = new Color(239, 242, 247);
			gridColor = new Color(195, 195, 195);

			textColor = Color.BLACK;
			whiteColor = Color.WHITE;
			barColor = new Color(164, 164, 255);
			percentTextColor = Color.BLACK;
			resourceColor = Color.BLACK;
			overdueColor = Color.BLACK;
			slackColor = Color.BLACK;
			linkColor = Color.BLUE;
			todayColor = Color.RED;
			summaryBarColor = new Color(164, 164, 255);
			percentCompleteColor = Color.BLACK;
			baselineColor = Color.BLACK;
			baselineShadowColor = Color.BLACK;
			criticalColor = BarStyle.CRITICAL;

			labelOffsetTop = 3;
			labelOffsetBottom = 3;
			barOffset = 0;
			summaryBarOffset = 0;

			if (!TablePanel.ENABLED)
			{
				return;
			}
		}

		backgroundColor = new Color(235, 235, 235);
		gridColor = new Color(195, 195, 195);

		textColor = Color.BLACK;
		whiteColor = Color.WHITE;
		barColor = new Color(164, 164, 255);
		percentTextColor = Color.BLACK;
		resourceColor = Color.BLACK;
		overdueColor = Color.BLACK;
		slackColor = Color.BLACK;
		linkColor = Color.BLUE;
		todayColor = Color.RED;
		summaryBarColor = new Color(164, 164, 255);
		percentCompleteColor = Color.BLACK;
		baselineColor = Color.BLACK;
		baselineShadowColor = Color.BLACK;
		criticalColor = BarStyle.CRITICAL;

		labelOffsetTop = 3;
		labelOffsetBottom = 3;
		barOffset = 0;
		summaryBarOffset = 0;
	}

	public void refreshStyles()
	{
		timeScale = project.getTimeline();
		showBaseline = false;

		applyColorScheme();

		TablePanel tv = MainWindow.getCurrentTab();
		Context context = tv.getContext();
		if (null != context)
		{
			styleView = context.getStyles();
			if (null != styleView)
			{
				BarStyle style = styleView.getStyle(lookupKeys[3]);
				if (null != style)
				{
					barColor = style.getColor();

					if (MainWindow.isRibbon() && barColor.getRGB() == Color.BLUE.getRGB())
					{
						barColor = new Color(200, 200, 255);
					}

					summaryBarColor = barColor;
					barHeight = style.getHeight();
					summaryBarHeight = barHeight;

					barOffset = Offsets.getOffset(style.getOffset());
					summaryBarOffset = barOffset;
				}


				BarStyle normal = styleView.getStyle(lookupKeys[10]);
				if (null == normal)
				{
					normal = styleView.getStyle(lookupKeys[11]);
				}

				if (null != normal)
				{
					percentTextColor = normal.getTextColor();
					percentCompleteColor = percentTextColor;
					resourceBarHeight = normal.getHeight();
					resourceBarHeightAlt = resourceBarHeight;

					labelOffsetTop = Offsets.getOffset(normal.getOffset());
					labelOffsetBottom = labelOffsetTop;
				}


				BarStyle summary = styleView.getStyle(lookupKeys[12]);
				if (null != summary)
				{
					summaryBarColor = summary.getColor();
					summaryBarOffset = Offsets.getOffset(summary.getOffset());
					summaryBarHeight = summary.getHeight();
				}


				BarStyle resource = styleView.getStyle(lookupKeys[8]);
				if (null != resource)
				{
					percentCompleteColor = resource.getTextColor();
					labelOffsetBottom = Offsets.getOffset(resource.getOffset());
					resourceBarHeightAlt = resource.getHeight();
				}



				BarStyle baseline = styleView.getStyle(lookupKeys[7]);
				if (null != baseline)
				{
					baselineColor = baseline.getColor();
					baselineShadowColor = BarStyle.darker(baselineColor);
					baselineHeight = baseline.getHeight();
					baselineOffset = Offsets.getOffset(baseline.getOffset());
					showBaseline = true;
				}



				BarStyle links = styleView.getStyle(lookupKeys[1]);
				if (null != links)
				{
					resourceColor = links.getTextColor();
				}


				BarStyle overdue = styleView.getStyle(lookupKeys[9]);
				if (null != overdue)
				{
					overdueColor = overdue.getTextColor();
				}


				BarStyle slack = styleView.getStyle(lookupKeys[0]);
				if (null != slack)
				{
					slackColor = slack.getTextColor();
				}
			}

		}

		//finally, repaint
		printing = true;
		revalidate();
		repaint();
	}

	public void setPrinting(boolean printing)
	{
		this.printing = printing;
	}

	/**
	 * Paints Gantt chart panel: dates, tasks, bars, etc.
	 * @param g		graphics
	 */
	@Override
	protected synchronized void paintComponent(Graphics g)
	{
		boolean isOutdated = TablePanel.ENABLED;
		long t = System.currentTimeMillis();
		Messages.logElapsed(t, lookupKeys[5]);
		Graphics2D g2d = (Graphics2D) g;

		// base
		super.paintComponent(g2d);
		if (timeScale.getScaleTable() == null)
		{
			return;
		}

		g2d.getClipBounds();
		if (printing)
		{
			MainWindow.beginBusy();
			rowHeight = taskTable.getRowHeight();

			setBackground(whiteColor);
			boolean compactLabels = Settings.getViewOptions().isCompactLabels();

			ColumnKey columnKey = ColumnKey.NONE;
			BarStyle labelStyle = null;
			if (!compactLabels)
			{
				String viewName = Settings.getColumnOptions().getViewName();
				if (viewName.equals(Localizer.getMessage(lookupKeys[2])))
				{
					columnKey = ColumnKey.RESOURCES;
				}
				else if (viewName.equals(Localizer.getMessage(lookupKeys[6])))
				{
					columnKey = ColumnKey.PERCENT_COMPLETE;
				}
				else if (viewName.equals(Localizer.getMessage(lookupKeys[4])))
				{
					columnKey = ColumnKey.TASK_NAME;
				}
			}
			if (isOutdated || compactLabels)
			{
				StyleMap tasksView = getActiveView();
				if (tasksView != null)
				{
					labelStyle = tasksView.getStyle(lookupKeys[3]);
				}
			}

			painter.clear();
			barsByTask.clear();

			EntryTableModel entries = project.getModel();
			int rows = entries.getRowCount();
			int r1 = 0;
			while (r1 < rows)
			{
				int i = entries.toModelRow(r1);
				Account entry = entries.getEntry(i);
				if (isOutdated)
				{
					break;
				}
				if (entry != null)
				{
					Date beginDate = (Date) entry.getValue(2);
					Date endDate = (Date) entry.getValue(3);
					boolean showSummary = ((Boolean) (entry.getValue(7))).booleanValue();
					Integer taskId = entry.getId();
					Boolean milestone = (Boolean) (entry.getValue(11));
					((Boolean) (entry.getValue(227))).booleanValue();
					Number n = (Number) entry.getValue(5);
					int percentComplete = n != null ? n.intValue() : 0;
					String complete = Integer.toString(percentComplete) + "%";

					if (showSummary)
					{
						drawSummaryBar(taskId, r1, beginDate, endDate, entry, complete);
					}
					else if (milestone)
					{
						drawMilestone(taskId, r1, beginDate, entry);
					}
					else
					{
						StyleMap styles = getActiveView();
						BarStyle entryStyle = null;
						if (styles != null)
						{
							entryStyle = styles.getStyle(entry.getId());
						}

						// labels
						BarLabels labels = buildLabels(compactLabels, labelStyle, entryStyle, entry, columnKey, complete);


						// bars
						if (beginDate != null && endDate != null)
						{
							drawTaskBar(g, taskId, r1, beginDate, endDate, percentComplete, labels, entry);
						}
					}

				}
				r1++;
			}

			// the row loop only stops early when the build flag is set; links are skipped then
			if (r1 >= rows)
			{
				// draw links between tasks
				if (Settings.getLinkOptions().isShowLinks())
				{
					int k = 0;
					while (k < entries.getRowCount())
					{
						int mRowIndex = entries.toModelRow(k);
						Integer targetId = null;
						try
						{
							targetId = (Integer) (entries.getCellValue(mRowIndex, 181));
						} catch (Exception ignored)
						{
						}

						if (targetId != null)
						{
							LinkSet linkSet = entries.getEntryGroup(mRowIndex);
							if (linkSet != null)
							{
								for (Link link : (LinkedList<Link>) linkSet.getLinks())
								{
									Integer sourceId = link.getTargetId();
									boolean showSource = barsByTask.containsKey(sourceId) && entries.isRowVisible(sourceId);
									if (!showSource)
									{
										continue;
									}
									Bar toBar = barsByTask.get(targetId);
									Bar fromBar = barsByTask.get(sourceId);
									if (fromBar != null && toBar != null)
									{
										drawLink(fromBar, toBar, link.getType());
									}
								}

							}
						}
						k++;
					}
				}

				painter.setColor(true, linkColor);
			}

			// draw calendar grid
			Font f = g2d.getFont();
			Font f2 = new Font(f.getName(), Font.BOLD, f.getSize());
			painter.setFont(true, f2);
			painter.setFont(false, f);
			switch (timeScale.periodType)
			{
				case 0:
					drawDayGrid();
					if (!isOutdated)
					{
						break;
					}
					//fall through
				case 1:
				case 2:
					drawWeekGrid();
					if (!isOutdated)
					{
						break;
					}
					//fall through
				case 3:
					drawMonthGrid();
					if (!isOutdated)
					{
						break;
					}
					//fall through
				case 4:
					drawYearGrid();
			}

			// current date
			drawTodayLine();
			printing = false;
			MainWindow.endBusy();
		}
		painter.paint(g2d);
		Messages.logElapsed(t, lookupKeys[5]);
	}

	private StyleMap getActiveView()
	{
		TablePanel buildFlags = MainWindow.getCurrentTab();

		StyleMap slackView = null;

		if (buildFlags != null)
		{
			Context context = buildFlags.getContext();
			if (context != null)
			{
				slackView = context.getStyles();
			}
		}
		return slackView;
	}

	private BarLabels buildLabels(boolean compact, BarStyle barStyle, BarStyle entryStyle, Account entry, ColumnKey columnKey, String complete)
	{
		boolean isOutdated = TablePanel.ENABLED;
		BarLabels result = new BarLabels();

		BarStyle style = entryStyle != null ? entryStyle : barStyle;

		if (compact && style != null)
		{
			String title = style.getLeftTextField() > 0 ? entry.getValue(style.getLeftTextField()) == null ? null :
					formatField(entry, style.getLeftTextField()) : null;

			String author = style.getRightTextField() > 0 ? entry.getValue(style.getRightTextField()) == null ? null :
					formatField(entry, style.getRightTextField()) : null;

			String publisher = style.getTopTextField() > 0 ? entry.getValue(style.getTopTextField()) == null ? null :
					formatField(entry, style.getTopTextField()) : null;

			String year = style.getBottomTextField() > 0 ? entry.getValue(style.getBottomTextField()) == null ? null :
					formatField(entry, style.getBottomTextField()) : null;

			String edition = style.getInsideTextField() > 0 ? entry.getValue(style.getInsideTextField()) == null ? null :
					formatField(entry, style.getInsideTextField()) : null;

			result.setTitle(title);
			result.setAuthor(author);
			result.setPublisher(publisher);
			result.setYear(year);

			result.setEdition(edition);
			if (!isOutdated)
			{
				return result;
			}
		}


		switch (columnKey)
		{
			case RESOURCES:
				result.setAuthor((String) entry.getValue(6));
				if (!isOutdated)
				{
					return result;
				}
				//fall through

			case PERCENT_COMPLETE:
				result.setAuthor(complete);
				if (isOutdated)
				{
					result.setAuthor((String) entry.getValue(1));
				}
				break;

			case TASK_NAME:
				result.setAuthor((String) entry.getValue(1));
				break;

			default:
				break;
		}
		return result;
	}

	private String formatField(Account entry, int field)
	{
		boolean isOutdated = TablePanel.ENABLED;
		Object value = entry.getValue(field);
		String result = null;
		switch (field)
		{
			case 5:
			case 129:
				result = value.toString() + "%";
				break;

			case 27:
				final NumberFormat nf = MainWindow.getProject().getNumberFormat();
				final Double number = (Double) value;
				if (null != number)
				{
					if (!number.isNaN())
					{
						result = nf.format(number.doubleValue());
					}
				}
				break;
		}

		if (result == null)
		{
			if (value instanceof Boolean)
			{
				result = Localizer.yesNoText((Boolean) value);
				if (!isOutdated)
				{
					return result;
				}
			}

			if (value instanceof Date)
			{
				result = DateFormats.formatDayMonth((Date) value);
				if (!isOutdated)
				{
					return result;
				}
			}

			result = value != null ? value.toString() : "";
		}

		return result;
	}

	void drawLink(Bar fromBar, Bar toBar, int type)
	{
		boolean isOutdated = TablePanel.ENABLED;
		if (type == Link.FINISH_TO_START)
		{
			float startX = fromBar.getRight();
			float startY = fromBar.getCenterY();

			float endX = clampToChartEnd(toBar.getLeft() + 4f);
			float endY = 0f;
			boolean arrowPointingDown = true;

			// check whether we want arrow to point down or up
			// to point down, toPoint must be lower than fromPoint
			if (toBar.getTop() > fromBar.getTop())
			{
				endY = toBar.getTop();
				arrowPointingDown = true;
				if (isOutdated)
				{
					endY = toBar.getBottom();
					arrowPointingDown = false;
				}
			} else
			{
				endY = toBar.getBottom();
				arrowPointingDown = false;
			}

			// draw line from current parent to target
			painter.drawLine(true, startX, startY, endX, startY);
			painter.drawLine(true, endX, startY, endX, endY);
			drawArrowHead((int) endX, (int) endY, arrowPointingDown ? 1 : 0);
			if (!isOutdated)
			{
				painter.setColor(true, resolveColor(fromBar.getId(), fromBar.getColor()));
				return;
			}
		}

		if (type == Link.START_TO_START)
		{
			float startX = fromBar.getLeft();
			float startY = fromBar.getCenterY();

			float endX = clampToChartEnd(toBar.getLeft());
			float endY = toBar.getCenterY();

			painter.drawLine(true, startX, startY, startX - 8f, startY);
			painter.drawLine(true, startX - 8f, startY, startX - 8f, endY);
			painter.drawLine(true, startX - 8f, endY,
					endX, endY);
			drawArrowHead((int) endX, (int) endY, 3);

			if (!isOutdated)
			{
				painter.setColor(true, resolveColor(fromBar.getId(), fromBar.getColor()));
				return;
			}

		}
		if (type == Link.FINISH_TO_FINISH)
		{
			float startX = fromBar.getRight();
			float startY = fromBar.getCenterY();

			float endX = clampToChartEnd(toBar.getRight());
			float endY = toBar.getCenterY();

			painter.drawLine(true, startX, startY, startX + 8f, startY);
			painter.drawLine(true, startX + 8f, startY, startX + 8f, endY);
			painter.drawLine(true, startX + 8f, endY,
					endX, endY);
			drawArrowHead((int) endX, (int) endY, 2);

			if (!isOutdated)
			{
				painter.setColor(true, resolveColor(fromBar.getId(), fromBar.getColor()));
				return;
			}

		}
		if (type == Link.START_TO_FINISH)
		{

			float startX = fromBar.getLeft();
			float startY = fromBar.getCenterY();

			float endX = clampToChartEnd(toBar.getRight());
			float endY = toBar.getCenterY();

			painter.drawLine(true, startX, startY, startX - 8f, startY);
			float y3 = 0f;
			if (toBar.getTop() > fromBar.getTop())
			{
				y3 = endY - barHeight;
				if (isOutdated)
				{
					y3 = endY + barHeight;
				}
			}
			else
			{
				y3 = endY + barHeight;
			}

			painter.drawLine(true, startX - 8f, startY, startX - 8f,
					y3);
			painter.drawLine(true, startX - 8f, y3,
					endX + 8f, y3);
			painter.drawLine(true, endX + 8f, y3, endX + 8f,
					endY);
			painter.drawLine(true, endX + 8f, endY,
					endX, endY);
			drawArrowHead((int) endX, (int) endY, 2);

		}
		painter.setColor(true, resolveColor(fromBar.getId(), fromBar.getColor()));
	}

	void drawDayGrid()
	{
		boolean isOutdated = TablePanel.ENABLED;
		painter.setColor(true, whiteColor);

		DateScale scale = timeScale.getScaleTable();
		Date start = scale.toDate(0f);
		GregorianCalendar date = new GregorianCalendar();
		date.setTime(start);
		int endPos = (int) (scale.toUnits(timeScale.getEndDate()));

		// size of one day
		int x = 0;
		int wkNumberX = 0;
		int dayWidth = (int) (timeScale.scaleFor(date));
		int dayHeight = taskTable.getHeight();
		date.setFirstDayOfWeek(Calendar.SUNDAY);

		// shade two days of every week
		int dayWidth2 = dayWidth * 2;
		int weekWidth = dayWidth * 7;
		x = 0;

		// highlight
		do
		{
			if (x > endPos)
			{
				break;
			}

			int colorBarWidth = dayWidth2;
			// adjust
			if (x == 0 || x + dayWidth2 > endPos)
			{
				colorBarWidth = dayWidth;
			}

			// line
			painter.drawLine(true, wkNumberX, 0, wkNumberX, dayHeight - 1);

			// color
			painter.setColor(true, gridColor);
			painter.fillRect(true, x, 0, colorBarWidth, dayHeight);
			painter.setColor(true, backgroundColor);

			if (x == 0)
			{
				x = -dayWidth;
			}
			x = x + weekWidth;
			wkNumberX = wkNumberX + weekWidth;
			if (isOutdated)
			{
				break;
			}
		} while (true);
	}

	void drawTodayLine()
	{
		painter.setColor(true, whiteColor);

		Date currentDate = new Date();
		DateScale scale = timeScale.getScaleTable();
		float x = scale.toUnits(currentDate);

		int dayHeight = taskTable.getHeight();
		painter.drawLine(true, x, 0, x, dayHeight - 1);

		// color
		painter.setColor(true, todayColor);
	}

	void drawWeekGrid()
	{
		boolean isOutdated = TablePanel.ENABLED;
		painter.setColor(true, whiteColor);

		DateScale scale = timeScale.getScaleTable();
		Date start = scale.toDate(0f);
		GregorianCalendar month = new GregorianCalendar();
		month.setTime(start);

		// size
		int endPos = (int) (scale.toUnits(timeScale.getEndDate()));
		int dayHeight = taskTable.getHeight() - 1;

		int x = 0;
		month.set(Calendar.DAY_OF_MONTH, 1);
		do
		{
			if (x > endPos)
			{
				break;
			}

			month.set(Calendar.MONTH, month.get(Calendar.MONTH) + 1);
			DateUtil.normalize(month, true);
			Date date = month.getTime();
			x = (int) (scale.toUnits(date));
			if (x > endPos)
			{
				continue;
			}

			// line
			painter.drawLine(true, x, 0, x, dayHeight);

			// color
			painter.setColor(true, gridColor);
			if (isOutdated)
			{
				break;
			}
		} while (true);
	}

	void drawMonthGrid()
	{
		boolean isOutdated = TablePanel.ENABLED;
		painter.setColor(true, whiteColor);

		// date
		DateScale scale = timeScale.getScaleTable();
		Date start = scale.toDate(0f);
		GregorianCalendar date = new GregorianCalendar();
		date.setTime(start);
		DateUtil.normalize(date, true);

		int x = 0;
		// size
		int endPos = (int) (scale.toUnits(timeScale.getEndDate()));
		int dayHeight = taskTable.getHeight() - 1;

		int quarter = DateUtil.quarterOf(date.get(Calendar.MONTH)) - 1;
		do
		{
			if (x > endPos)
			{
				break;
			}

			quarter++;
			if (quarter > 3)
			{
				date.add(Calendar.YEAR, 1);
				date.set(Calendar.MONTH, 0);
				quarter = 0;
				if (isOutdated)
				{
					date.set(Calendar.MONTH, quarter * 3);
				}
			}
			else
			{
				date.set(Calendar.MONTH, quarter * 3);
			}

			Date d = date.getTime();
			x = (int) (scale.toUnits(d));
			if (x > endPos)
			{
				continue;
			}

			// line
			painter.drawLine(true, x, 0, x, dayHeight);

			// color
			painter.setColor(true, gridColor);
			if (isOutdated)
			{
				break;
			}
		} while (true);
	}

	void drawYearGrid()
	{
		boolean isOutdated = TablePanel.ENABLED;
		painter.setColor(true, whiteColor);

		// date
		DateScale scale = timeScale.getScaleTable();
		Date start = scale.toDate(0f);
		GregorianCalendar date = new GregorianCalendar();
		date.setTime(start);

		// size
		int x = 0;
		int endPos = (int) (scale.toUnits(timeScale.getEndDate()));
		int dayHeight = taskTable.getHeight() - 1;

		// draw
		date.set(Calendar.MONTH, Calendar.JANUARY);
		DateUtil.normalize(date, true);
		do
		{
			if (x > endPos)
			{
				break;
			}

			date.add(Calendar.YEAR, 1);
			Date yearDate = date.getTime();
			x = (int) (scale.toUnits(yearDate));
			if (x > endPos)
			{
				continue;
			}

			// line
			painter.drawLine(true, x, 0, x, dayHeight);

			// color
			painter.setColor(true, gridColor);
			if (isOutdated)
			{
				break;
			}
		} while (true);
	}

	/**
	 * Draw task bar on gantt chart panel.
	 *
	 * @param g			graphics context
	 * @param taskId	internal task id (not index!)
	 * @param row		row number of task
	 * @param startDate	start date
	 * @param endDate	end date
	 * @param percentComplete percent that task is complete
	 */
	void drawTaskBar(Graphics g, Integer taskId, int row, Date startDate, Date endDate,
					 int percentComplete, BarLabels labels, Account entry)
	{
		boolean isOutdated = TablePanel.ENABLED;
		if (startDate == null) return;
		if (endDate == null) return;
		if (entry == null) return;
		// coordinates of bar are in relation to whole chart

		DateScale scale = timeScale.getScaleTable();
		boolean isSummaryTask = ((Boolean) entry.getValue(189)).booleanValue();
		boolean isCritical = !((Boolean) (entry.getValue(227))).booleanValue();

		float startPos = scale.toUnitsAt(startDate, 1);
		float endPos = scale.toUnitsAt(endDate, 2);
		float wid = endPos - startPos;
		wid = clampToChartEnd(wid);

		float start = startPos;
		float top = (float) row * rowHeight + 4;
		float height = barHeight;

		Color bg = null;
		if (isCritical)
		{
			bg = criticalColor;
			if (isOutdated)
			{
				bg = resolveBarColor(taskId, barColor, entry);
			}
		}
		else
		{
			if (isSummaryTask)
			{
				bg = summaryBarColor;
				if (isOutdated)
				{
					bg = barColor;
				}
			}
			else
			{
				bg = barColor;
			}
			bg = resolveBarColor(taskId, (bg), entry);
		}

		Color fg = Color.BLUE;
		Font f = new Font(g.getFont().getName(), Font.BOLD, g.getFont().getSize());
		if (labels.getPublisher() != null)
		{
			// draw label above bar
			FontMetrics m = g.getFontMetrics(f);
			int fontWidth = m.stringWidth(labels.getPublisher());

			// calculate center of bar
			float barCenter = startPos + ((endPos - startPos) / 2) - fontWidth / 2;

			painter.setColor(false, textColor);
			painter.drawString(false, labels.getPublisher(), barCenter, top + height);
			top += (height + 4);
		}

		if (labels.getTitle() != null)
		{
			// draw label left of bar
			FontMetrics m = g.getFontMetrics(f);
			int fontWidth = m.stringWidth(labels.getTitle());

			painter.setColor(false, textColor);
			painter.drawString(false, labels.getTitle(), startPos - fontWidth, top + height);
		}


		float summaryWidth = 0.0f;
		List splitDates = entry.getSplitDates();
		boolean isActiveBar = true;
		ListIterator lit = null;
		Date activeDate = null;
		if (null != splitDates && splitDates.size() > 0)
		{
			lit = splitDates.listIterator();
			activeDate = (Date) lit.next();
			isActiveBar = true;
			while (lit.hasNext())
			{
				Date next = (Date) lit.next();
				startPos = scale.toUnitsAt(activeDate, 1);
				wid = scale.toUnitsAt(next, 2) - startPos;
				wid = clampToChartEnd(wid);

				summaryWidth += wid;
				if (isOutdated)
				{
					// with the build flag set only the label below the bar is drawn
					painter.setColor(false, textColor);
					painter.drawString(false, labels.getYear(), startPos + (endPos - startPos) / 2, top + 2 * height);
					return;
				}

				if (isActiveBar)
				{
					fg = drawBarSegment(bg, startPos, top, wid, height, percentComplete, entry, splitDates, isSummaryTask);
					if (isOutdated)
					{
						fillBar(bg, startPos, top + barHeight, wid);
					}
				}
				else
				{
					fillBar(bg, startPos, top + barHeight, wid);
				}

				activeDate = next;
				isActiveBar = !isActiveBar;
				if (isOutdated)
				{
					break;
				}
			}


			if (isOutdated)
			{
				fg = drawBarSegment(bg, startPos, top, wid, height, percentComplete, entry, null, isSummaryTask);
			}
		}
		else
		{
			fg = drawBarSegment(bg, startPos, top, wid, height, percentComplete, entry, null, isSummaryTask);
		}

		if (labels.getEdition() != null)
		{
			// draw label inside the bar
			String edition = null;
			if (labels.getAuthor() != null)
				edition = truncateText(g, labels.getEdition(), wid, f);
			else
				edition = labels.getEdition();
			painter.setColor(false, textColor);
			painter.drawString(false, edition, startPos + 4, top + height);
		}

		if (labels.getAuthor() != null)
		{
			// draw label right of the bar
			painter.setColor(false, textColor);
			painter.drawString(false, labels.getAuthor(),
					startPos + wid + 18, top + height);
		}

		barsByTask.put(taskId, new Bar(taskId, row, start, clampToChartEnd(endPos),
				top + height / 2f, isSummaryTask ? summaryBarHeight : barHeight, fg));

		if (labels.getYear() != null)
		{
			// draw label under bar
			FontMetrics m = g.getFontMetrics(f);
			int width = m.stringWidth(labels.getYear());

			// calculate center of bar
			float barCenter = startPos + (endPos - startPos) / 2 - width / 2;

			painter.setColor(false, textColor);
			painter.drawString(false, labels.getYear(), barCenter, top + 2 * height);
		}
	}

	Color drawBarSegment(Color bg, float startPos, float top, float wid, float height,
						 int percentComplete, Account entry, List splitDates, boolean isSummaryTask)
	{
		boolean isOutdated = TablePanel.ENABLED;
		// offset segment from top
		float startTop = top + (isSummaryTask ? summaryBarOffset : barOffset);

		// draw shadow
		painter.setColor(false, Color.gray);
		painter.fillRoundRect(false, startPos + 2, startTop + 2, wid,
				height, height, height);

		// draw bar
		painter.setColor(false, bg);
		painter.fillRoundRect(false, startPos, startTop,
				wid, height, height, height);

		// draw bar border
		Color fg = BarStyle.darker(bg);
		painter.setColor(false, fg);
		painter.drawRoundRect(false, startPos, startTop,
				wid, height, height, height);

		// draw percent-complete bar
		Object val = entry.getValue(5);
		if (val != null && !val.equals(0))
		{
			painter.setColor(false, isSummaryTask ? percentCompleteColor : percentTextColor);
			float cw = percentComplete / 100f * wid;
			cw = clampToChartEnd(cw);
			float top1 = top + (isSummaryTask ? labelOffsetBottom : labelOffsetTop);

			if ((null != splitDates) && (splitDates.size() > 0))
			{
				float dueDate = 0.0f;
				if (null != entry.getForecastDate())
				{
					dueDate = timeScale.getScaleTable().toUnits(entry.getProgressDate()) ;
					if (dueDate >= startPos)
					{
						cw = (percentComplete == 100 ? wid : Math.min(dueDate - startPos, wid));
						painter.fillRect(false, startPos, top1, cw,
								(isSummaryTask ? resourceBarHeightAlt : resourceBarHeight));
					}
				}

				if (isOutdated)
				{
					painter.fillRect(false, startPos, top1, cw, resourceBarHeight);
				}
			}
			else
			{
				painter.fillRect(false, startPos, top1, cw, resourceBarHeight);
			}
		}

		if (showBaseline)
		{
			Date baselineStart = (Date) entry.getValue(22);
			Date baselineEnd = (Date) entry.getValue(21);
			if (null != baselineStart && null != baselineEnd)
			{
				DateScale scale = timeScale.getScaleTable();
				float baselineStartPos = scale.toUnits(baselineStart);
				float baselineEndPos = scale.toUnits(baselineEnd);
				float baselineWidth = baselineEndPos - baselineStartPos + 10;
				float baselineTop = top + baselineOffset;

				painter.setColor(false, baselineColor);
				painter.fillRect(false, baselineStartPos, baselineTop, baselineWidth, baselineHeight);
				painter.setColor(false, baselineShadowColor);
				painter.drawRect(false, baselineStartPos, baselineTop, baselineWidth, baselineHeight);
			}
		}
		return fg;
	}

	/**
	 * Draw summary bar on gantt chart panel.
	 *
	 * @param taskId			task identifier
	 * @param row				row number of task
	 * @param startDate			start date
	 * @param endDate			end date
	 * @param entry				task entry
	 * @param complete			percent complete text
	 */
	private void drawSummaryBar(Integer taskId, int row, Date startDate, Date endDate,
								Account entry, String complete)
	{
		boolean isOutdated = TablePanel.ENABLED;
		if (startDate == null) return;
		if (endDate == null) return;
		// coordinates of bar are in relation to whole chart

		DateScale scale = timeScale.getScaleTable();
		float startPos = scale.toUnits(startDate);
		float yearPos = (float) row * rowHeight + 4;
		if (MainWindow.getCurrentLevel() > 1)
		{
			yearPos = yearPos + (rowHeight / 2 - 4);
		}
		float endPos = scale.toUnits(endDate);
		endPos = clampToChartEnd(endPos);
		Color bg = resolveColor(taskId, overdueColor);

		painter.setColor(false, bg);
		drawDiamond((int) startPos, (int) yearPos);
		drawDiamond((int) endPos, (int) yearPos);

		// draw bar
		painter.fillRect(false, startPos - 5, yearPos, endPos - startPos + 10, 5);


		if (showBaseline)
		{
			float progressEndPos = scale.toUnits(entry.getProgressDate());

			painter.drawLine(false, startPos, yearPos + 10,
					progressEndPos, yearPos + 10);

			//tick marks
			float ticks = startPos;
			while (true)
			{
				if (ticks < progressEndPos)
				{
					painter.drawLine(false, ticks, yearPos + 10, ticks, yearPos);
					ticks += 4f;
					if (isOutdated)
					{
						break;
					}
					continue;
				}

				painter.setColor(false, textColor);
				break;
			}

			painter.drawString(false, complete, endPos + 18, yearPos + 5);
		}

		barsByTask.put(taskId, new Bar(taskId, row, startPos - 5f, endPos + 5f,
				yearPos + 2f, barHeight, overdueColor));
	}

	public static String formatDate(Date day)
	{
		return DateFormats.formatDayMonth(day);
	}

	private void drawMilestone(Integer taskId, int row, Date date, Account entry)
	{
		if (date == null) return;
		DateScale scale = timeScale.getScaleTable();
		float yearPos = scale.toUnits(date);
		float topPos = (float) row * rowHeight + 4;
		if (MainWindow.getCurrentLevel() > 1)
		{
			topPos += (rowHeight / 2 - 4);
		}

		Color color = resolveBarColor(taskId, resourceColor, entry);
		painter.setColor(false, color);
		drawDiamond((int) yearPos, (int) topPos);
		painter.drawString(false, formatDate(date), yearPos + 12, topPos + barHeight);

		barsByTask.put(taskId, new Bar(taskId, row, yearPos - 5f, yearPos + 5f,
				topPos + 5f, barHeight, resourceColor));
	}

	private void drawDiamond(int i, int top)
	{
		int x_poly_points[] = {i, i - 5, i, i + 5};
		int y_poly_points[] = {top, top + 5, top + 10, top + 5};
		painter.fillPolygon(false, x_poly_points, y_poly_points, 4);
	}

	void drawArrowHead(int pointx, int pointy, int direction)
	{
		boolean isOutdated = TablePanel.ENABLED;
		int[] xPoints = new int[3];
		int[] yPoints = new int[3];

		// 0 = up
		// 1 = down
		// 2 = left
		// 3 = right
		switch (direction)
		{
			case 3:    //right
				xPoints[0] = pointx;
				yPoints[0] = pointy;

				xPoints[1] = pointx - 4;
				yPoints[1] = pointy + 4;

				xPoints[2] = pointx - 4;
				yPoints[2] = pointy - 4;
				if (!isOutdated)
				{
					break;
				}
				//fall through
			case 2:    //left
				xPoints[0] = pointx;
				yPoints[0] = pointy;

				xPoints[1] = pointx + 4;
				yPoints[1] = pointy - 4;

				xPoints[2] = pointx + 4;
				yPoints[2] = pointy + 4;
				if (!isOutdated)
				{
					break;
				}
				//fall through
			case 0:    //up
				xPoints[0] = pointx;
				yPoints[0] = pointy;

				xPoints[1] = pointx + 4;
				yPoints[1] = pointy + 4;

				xPoints[2] = pointx - 4;
				yPoints[2] = pointy + 4;
				if (!isOutdated)
				{
					break;
				}
				//fall through
			case 1:    //down
				xPoints[0] = pointx;
				yPoints[0] = pointy;

				xPoints[1] = pointx - 4;
				yPoints[1] = pointy - 4;

				xPoints[2] = pointx + 4;
				yPoints[2] = pointy - 4;
				break;
		}
		painter.fillPolygon(true, xPoints, yPoints, 3);
	}

	@Override
	public Dimension getPreferredSize()
	{
		// used to provide editable area of specific size
		DateScale scale = timeScale.getScaleTable();
		if (scale != null)
		{
			int width = (int) (scale.toUnits(timeScale.getEndDate()));
			int height = (taskTable.getRowCount() + 1)
					* taskTable.getRowHeight();
			return new Dimension(width, height);
		}
		else
		{
			return super.getPreferredSize();
		}
	}

	private float clampToChartEnd(float posX)
	{
		return Math.min(timeScale.getScaleTable().toUnits(timeScale.getEndDate()), posX);
	}

	private Color resolveBarColor(Integer taskId, Color defaultColor, Account entry)
	{
		boolean isOutdated = TablePanel.ENABLED;
		// search styles
		Color finalColor = defaultColor;
		boolean matched = false;
		if (styleView != null)
		{
			BarStyle style = styleView.getStyle(taskId);
			if (style != null)
			{
				finalColor = style.getColor();
				matched = true;
			}
		}
		if (!matched)
		{
			// manually scheduled
			boolean manualSchedule = false;
			Object mode = entry.getValue(226);
			if (mode != null)
			{
				manualSchedule = mode == ScheduleType.MANUALLY_SCHEDULED;
			}

			if (manualSchedule)
			{
				finalColor = BarStyle.MANUAL_COLOR;
			}

			// change color if milestone
			boolean milestone = ((Boolean) entry.getValue(11)).booleanValue();
			if (milestone)
			{
				BarStyle style = null;
				if (styleView != null)
				{
					style = styleView.getStyle(lookupKeys[1]);
				}

				if (style != null)
				{
					finalColor = style.getTextColor();
					if (isOutdated)
					{
						finalColor = resourceColor;
					}
				}
				else
				{
					finalColor = resourceColor;
				}
			}
			// slack
			if (entry.isSlack())
			{
				BarStyle style = null;
				if (styleView != null)
				{
					style = styleView.getStyle(lookupKeys[0]);
				}
				if (style != null)
				{
					finalColor = style.getColor();
					if (!isOutdated)
					{
						return finalColor;
					}
				}
				finalColor = slackColor;
			}
		}
		return finalColor;
	}

	private Color resolveColor(Integer taskId, Color defaultColor)
	{
		// search styles
		if (null != styleView)
		{
			BarStyle style = styleView.getStyle(taskId);
			if (null != style)
			{
				return style.getTextColor();
			}
		}
		return defaultColor;
	}

	private String truncateText(Graphics g, String text, float wid, Font f)
	{
		String lengthFit = text;
		boolean isOutdated = TablePanel.ENABLED;
		FontMetrics fm = g.getFontMetrics(f);
		int textWidth = fm.stringWidth(text);
		if (textWidth > wid)
		{
			int stringLen = text.length();
			do
			{
				lengthFit = text.substring(0, stringLen);
				fm = g.getFontMetrics(f);
				int newWidth = fm.stringWidth(lengthFit);
				if (newWidth > wid && stringLen > 0)
				{
					stringLen--;
				}
				else
				{
					break;
				}
				if (isOutdated)
				{
					lengthFit = text.substring(0, stringLen);
					break;
				}
			} while (true);
		}
		return lengthFit;
	}

	void fillBar(Color bg, float startPos, float top, float wid)
	{
		painter.drawHLine(true, startPos, top, wid);
		painter.setColor(true, bg);
	}

	public void scrollToTask(Integer taskId)
	{
		Bar bar = barsByTask.get(taskId);
		if (null != bar)
		{
			Point point = bar.getAnchor();
			Rectangle rect = getVisibleRect();
			scrollRectToVisible(new Rectangle(point, new Dimension(rect.width - 40, 10)));
			if (!TablePanel.ENABLED)
			{
				return;
			}
		}
		Messages.error(lookupKeys[13]);
	}
}
