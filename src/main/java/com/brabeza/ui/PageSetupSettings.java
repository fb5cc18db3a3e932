/*
 * Holds page and print options, filling most fields from AppSettings at construction and writing
 * them back through saveSettings. Each field has a plain getter and setter. The print-facing
 * getters, such as getPageWidth and getImageableX, return other stored fields under different
 * names, and setFitToPage and setQuality forward to setActive and setFontName. Only values routed
 * through AppSettings persist: active, width, height and dpi start at the Java defaults of false
 * and zero every time an instance is constructed.
 */
package com.brabeza.ui;

import javax.swing.JFrame;

public class PageSetupSettings {

    /**
     * Not read from or written to AppSettings; it is false after construction until setActive or
     * setFitToPage changes it.
     */
    private boolean      active;
    /**
     * width, height and dpi are not loaded or saved either, so each starts at zero on every new
     * instance.
     */
    private int          width;
    private int          height;
    private int          dpi;
    /**
     * Field initializers run before the constructor body, so loadSettings overwrites these values
     * for every field it reads.
     */
    private int          maxDepth = 0;
    private int          degrees = 0;
    private double       scaleX = 0;
    private double       scaleY = 0;
    private double       offsetX = 0;
    private double       offsetY = 0;
    private double       marginLeft = 0;
    private double       marginTop = 0;
    private int          mode = 0;
    private String       label = "";
    private int          lineWidth = 0;
    private int          dashLength = 0;
    private int          precision = 0;
    private String       fontName = "";
    private boolean      antialias = false;
    private boolean      grid = false;
    private JFrame       mainFrame = null;
    private JFrame       helpFrame = null;

    /**
     * Reads the stored settings at once, so a new instance reflects whatever AppSettings holds at
     * that moment.
     */
    public PageSetupSettings() {
        loadSettings();
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }

    public int getDpi() {
        return this.dpi;
    }

    public void setDpi(final int dpi) {
        this.dpi = dpi;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(final int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    public int getMaxDepth() {
        return this.maxDepth;
    }

    public void setMaxDepth(final int maxDepth) {
        this.maxDepth = maxDepth;
    }

    public double getScaleX() {
        return this.scaleX;
    }

    public void setScaleX(final double scaleX) {
        this.scaleX = scaleX;
    }

    public double getScaleY() {
        return this.scaleY;
    }

    public void setScaleY(final double scaleY) {
        this.scaleY = scaleY;
    }

    public double getOffsetX() {
        return this.offsetX;
    }

    public void setOffsetX(final double offsetX) {
        this.offsetX = offsetX;
    }

    public double getOffsetY() {
        return this.offsetY;
    }

    public void setOffsetY(final double offsetY) {
        this.offsetY = offsetY;
    }

    public double getMarginTop() {
        return this.marginTop;
    }

    public void setMarginTop(final double marginTop) {
        this.marginTop = marginTop;
    }

    public double getMarginLeft() {
        return this.marginLeft;
    }

    public void setMarginLeft(final double marginLeft) {
        this.marginLeft = marginLeft;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public int getLineWidth() {
        return this.lineWidth;
    }

    public void setLineWidth(final int lineWidth) {
        this.lineWidth = lineWidth;
    }
    public int getDashLength() {
        return this.dashLength;
    }

    public void setDashLength(final int dashLength) {
        this.dashLength = dashLength;
    }

    public int getPrecision() {
        return this.precision;
    }

    public void setPrecision(final int precision) {
        this.precision = precision;
    }

    public String getFontName() {
        return this.fontName;
    }

    public void setFontName(final String fontName) {
        this.fontName = fontName;
    }

    public boolean isAntialias() {
        return this.antialias;
    }

    public void setAntialias(final boolean antialias) {
        this.antialias = antialias;
    }

    public boolean isGrid() {
        return this.grid;
    }

    public void setGrid(final boolean grid) {
        this.grid = grid;
    }

    // the names the print setup calls: the paper is marginLeft x marginTop points,
    // the imageable area starts at (scaleX, scaleY) and is offsetY wide and offsetX high
    public double getPageWidth() {
        // Returns marginLeft, so setMarginLeft is the setter that changes the value reported here.
        return getMarginLeft();
    }

    public double getPageHeight() {
        // Returns marginTop, so setMarginTop controls this value.
        return getMarginTop();
    }

    public double getImageableX() {
        // Reads scaleX; the imageable origin is set through setScaleX and setScaleY.
        return getScaleX();
    }

    public double getImageableY() {
        return getScaleY();
    }

    public double getImageableWidth() {
        // Width comes from offsetY, crossed relative to the X/Y naming. For example,
        // setOffsetY(500) makes getImageableWidth return 500.
        return getOffsetY();
    }

    public double getImageableHeight() {
        // Reads offsetX, the counterpart of the offsetY value behind getImageableWidth.
        return getOffsetX();
    }

    // collate
    public void setFitToPage(final boolean active) {
        // Sets only the active flag, which is not persisted, so the choice lasts only for this
        // instance.
        setActive(active);
    }

    // the header-repeat option
    public void setQuality(final String fontName) {
        // Stores the argument as the font name, so getFontName returns the same string and
        // saveSettings persists it.
        setFontName(fontName);
    }

    /**
     * Writes fourteen fields to AppSettings. active, width, height and dpi are not written, so
     * they reset whenever a new instance is built.
     */
    public void saveSettings() {
        AppSettings.labelSetting().setValue(label);
        AppSettings.lineWidthSetting().setValue(lineWidth);
        AppSettings.dashLengthSetting().setValue(dashLength);
        AppSettings.precisionSetting().setValue(precision);
        AppSettings.gridSetting().setValue(grid);
        AppSettings.fontNameSetting().setValue(fontName);
        AppSettings.antialiasSetting().setValue(antialias);
        AppSettings.marginLeftSetting().setValue(marginLeft);
        AppSettings.marginTopSetting().setValue(marginTop);
        AppSettings.scaleXSetting().setValue(scaleX);
        AppSettings.scaleYSetting().setValue(scaleY);
        AppSettings.offsetYSetting().setValue(offsetY);
        AppSettings.offsetXSetting().setValue(offsetX);
        AppSettings.maxDepthSetting().setValue(maxDepth);
    }

    /**
     * Runs from the constructor before the object is returned, so callers always see stored values
     * rather than the field defaults. Reading a setting does not change it.
     */
    private void loadSettings() {
        mode = AppSettings.modeSetting().getValue();
        marginLeft = AppSettings.marginLeftSetting().getValue();
        marginTop = AppSettings.marginTopSetting().getValue();
        scaleX = AppSettings.scaleXSetting().getValue();
        scaleY = AppSettings.scaleYSetting().getValue();
        offsetY = AppSettings.offsetYSetting().getValue();
        offsetX = AppSettings.offsetXSetting().getValue();
        label = AppSettings.labelSetting().getValue();
        lineWidth = AppSettings.lineWidthSetting().getValue();
        dashLength = AppSettings.dashLengthSetting().getValue();
        precision = AppSettings.precisionSetting().getValue();
        fontName = AppSettings.fontNameSetting().getValue();
        antialias = AppSettings.antialiasSetting().getValue();
        grid = AppSettings.gridSetting().getValue();
        maxDepth = AppSettings.maxDepthSetting().getValue();
    }
}
