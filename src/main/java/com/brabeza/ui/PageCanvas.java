package com.brabeza.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.Date;

import javax.swing.JPanel;

public class PageCanvas extends JPanel {
    // Visual constants
    private final int rowHeight = 40;
    private final int gapSmall = 10;
    private final int gapMedium = 10;
    private final int boxWidthMin = 110;
    private final int boxWidthMax = 130;
    private final int padSmall = 5;
    private final int padMedium = 10;
    private final int panelTop = 250;
    private final int padTiny = 10;
    private final int labelOffset = 25;

    private PageModel source = null;
    private DateRangePeriod document = null;

    Date pageDate = null;
    DateScale page = null;
    Canvas painter = null;

    private Font boldFont = null;
    private Font plainFont = null;
    private Font smallFont = null;

    private Color black = null;
    private Color white = null;
    private Color blue = null;
    private Color paleBlue = null;
    private Color red = null;
    private Color paleRed = null;

    private static int xOffset;
    private static int currentWidth;

    boolean boldText = true;
    String label = "";
    private boolean needsRepaint = true;

    private static final String[] strings;

    static {
        String[] encoded = { "4><\u007fl\u0017$6nl\u000f-=7", ":$5bn\u001a<<i7", "+-8f-.&0y~" };
        strings = new String[encoded.length];
        // Each entry is XOR-encoded with a five-character rotating mask
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int mask;
                switch (pos % 5) {
                    case 0:
                        mask = 123;
                        break;
                    case 1:
                        mask = 72;
                        break;
                    case 2:
                        mask = 89;
                        break;
                    case 3:
                        mask = 13;
                        break;
                    default:
                        mask = 13;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ mask);
            }
            strings[index] = new String(chars).intern();
        }
        currentWidth = 0;
    }

    public PageCanvas(PageModel owner) {
        source = owner;
        document = owner.getPeriod();
        painter = new Canvas();
    }

    public void initStyles() {
        black = new Color(0,0,0);
        white = new Color(255,255,255);
        blue = new Color(0, 0, 255);
        paleBlue = new Color(200, 200, 255);
        red = new Color(255, 0, 0);
        paleRed = new Color(255, 200, 200);
        boldFont = new Font(ButtonFactory.getFont().getName(), Font.BOLD, 12);
        plainFont = new Font(ButtonFactory.getFont().getName(), Font.PLAIN, 12);
        smallFont = new Font(ButtonFactory.getFont().getName(), Font.PLAIN, 11);
        setDoubleBuffered(false);
    }

    public void refresh() {
        revalidate();
        repaint();
    }

    public void setNeedsRepaint(boolean flag) {
        needsRepaint = flag;
    }

    public int getCurrentWidth() {
        return currentWidth;
    }

    @Override
    protected synchronized void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        xOffset = source.getChartWidth();
        setBackground(white);
        super.paintComponent(g2d);
        pageDate = document.getStartDate();
        page = document.getScaleTable();
        if (page != null) {
            if (needsRepaint) {
                MainWindow.beginBusy();
                painter.clear();
                if (source.getRowCount() != 0) {
                    drawPageLabel(g, source.getSelectedRow());
                    if (PageModel.state != 0)
                        drawRuler(100);

                } else {
                    drawRuler(100);
                }
                needsRepaint = false;
                MainWindow.endBusy();
            }
            painter.paint(g2d);
        }
    }

    public String getTitle() {
        return label;
    }

    public boolean isCritical() {
        return boldText;
    }

    private void drawPageLabel(Graphics g, int pageIndex) {
        int w = source.getChartWidth();
        String text = source.getRowLabel(pageIndex);
        label = text;

        int yMax = source.getRowMaximum(pageIndex);
        drawRuler(yMax);

        w -= 60;
        Font chosenFont = yMax > 100 ? boldFont : plainFont;
        boldText = yMax > 100;

        if (PageModel.state != 0) {
            chosenFont = plainFont;
            boldText = false;
        }

        FontMetrics metrics = getFontMetrics(chosenFont);
        Rectangle2D bounds = metrics.getStringBounds(text, g);
        int textWidth = (int) bounds.getWidth();

        if (w >= boxWidthMax) {
            drawLabelBox(g, text, textWidth, w, boxWidthMax, chosenFont, labelOffset);
        } else if (w >= boxWidthMin && w < boxWidthMax) {
            drawLabelBox(g, text, textWidth, w, boxWidthMin, chosenFont, padMedium);
        } else if (w < boxWidthMin) {
            int extraWidth = padSmall + padMedium + textWidth + padSmall + padSmall;
            if (w > extraWidth) {
                painter.drawString(true, text, 10 + padSmall + padMedium, 290.0F);
                if (chosenFont == boldFont) {
                    painter.setFont(true, chosenFont);
                    painter.setColor(true, Color.RED);
                }
                drawFrame(10, 270, extraWidth, 30);
            }
        }
    }

    private void drawLabelBox(Graphics g, String text, int textWidth, int w, int minWidth, Font chosenFont, int barWidth) {
        int boxCenter = 10 + w / 2;
        int boxWidth = padMedium + textWidth + padSmall;
        if (boxWidth <= minWidth) {
            boxWidth = minWidth;
        }
        int boxLeft = boxCenter - boxWidth / 2;
        if (boxLeft < 10) {
            boxLeft = 10;
            boxWidth = w - 10;
        }
        int textLeft = boxLeft + padMedium;
        String displayText = fitText(g, text, boxWidth - 15, chosenFont);
        painter.drawString(true, displayText, textLeft, 270.0F);
        painter.setFont(true, chosenFont);
        if (chosenFont == boldFont) {
            painter.setFont(true, chosenFont);
            painter.setColor(true, Color.RED);
        }
        drawFrame(boxLeft, 250, boxWidth, 70);
        drawLegend(textLeft,250, barWidth);
    }

    private void drawFrame(int x, int y, int boxWidth, int h) {
        painter.drawRect(true, x, y, boxWidth, h);
        painter.fillRect(true, x + padSmall, y + h, boxWidth, 5.0F);
        painter.fillRect(true, x + boxWidth, y + padSmall, 5.0F, h);
    }

    private void drawLegend(int textLeft, int boxTop, int barWidth) {
        painter.drawString(true, strings[0], textLeft, boxTop + rowHeight);
        painter.drawString(true, strings[1], textLeft, boxTop + 60);
        painter.setFont(true, smallFont);
        painter.setColor(false, paleRed);
        painter.fillRect(false, textLeft + 8 * padMedium, boxTop + 30, barWidth, 15.0F);
        painter.setColor(false, red);
        painter.drawRect(false, textLeft + 8 * padMedium, boxTop + 30, barWidth, 15.0F);
        painter.setColor(false, paleBlue);
        painter.fillRect(false, textLeft + 8 * padMedium, boxTop + 50, barWidth, 15.0F);
        painter.setColor(false, blue);
        painter.drawRect(false, textLeft + 8 * padMedium, boxTop + 50, barWidth, 15.0F);
    }

    private String fitText(Graphics g, String text, int maxWidth, Font chosenFont) {
        int state = PageModel.state;
        FontMetrics metrics = getFontMetrics(chosenFont);
        Rectangle2D bounds = metrics.getStringBounds(text, g);
        int width = (int) bounds.getWidth();
        String result = text;
        if (width > maxWidth) {
            int strLen = text.length();
            boolean flag = false;
            for (;strLen >= 0; strLen--) {
                metrics = getFontMetrics(chosenFont);
                bounds = metrics.getStringBounds(text, 0, strLen, g);
                int w = (int) bounds.getWidth();
                if (w < maxWidth) {
                    flag = true;
                    result = text.substring(0, strLen - 1);
                    strLen = -1;
                }
                if (flag)
                    break;
                if (state != 0)
                    break;
            }
        }
        return result;
    }

    private void drawRuler(int max) {
        int state = PageModel.state;
        if (max == 0)
            max = 100;

        int step = source.getScaleStep(max);
        int setSize = (int)Math.ceil((float)max / step);

        if (max <= 100)
            setSize = 5;

        int n = step;
        int height = getHeight();
        int rulerHeight = height - 30 - 30;
        xOffset += getCurrentWidth();

        int paintAreaHeight = getHeight() - 30 - 30;
        int ys = paintAreaHeight / setSize;
        for (int i = 1; i <= setSize; i++) {
            float y = i * ys - 2;
            String s = n + "%";

            if (state != 0) {
                return;
            }

            int xOffs = 30 + s.length() * 2;
            if (s.length() > 4) {
                xOffs = 30 + s.length() * 3;
            } else if (s.length() == 3) {
                xOffs = 25 + s.length() * 2;
            }

            painter.drawString(false, s, xOffset - xOffs, rulerHeight + 30 - y + 5.0F);
            painter.drawLine(false, xOffset - padMedium + 2, rulerHeight + 30 - y, xOffset, rulerHeight + 30 - y);
            painter.setColor(false, black);

            n += step;
        }

        painter.drawString(true, strings[2], xOffset - 60, getHeight() - 22);
        painter.setFont(true, smallFont);
        painter.setColor(true, black);
    }

    @Override
    public Dimension getPreferredSize() {
        DateScale pageRange = document.getScaleTable();
        if (pageRange != null) {
            int width = source.getChartWidth();
            int height = getHeight();
            return new Dimension(width, height);
        } else {
            return super.getPreferredSize();
        }
    }
}
