/*
 * Paints the cells of a table backed by a TaskUsageTableModel. Each call resets icon and tooltip,
 * picks the background from the selection state, picks a bold or plain font from the boolean in
 * model column 8, and takes alignment from the model's column descriptor. Column 1 then gets its
 * text as a tooltip, an icon picked by row status and a left indent by row level, and returns
 * early. Other cells whose value class name ends in one of two suffixes are reformatted, either as
 * a date with the preferred pattern or as a Duration.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.SimpleDateFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.brabeza.MoneyAmount;

public class StyledTableCellRenderer extends DefaultTableCellRenderer {
    private static final String[] strings = {
            decode("\u0018^\u0010G8\u0014\\\u0011W/!"), decode("\u0011P\nG"), decode(""), decode(""), decode("")
    };

    private static final String SUFFIX_DURATION = strings[0];
    private static final String SUFFIX_DATE_TIME = strings[1];
    private static final String IMAGE_FOLDER_ICO = strings[2];
    private static final String IMAGE_FLAG_ICO = strings[3];
    private static final String IMAGE_NOTE_ICON = strings[4];

    private Color background = Color.white;
    private Color selectedBackground = new Color(0xDCDCFF);

    private SimpleDateFormat dateFormat = null;
    TaskUsageTableModel model = null;

    public static final ImageIcon noteIcon = new ImageIcon(ButtonFactory.getImageDir() + IMAGE_NOTE_ICON);
    public static final ImageIcon flagIcon = new ImageIcon(ButtonFactory.getImageDir() + IMAGE_FLAG_ICO);
    public static final ImageIcon folderIcon = new ImageIcon(ButtonFactory.getImageDir() + IMAGE_FOLDER_ICO);

    /**
     * These fonts are shared by every instance; each constructor replaces them with variants of
     * its own default font, so the last renderer built sets them for all.
     */
    private static Font plainFont = null;
    private static Font boldFont = null;
    private static Font italicFont = null;

    public StyledTableCellRenderer(TaskUsageTableModel model) {
        this.model = model;
        String fontName = getFont().getName();
        int fontSize = getFont().getSize();
        plainFont = new Font(fontName, Font.PLAIN, fontSize);
        boldFont = new Font(fontName, Font.BOLD, fontSize);
        italicFont = new Font(fontName, Font.ITALIC, fontSize);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        boolean tracing = TaskUsageTableModel.traceEnabled;

        // This must run first: it sets the text from the value and the default colours, which the
        // calls below override.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        //set defaults
        setIcon(null);
        setToolTipText(null);

        // selection background
        if (isSelected) {
            setBackground(selectedBackground);
            if (tracing) setBackground(background);
        }
        else {
            setBackground(background);
        }

        // bold when the row's flag column is set
        if (model.getValueAt(row, 8).equals(Boolean.TRUE)){
            setFont(boldFont);
            if (tracing) setFont(plainFont);
        } else {
            setFont(plainFont);
        }

        setHorizontalAlignment(model.getColumn(column).alignment);
        
        // special treatment for comment
        if (1 == column) {
            // Column 1 must hold a String or null, or the cast fails.
            String s = (String)model.getValueAt(row, 1);
            if (s != null) {
                setToolTipText(s.trim());
            }

            // Status 0 shows the flag icon, 1 the folder, 2 italic text with the note icon, 3 the
            // note icon, and anything else none; every branch sets the indent and returns, so
            // column 1 never reaches the date or duration formatting below.
            switch (model.getRowStatus(row)) {
                case 0:
                    setIcon(flagIcon);
                    if (tracing) {
                        setFont(italicFont);
                        setIcon(noteIcon);
                    }
                    // The indent is 15 pixels per level; for example, level 2 gives a 30-pixel
                    // left inset.
                    setBorder(BorderFactory.createEmptyBorder(0, model.getRowLevel(row) * 15, 0, 0));
                    return this;

                case 1:
                    setIcon(folderIcon);
                    if (tracing) {
                        setIcon(flagIcon);
                        setFont(italicFont);
                        setIcon(noteIcon);
                    }
                    setBorder(BorderFactory.createEmptyBorder(0, model.getRowLevel(row) * 15, 0, 0));
                    return this;

                case 2:
                    setFont(italicFont);
                    setIcon(noteIcon);
                    setBorder(BorderFactory.createEmptyBorder(0, model.getRowLevel(row) * 15, 0, 0));
                    return this;

                case 3:
                    setIcon(noteIcon);
                    setBorder(BorderFactory.createEmptyBorder(0, model.getRowLevel(row) * 15, 0, 0));
                    return this;

                default:
                    setBorder(BorderFactory.createEmptyBorder(0, model.getRowLevel(row) * 15, 0, 0));
                    return this;
            }
        }

        //other cells
        String valueClassName = null;
        if (value != null && value.getClass() != null) {
            valueClassName = value.getClass().getName();
        }
        if (valueClassName != null) {
            if (valueClassName.endsWith(SUFFIX_DATE_TIME)) {
                String dateFormatStr = PrefKeys.getInstance().getDateTimePattern();
                // The format is rebuilt on each call so a changed date-time preference shows on
                // the next repaint; format needs a Date or Number value.
                dateFormat = new SimpleDateFormat(dateFormatStr);
                setText(dateFormat.format(value));
                if (!tracing) return this;
            }

            if (valueClassName.endsWith(SUFFIX_DURATION)) {
                // Values matching this suffix must be MoneyAmount instances for the cast to
                // succeed.
                setText(new Duration((MoneyAmount) value).getText());
            }
        }
        return this;
    }

    // strings are stored XOR-encoded
    private static String decode(String s) {
        // The key index is i mod 5; for example, the eighth char (i=7) uses the case 2 key, 126.
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 85;
                    break;
                case 1:
                    key = 49;
                    break;
                case 2:
                    key = 126;
                    break;
                case 3:
                    key = 34;
                    break;
                default:
                    key = 65;
                    break;
            }
            cs[i] = (char) (cs[i] ^ key);
        }
        return new String(cs).intern();
    }
}
