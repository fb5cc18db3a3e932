package com.brabeza.ui;

/**
 * Formats one cell of the HTML export.
 */
public class HtmlCellFormatter {
    /**
     * @param text  the cell text
     * @param quote true to put the text in quotes
     * @param align 1 left, 2 center, 3 right
     * @return the cell as an HTML table cell
     */
    public static String format(String text, boolean quote, int align) {
        // Any align other than 1 or 2 gives right, including 0 and negatives; format("a", true, 2)
        // gives <td align="center">"a"</td>.
        String alignment = (1 == align) ? "left" : ((2 == align) ? "center" : "right");
        String value = quote ? "\"" + text + "\"" : text;
        return "<td align=\"" + alignment + "\">" + value + "</td>";
    }
}
