/*
 * Holds every remembered preference as a static setting object, each bound to one key of a shared
 * store with a default value. init creates the store, then every setting, then passes the store on
 * to Settings and AppSettings. The static accessors return these objects, which are null until
 * init has run. A single instance serves the callers that want an object, and it reads the date
 * pattern, date order, timeline columns and start timescale from the same static settings.
 */
package com.brabeza.ui;

import java.util.ArrayList;

/**
 * The preferences the program remembers between runs. {@link #init()} opens the store in the
 * user's data folder (see {@link Settings#getDataRoot()}) and reads every setting; the settings
 * write each change through at once. {@link Settings} and {@link AppSettings} hand out the same store.
 */
public class PrefKeys {

    /**
     * Created when the class loads, before init; its methods read static settings and so need init
     * to have run first.
     */
    private static final PrefKeys instance = new PrefKeys();
    /**
     * Package-visible so the rest of the package can reach the store; null until init.
     */
    static SettingsStore store;

    private static DoubleSetting windowX;
    private static DoubleSetting windowY;
    private static DoubleSetting windowWidth;
    private static DoubleSetting windowHeight;
    private static IntegerSetting dividerLocation;
    private static IntegerSetting lastView;
    private static BooleanSetting rememberExpansion;
    private static BooleanSetting selectionFilter;
    private static StringListSetting recentFileList;

    private static ConfigValueItem modeSetting;
    private static IntegerSetting pagesSetting;
    private static IntegerSetting fixedCountSetting;
    private static IntegerSetting percentCountSetting;
    private static ConfigValueItem choiceSetting;
    private static BooleanSetting optionASetting;
    private static BooleanSetting optionBSetting;
    private static ConfigValueItem encodingSetting;
    private static BooleanSetting lockSetting;
    private static BooleanSetting verifySetting;
    private static ConfigValueItem dateFormatSetting;
    private static ConfigValueItem dateSeparatorSetting;
    private static ConfigValueItem dateOrderSetting;
    private static BooleanSetting autoDateSetting;
    private static ConfigValueItem userNameSetting;
    private static ConfigValueItem secretCodeSetting;
    private static IntegerSetting limitSetting;
    private static ConfigValueItem passwordSetting;

    private static PredecessorIdList columnOrder;
    private static PredecessorIdList columnWidths;
    private static PredecessorIdList timelineColumns;
    private static DoubleSetting calendarWidth;
    private static ConfigValueItem startTimescale;

    public static void init() {
        // Settings provides the store's location here and only receives the finished store at the
        // end of init.
        store = new SettingsStore(Settings.getDataRoot(), Settings.getDataFolder());
        // The window bounds default to a 1000 by 700 window at 100, 100, kept as doubles; the
        // divider defaults to 300.
        windowX = new DoubleSetting(store, "window.x", 100);
        windowY = new DoubleSetting(store, "window.y", 100);
        windowWidth = new DoubleSetting(store, "window.width", 1000);
        windowHeight = new DoubleSetting(store, "window.height", 700);
        dividerLocation = new IntegerSetting(store, "window.divider", 300);
        // The view index restored at start-up defaults to 0.
        lastView = new IntegerSetting(store, "view.last", 0);
        rememberExpansion = new BooleanSetting(store, "view.rememberExpansion", true);
        selectionFilter = new BooleanSetting(store, "filter.selection", true);
        recentFileList = new StringListSetting(store, "file.recent", 4);

        // String settings with an empty default hold no value until the user sets one.
        modeSetting = new ConfigValueItem(store, "options.mode", "");
        pagesSetting = new IntegerSetting(store, "options.pages", 10);
        // The fixed count and the percentage count are kept apart, both defaulting to 10, so
        // switching the count unit in the Options dialog shows the value kept for that unit.
        fixedCountSetting = new IntegerSetting(store, "options.fixedCount", 10);
        percentCountSetting = new IntegerSetting(store, "options.percentCount", 10);
        choiceSetting = new ConfigValueItem(store, "options.choice", "");
        optionASetting = new BooleanSetting(store, "options.optionA", false);
        optionBSetting = new BooleanSetting(store, "options.optionB", false);
        encodingSetting = new ConfigValueItem(store, "options.encoding", "");
        lockSetting = new BooleanSetting(store, "options.lock", false);
        verifySetting = new BooleanSetting(store, "options.verify", false);
        // The three date defaults agree: the pattern dd/MM/yy uses the "/" separator and the
        // day-month-year order "DMY".
        dateFormatSetting = new ConfigValueItem(store, "date.format", "dd/MM/yy");
        dateSeparatorSetting = new ConfigValueItem(store, "date.separator", "/");
        dateOrderSetting = new ConfigValueItem(store, "date.order", "DMY");
        autoDateSetting = new BooleanSetting(store, "date.auto", false);
        userNameSetting = new ConfigValueItem(store, "account.user", "");
        secretCodeSetting = new ConfigValueItem(store, "account.code", "");
        limitSetting = new IntegerSetting(store, "account.number", 0);
        passwordSetting = new ConfigValueItem(store, "account.password", "");

        // without stored widths the resource sheet falls back to its default columns
        columnOrder = new PredecessorIdList(store, "resources.columnOrder", "0,1,2,3,4,5,6,7,8,9");
        columnWidths = new PredecessorIdList(store, "resources.columnWidths", "");
        // The timeline's default column ids are 0, 1, 4, 2, 3, in that order.
        timelineColumns = new PredecessorIdList(store, "timeline.columns", "0,1,4,2,3");
        calendarWidth = new DoubleSetting(store, "timeline.calendarWidth", 200);
        startTimescale = new ConfigValueItem(store, "timeline.startScale", "");

        // Settings and AppSettings get the store only after every setting above exists, so all
        // three hand out the same store.
        Settings.init(store);
        AppSettings.init(store);
    }

    /**
     * Each accessor returns the object made in init, or null before it, and the object reads and
     * writes its key in the store itself.
     */
    public static DoubleSetting windowX() {
        return windowX;
    }

    public static DoubleSetting windowY() {
        return windowY;
    }

    public static DoubleSetting windowWidth() {
        return windowWidth;
    }

    public static DoubleSetting windowHeight() {
        return windowHeight;
    }

    public static IntegerSetting dividerLocation() {
        return dividerLocation;
    }

    public static IntegerSetting lastView() {
        return lastView;
    }

    public static BooleanSetting rememberExpansion() {
        return rememberExpansion;
    }

    /** Whether a saved filter's task selection is applied (TableView). */
    public static BooleanSetting getSettings() {
        return selectionFilter;
    }

    public static StringListSetting recentFileList() {
        return recentFileList;
    }

    public static ConfigValueItem modeSetting() {
        return modeSetting;
    }

    public static IntegerSetting pagesSetting() {
        return pagesSetting;
    }

    public static IntegerSetting fixedCountSetting() {
        return fixedCountSetting;
    }

    public static IntegerSetting percentCountSetting() {
        return percentCountSetting;
    }

    public static ConfigValueItem choiceSetting() {
        return choiceSetting;
    }

    public static BooleanSetting optionASetting() {
        return optionASetting;
    }

    public static BooleanSetting optionBSetting() {
        return optionBSetting;
    }

    public static ConfigValueItem encodingSetting() {
        return encodingSetting;
    }

    public static BooleanSetting lockSetting() {
        return lockSetting;
    }

    public static BooleanSetting verifySetting() {
        return verifySetting;
    }

    /** The SimpleDateFormat pattern dates are shown with. */
    public static ConfigValueItem dateFormatSetting() {
        return dateFormatSetting;
    }

    public static ConfigValueItem dateSeparatorSetting() {
        return dateSeparatorSetting;
    }

    /** The date order code: "DMY", "MDY" or "YMD". */
    public static ConfigValueItem dateOrderSetting() {
        return dateOrderSetting;
    }

    public static BooleanSetting autoDateSetting() {
        return autoDateSetting;
    }

    public static ConfigValueItem userNameSetting() {
        return userNameSetting;
    }

    public static ConfigValueItem secretCodeSetting() {
        return secretCodeSetting;
    }

    public static IntegerSetting limitSetting() {
        return limitSetting;
    }

    public static ConfigValueItem passwordSetting() {
        return passwordSetting;
    }

    /** Model column indexes of the resource sheet in view order. */
    public static PredecessorIdList columnOrder() {
        return columnOrder;
    }

    /**
     * Empty by default, so until widths are stored none are read back.
     */
    public static PredecessorIdList columnWidths() {
        return columnWidths;
    }

    public static DoubleSetting calendarWidth() {
        return calendarWidth;
    }

    // the object callers ask for the date pattern, the date system and the timeline columns
    public static PrefKeys getInstance() {
        // All four static getters return the same instance, so they differ only in name.
        return instance;
    }

    public static PrefKeys preferences() {
        return instance;
    }

    public static PrefKeys dateSystem() {
        return instance;
    }

    public static PrefKeys columns() {
        return instance;
    }

    public String getDateFormat() {
        // Both getDateFormat and getDateTimePattern return the same stored pattern, "dd/MM/yy" by
        // default.
        return dateFormatSetting.getValue();
    }

    public String getDateTimePattern() {
        return dateFormatSetting.getValue();
    }

    /** The date order code, see {@link #dateOrderSetting()}. */
    public String getCode() {
        return dateOrderSetting.getValue();
    }

    /** The column ids of the timeline's task lists. */
    public ArrayList<Integer> getVisible() {
        // Ids as read by the list setting from its stored comma-separated value.
        return timelineColumns.getIds();
    }

    public String getStartTimescale() {
        // Empty until a starting timescale has been stored.
        return startTimescale.getValue();
    }
}
