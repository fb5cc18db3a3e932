package com.brabeza.ui;

import java.util.Locale;

/**
 * The locales the program treats apart: the user-interface languages (help folders, supported
 * list), the languages that need their own fonts, and the locales of the message bundles.
 */
class LocaleConstants {
    static final Locale BASE = Locale.ENGLISH;

    static final Locale PRIMARY = Locale.GERMAN;
    static final Locale PRIMARY_ALT = Locale.GERMANY;
    static final Locale PRIMARY_REGION = new Locale("de", "AT");

    static final Locale SECONDARY = Locale.FRENCH;
    static final Locale SECONDARY_ALT = Locale.FRANCE;

    static final Locale TERTIARY = new Locale("es");

    static final Locale FIRST_FONT_GROUP = Locale.JAPANESE;
    static final Locale FIRST_FONT_GROUP_ALT = Locale.JAPAN;

    static final Locale SECOND_FONT_GROUP = Locale.CHINESE;
    static final Locale SECOND_FONT_GROUP_ALT = Locale.SIMPLIFIED_CHINESE;
    static final Locale SECOND_FONT_GROUP_REGION = Locale.TRADITIONAL_CHINESE;

    static final Locale THIRD_FONT_GROUP = Locale.KOREAN;
    static final Locale THIRD_FONT_GROUP_ALT = Locale.KOREA;

    static final Locale FOURTH_FONT_GROUP = new Locale("th");
    static final Locale FOURTH_FONT_GROUP_ALT = new Locale("th", "TH");

    /** The locale whose bundle text is decoded once more (Localizer). */
    static final Locale encodedLocale = new Locale("ru");

    /** The locale of the base bundle (messages.properties). */
    static final Locale defaultLocale = Locale.ROOT;
}
