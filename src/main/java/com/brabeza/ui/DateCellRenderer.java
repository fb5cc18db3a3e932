/*
 * Sets the background of date-grid table cells: selected cells, rows in the model's marks, weekend
 * columns and estimated Duration values each get their own colour. Each column's date comes from
 * its tag, and the weekend and estimate shading applies only in model mode 0.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Component;
import java.util.Calendar;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class DateCellRenderer extends DefaultTableCellRenderer
{
  DateModel model = null;


  private static Color normalBackground = Color.WHITE;
  private static Color weekendBackground = new Color(235, 235, 235);
  private static Color selectedBackground = new Color(220, 220, 255);
  private static Color markedBackground = new Color(255, 252, 196);

  public DateCellRenderer(DateModel model)
  {
    this.model = model;
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
    // When Flags.IN is false, a selected cell keeps the selection colour and skips all later
    // shading; when it is true, the steps below overwrite the selection colour.
    boolean proc = Flags.IN;

    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    // The renderer is reused for every cell, so the icon and tooltip are cleared each time.
    this.setIcon(null);
    this.setToolTipText(null);

    if (isSelected) {
      this.setBackground(selectedBackground);
      if (!proc) {
        return this;
      }
    }
    this.setBackground(normalBackground);

    if (model.getMarks().find(row) != null) { // marked row?
      setBackground(markedBackground);
    }

    // the column tag holds the column's date in milliseconds
    TaggedSpan tcm = (TaggedSpan) model.getColumn(column);
    // The tag must be a String of decimal digits; anything else throws NumberFormatException.
    long time = Long.parseLong((String) tcm.tag);
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(time);
    int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
    boolean estimated = false;
    if (value instanceof Duration) {
      estimated = ((Duration) value).isEstimated();
    }

    if (model.getMode() == 0) {

      if (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY) {
        this.setBackground(weekendBackground);
        // On weekends a non-Duration value keeps its text, while a Duration is blanked.
        if (!(value instanceof Duration)) {
          return this;
        }
        setText("");
        if (!proc) {
          return this;
        }
      }

      if (estimated) {
        this.setBackground(weekendBackground);
      }

    }
    return this;
  }
}
