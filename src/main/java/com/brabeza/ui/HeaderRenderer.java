/*
 * Renders table header cells using the header's own colours and font, a border taken from
 * UIManager, and a fixed height.
 */
package com.brabeza.ui;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

class HeaderRenderer extends DefaultTableCellRenderer
{
    final int width;
    final MainWindow owner;
 
    HeaderRenderer(MainWindow owner, int width)
    {
        super();
        this.owner=owner;
        this.width=width;
    }

    public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column)
    {
        // Without a table or a header, the colours and font from the previous call stay in place.
        if(table!=null)
        {
            JTableHeader header=table.getTableHeader();
            if(header != null)
            {
                setForeground(header.getForeground());
                setBackground(header.getBackground());
                setFont(header.getFont());
            }
        }
        setText(value==null? "":value.toString());
        setBorder(UIManager.getBorder(borderKey));
        return this;
    }

    /**
     * Filled once at class load by XOR-ing each character with one of five constants, chosen by
     * the character's index modulo 5.
     */
    private static final String borderKey;

    /**
     * Keeps the natural label width but replaces the height with the width field, so a width of 24
     * gives headers that are 24 pixels tall.
     */
    public Dimension getPreferredSize()
    {
        Dimension size=super.getPreferredSize();
        return new Dimension(size.width,width);
    }

    // decode the border key
    static
    {
        char[] b = "oVS|:sRPt:I\u0019Ru3Wu^b;^E".toCharArray();
        for (int i = 0; i < b.length; i++)
        {
            b[i] = (char) (b[i] ^ ((i % 5 == 3) ? '\u0010' : ((i % 5 == 2) ? '1' : ((i % 5 == 1) ? '7' : ((i % 5 == 0) ? ';' : '_')))));
        }
        borderKey = new String(b).intern();
    }
}
