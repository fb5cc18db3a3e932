/*
 * Holds the fifteen page-setup settings as static fields that stay null until init(store) creates
 * them against the store. After that each getter hands out the same object, so readers and
 * PageSetupSettings share its value. The defaults are in points: a 612 by 792 page with 72-point
 * left and top offsets. The imageable area is 468 by 648, which is the page less 72 on each side
 * (612 − 144, 792 − 144).
 */
package com.brabeza.ui;

/**
 * The stored page setup ({@link PageSetupSettings} loads and saves it). The paper defaults to
 * Letter in portrait, in points, with one inch margins. {@link PrefKeys#init()} fills it.
 */
public class AppSettings {

    private static IntegerSetting modeSetting;
    private static DoubleSetting marginLeftSetting;
    private static DoubleSetting marginTopSetting;
    private static DoubleSetting scaleXSetting;
    private static DoubleSetting scaleYSetting;
    private static DoubleSetting offsetXSetting;
    private static DoubleSetting offsetYSetting;
    private static ConfigValueItem labelSetting;
    private static IntegerSetting lineWidthSetting;
    private static IntegerSetting dashLengthSetting;
    private static IntegerSetting precisionSetting;
    private static ConfigValueItem fontNameSetting;
    private static BooleanSetting antialiasSetting;
    private static BooleanSetting gridSetting;
    private static IntegerSetting maxDepthSetting;

    /**
     * The key, not the field name, says what a setting stores: marginLeftSetting is page.width and
     * offsetYSetting is page.imageableWidth. Calling init again replaces every object, and
     * anything still holding an earlier one keeps the old one.
     */
    static void init(SettingsStore store) {
        modeSetting = new IntegerSetting(store, "page.mode", 0);
        marginLeftSetting = new DoubleSetting(store, "page.width", 612);
        marginTopSetting = new DoubleSetting(store, "page.height", 792);
        scaleXSetting = new DoubleSetting(store, "page.imageableX", 72);
        scaleYSetting = new DoubleSetting(store, "page.imageableY", 72);
        offsetXSetting = new DoubleSetting(store, "page.imageableHeight", 648);
        offsetYSetting = new DoubleSetting(store, "page.imageableWidth", 468);
        // The scale mode, scale and page counts default to fitWide, 100 and one page wide by one
        // tall.
        labelSetting = new ConfigValueItem(store, "page.scaleMode", "fitWide");
        lineWidthSetting = new IntegerSetting(store, "page.scale", 100);
        dashLengthSetting = new IntegerSetting(store, "page.pagesWide", 1);
        precisionSetting = new IntegerSetting(store, "page.pagesTall", 1);
        // The default for repeated headers is the localized text of print.headers.every, so
        // Localizer must already answer when init runs.
        fontNameSetting = new ConfigValueItem(store, "page.repeatHeaders", Localizer.getMessage("print.headers.every"));
        antialiasSetting = new BooleanSetting(store, "page.pageNumbers", false);
        gridSetting = new BooleanSetting(store, "page.tableOnly", false);
        maxDepthSetting = new IntegerSetting(store, "page.orientation", 1);
    }

    public static IntegerSetting modeSetting() {
        return modeSetting;
    }

    public static DoubleSetting marginLeftSetting() {
        return marginLeftSetting;
    }

    public static DoubleSetting marginTopSetting() {
        return marginTopSetting;
    }

    public static DoubleSetting scaleXSetting() {
        return scaleXSetting;
    }

    public static DoubleSetting scaleYSetting() {
        return scaleYSetting;
    }

    public static DoubleSetting offsetXSetting() {
        return offsetXSetting;
    }

    public static DoubleSetting offsetYSetting() {
        return offsetYSetting;
    }

    public static ConfigValueItem labelSetting() {
        return labelSetting;
    }

    public static IntegerSetting lineWidthSetting() {
        return lineWidthSetting;
    }

    public static IntegerSetting dashLengthSetting() {
        return dashLengthSetting;
    }

    public static IntegerSetting precisionSetting() {
        return precisionSetting;
    }

    public static ConfigValueItem fontNameSetting() {
        return fontNameSetting;
    }

    public static BooleanSetting antialiasSetting() {
        return antialiasSetting;
    }

    public static BooleanSetting gridSetting() {
        return gridSetting;
    }

    public static IntegerSetting maxDepthSetting() {
        return maxDepthSetting;
    }
}
