package com.brabeza.ui;

/**
 * Where the program keeps its data, and the preferences asked for under these names
 * (the date settings are those of {@link PrefKeys}). {@link PrefKeys#init()} fills it.
 */
public class Settings {

    private static final Settings instance = new Settings();

    private static ConfigValueItem lastDirectory;
    private static BooleanSetting compactLabels;
    private static BooleanSetting showLinks;
    private static ConfigValueItem barLabel;
    private static ConfigValueItem firstCategory;
    private static ConfigValueItem secondCategory;
    private static ConfigValueItem thirdCategory;
    private static ConfigValueItem fourthCategory;

    static void init(SettingsStore store) {
        lastDirectory = new ConfigValueItem(store, "file.lastDirectory", "");
        compactLabels = new BooleanSetting(store, "print.compactLabels", true);
        showLinks = new BooleanSetting(store, "print.showLinks", true);
        barLabel = new ConfigValueItem(store, "print.barLabel", "");
        firstCategory = new ConfigValueItem(store, "category.1", "");
        secondCategory = new ConfigValueItem(store, "category.2", "");
        thirdCategory = new ConfigValueItem(store, "category.3", "");
        fourthCategory = new ConfigValueItem(store, "category.4", "");
    }

    /** The folder that holds the program's data folder: the user's home. */
    public static String getDataRoot() {
        return System.getProperty("user.home");
    }

    public static String getDataFolder() {
        return ".schedule-viewer";
    }

    public static ConfigValueItem getDateSetting() {
        return PrefKeys.dateSeparatorSetting();
    }

    public static ConfigValueItem getPatternSetting() {
        return PrefKeys.dateFormatSetting();
    }

    public static ConfigValueItem getDateOption() {
        return PrefKeys.dateFormatSetting();
    }

    public static ConfigValueItem getShortPatternSetting() {
        return PrefKeys.dateOrderSetting();
    }

    public static ConfigValueItem getSortOption() {
        return PrefKeys.dateOrderSetting();
    }

    public static ConfigValueItem getFirstCategory() {
        return firstCategory;
    }

    public static ConfigValueItem getSecondCategory() {
        return secondCategory;
    }

    public static ConfigValueItem getThirdCategory() {
        return thirdCategory;
    }

    public static ConfigValueItem getFourthCategory() {
        return fourthCategory;
    }

    // the object callers ask for the other preferences and the licence
    public static Settings getInstance() {
        return instance;
    }

    public static Settings getPreferences() {
        return instance;
    }

    public static Settings getViewOptions() {
        return instance;
    }

    public static Settings getLinkOptions() {
        return instance;
    }

    public static Settings getColumnOptions() {
        return instance;
    }

    public static Settings getLicense() {
        return instance;
    }

    public String getDateFormat() {
        return PrefKeys.dateFormatSetting().getValue();
    }

    public String getLastDirectory() {
        return lastDirectory.getValue();
    }

    public void setLastDirectory(String path) {
        lastDirectory.setValue(path);
    }

    /** Gantt print: the bar texts follow the bar styles of the file. */
    public boolean isCompactLabels() {
        return compactLabels.getValue();
    }

    public boolean isShowLinks() {
        return showLinks.getValue();
    }

    /** Gantt print: the text shown beside the bars when not {@link #isCompactLabels()}. */
    public String getViewName() {
        return barLabel.getValue();
    }

    public String getLicenseKey() {
        String key = LicenseFileUtil.readKey(ButtonFactory.getConfigFilePath());
        return key == null ? "" : key;
    }

    public boolean isEvaluation() {
        return !LicenseFileUtil.isValid(getLicenseKey(), 0);
    }
}
