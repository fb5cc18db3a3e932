package com.brabeza.ui;

/**
 * The date separator in use: the stored one, which the Options dialog changes for a moment
 * to preview the formats with another separator.
 */
public class DateFormatSettings {

    private static final DateFormatSettings instance = new DateFormatSettings();

    public static DateFormatSettings getInstance() {
        return instance;
    }

    public String getSeparator() {
        return PrefKeys.dateSeparatorSetting().getValue();
    }

    public void setSeparator(String separator) {
        PrefKeys.dateSeparatorSetting().setValue(separator);
    }
}
