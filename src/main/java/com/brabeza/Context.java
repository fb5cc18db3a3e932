package com.brabeza;

import java.awt.Color;
import java.awt.Font;
import java.util.LinkedList;

import javax.swing.UIManager;

import net.sf.mpxj.ViewState;
import net.sf.mpxj.mpp.GanttBarStyle;
import net.sf.mpxj.mpp.GanttChartView;
import net.sf.mpxj.mpp.TableFontStyle;

/**
 * A task view of the project file (name, text styles, bar styles), or a view the program adds itself.
 */
public class Context {

	public static CellStyle SUMMARY_STYLE;
	public static CellStyle TASK_STYLE;

	static {
		// Runs once, when the class loads. Call initialize again after the table font or
		// Command.fontName changes.
		initialize();
	}

	private final String name;
	private final boolean visible;
	private final GanttChartView view;
	private final LinkedList<Integer> selections = new LinkedList<Integer>();
	private final StyleMap styles;
	private int level = 1;

	/**
	 * A view that the project file does not define.
	 *
	 * @param name     its name
	 * @param visible  true if it is offered among the views
	 * @param taskView true for a task view, false for the resource view
	 */
	public Context(String name, boolean visible, boolean taskView) {
		// taskView is not stored, so both kinds of added view behave the same here.
		this.name = name;
		this.visible = visible;
		this.view = null;
		this.styles = null;
	}

	Context(GanttChartView view, ViewState state) {
		this.name = view.getName();
		this.visible = view.getShowInMenu();
		this.view = view;
		this.styles = new StyleMap(view);
		if (view.getBarStyles() != null) {
			for (GanttBarStyle style : view.getBarStyles()) {
				// The view's bar row count is the highest row of its bar styles, and never below
				// 1.
				level = Math.max(level, style.getRow());
			}
		}
		// Saved selections are taken only if the file was saved in this same view.
		if (state != null && name.equals(state.getViewName()) && state.getUniqueIdList() != null) {
			selections.addAll(state.getUniqueIdList());
		}
	}

	/**
	 * Sets the default text styles from the UI's table font and the font name given to Command.setFontName.
	 */
	public static void initialize() {
		Font font = UIManager.getFont("Table.font");
		int size = font == null ? 12 : font.getSize();
		// Command.fontName wins, then the UI table font. Without either the font is Dialog, and
		// the size falls back to 12.
		String fontName = Command.fontName != null ? Command.fontName : font == null ? Font.DIALOG : font.getName();
		SUMMARY_STYLE = new CellStyle(fontName, size, true, false, false, Color.BLACK);
		TASK_STYLE = new CellStyle(fontName, size, false, false, false, Color.BLACK);
	}

	public String getName() {
		return name;
	}

	/**
	 * @return the filter expression of the view; "" for none
	 */
	public String getFilter() {
		return "";
	}

	public boolean isVisible() {
		return visible;
	}

	/**
	 * @return the unique ids of the tasks selected when the file was saved in this view
	 */
	public LinkedList<Integer> getSelections() {
		return selections;
	}

	/**
	 * @return the number of bar rows of the view, 1 to 4
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * @return the bar styles of the view, or null for a view the file does not define
	 */
	public StyleMap getStyles() {
		return styles;
	}

	/**
	 * @return the style the view gives one cell, or null if it gives none
	 */
	public CellStyle getCellStyle(int column, Object rowKey) {
		if (view == null || view.getTableFontStyles() == null) {
			return null;
		}
		for (TableFontStyle style : view.getTableFontStyles()) {
			// The first style matching both row and column wins. rowKey is compared with the raw
			// unique id (see Account.getStyleRowKey).
			if (rowKey != null && rowKey.equals(style.getRowUniqueID())
					&& ColumnDef.idOf(style.getFieldType()) == column) {
				return CellStyle.of(style, TASK_STYLE);
			}
		}
		return null;
	}

	public CellStyle getDefaultStyle() {
		return CellStyle.of(view == null ? null : view.getNonCriticalTasksFontStyle(), TASK_STYLE);
	}

	public CellStyle getSummaryStyle() {
		return CellStyle.of(view == null ? null : view.getSummaryTasksFontStyle(), SUMMARY_STYLE);
	}

	/**
	 * @return the style of milestone rows
	 */
	public CellStyle getMilestoneStyle() {
		return CellStyle.of(view == null ? null : view.getMilestoneTasksFontStyle(), TASK_STYLE);
	}

	/**
	 * @return the style of critical rows
	 */
	public CellStyle getCriticalStyle() {
		return CellStyle.of(view == null ? null : view.getCriticalTasksFontStyle(), TASK_STYLE);
	}

	/**
	 * @return the style of external task rows
	 */
	public CellStyle getExternalTaskStyle() {
		return CellStyle.of(view == null ? null : view.getExternalTasksFontStyle(), TASK_STYLE);
	}
}
