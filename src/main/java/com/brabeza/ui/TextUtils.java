package com.brabeza.ui;

import java.util.HashMap;

import com.brabeza.DateSettings;

public class TextUtils
{
  private static HashMap<Integer, ConfigDateFormat> formatsByCode = new HashMap<>();

  private static String separator = null;

  public final static int shortDateTimeCode;
  public static String shortDateTimePattern;
  public static String shortDateTimeLabel;

  public final static int shortDateCode;
  public static String shortDatePattern;
  public static String shortDateLabel;


  public final static int longDateTimeCode;
  public static String longDateTimePattern;
  public static String longDateTimeLabel;

  public final static int longDateCode;
  public static String longDatePattern;
  public static String longDateLabel;

  public final static int monthDayTimeCode;
  public static String monthDayTimePattern;
  public static String monthDayTimeLabel;

  public final static int monthDayShortYearCode;
  public static String monthDayShortYearPattern;
  public static String monthDayShortYearLabel;

  public final static int fullMonthDayCode;
  public static String fullMonthDayPattern;
  public static String fullMonthDayLabel;

  public final static int monthDayCode;
  public static String monthDayPattern;
  public static String monthDayLabel;

  public final static int weekdayDateTimeCode;
  public static String weekdayDateTimePattern;
  public static String weekdayDateTimeLabel;

  public final static int weekdayShortYearCode;
  public static String weekdayShortYearPattern;
  public static String weekdayShortYearLabel;

  public final static int weekdayMonthYearCode;
  public static String weekdayMonthYearPattern;
  public static String weekdayMonthYearLabel;

  public final static int weekdayTimeCode;
  public static String weekdayTimePattern;

  public final static int dayMonthCode;
  public static String dayMonthPattern;
  public static String dayMonthLabel;

  public final static int dayCode;
  public static String dayPattern;

  public final static int timeCode;
  public static String timePattern;

  public final static int weekdayDayMonthCode;
  public static String weekdayDayMonthPattern;
  public static String weekdayDayMonthLabel;

  public final static int weekdayDayMonthNumCode;
  public static String weekdayDayMonthNumPattern;
  public static String weekdayDayMonthNumLabel;

  public final static int weekdayDayCode;
  public static String weekdayDayPattern;

  public final static int dayMonthYearCode;
  public static String dayMonthYearPattern;
  public static String dayMonthYearLabel;

  public final static int yearMonthDayCode;

  public static String fallbackLabel = null;
  private static final int defaultFormatCode;

  static
  {
    // the pattern parts are stored masked and joined with the separator
    separator = AppConfigFile.getValue(fromXorChars(toXorChars("l7\u0019k m&\u000c|\u0012|9\u001f")));

    shortDateTimeCode = DateSettings.DD_MM_YY_HH_MM.getValue();
    shortDateTimePattern = fromXorChars(toXorChars("")) + separator + fromXorChars(toXorChars("")) + separator + fromXorChars(toXorChars(""));
    shortDateTimeLabel = fromXorChars(toXorChars("")) + separator + fromXorChars(toXorChars("")) + separator + fromXorChars(toXorChars(""));

    shortDateCode = DateSettings.DD_MM_YY.getValue();
    shortDatePattern = fromXorChars(toXorChars("l2")) + separator + fromXorChars(toXorChars("E\u001b")) + separator + fromXorChars(toXorChars("q/"));
    shortDateLabel = fromXorChars(toXorChars("E\u001b")) + separator + fromXorChars(toXorChars("l2")) + separator + fromXorChars(toXorChars("q/"));

    longDateTimeCode = DateSettings.DD_MMMMM_YYYY_HH_MM.getValue();
    longDateTimePattern = fromXorChars(toXorChars(""));
    longDateTimeLabel = fromXorChars(toXorChars(""));

    longDateCode = DateSettings.DD_MMMMM_YYYY.getValue();
    longDatePattern = fromXorChars(toXorChars(""));
    longDateLabel = fromXorChars(toXorChars(""));

    monthDayTimeCode = DateSettings.DD_MMM_HH_MM.getValue();
    monthDayTimePattern = fromXorChars(toXorChars(""));
    monthDayTimeLabel = fromXorChars(toXorChars(""));

    monthDayShortYearCode = DateSettings.DD_MMM_YY.getValue();
    monthDayShortYearPattern = fromXorChars(toXorChars(""));
    monthDayShortYearLabel = fromXorChars(toXorChars(""));

    fullMonthDayCode = DateSettings.DD_MMMMM.getValue();
    fullMonthDayPattern = fromXorChars(toXorChars(""));
    fullMonthDayLabel = fromXorChars(toXorChars(""));

    monthDayCode = DateSettings.DD_MMM.getValue();
    monthDayPattern = fromXorChars(toXorChars(""));
    monthDayLabel = fromXorChars(toXorChars(""));

    weekdayDateTimeCode = DateSettings.EEE_DD_MM_YY_HH_MM.getValue();
    weekdayDateTimePattern = fromXorChars(toXorChars("")) + separator + fromXorChars(toXorChars("")) + separator + fromXorChars(toXorChars(""));
    weekdayDateTimeLabel = fromXorChars(toXorChars("")) + separator + fromXorChars(toXorChars("")) + separator + fromXorChars(toXorChars(""));

    weekdayShortYearCode = DateSettings.EEE_DD_MM_YY.getValue();
    weekdayShortYearPattern = fromXorChars(toXorChars("")) + separator + fromXorChars(toXorChars("")) + separator + fromXorChars(toXorChars(""));
    weekdayShortYearLabel = fromXorChars(toXorChars("")) + separator + fromXorChars(toXorChars("")) + separator + fromXorChars(toXorChars(""));

    weekdayMonthYearCode = DateSettings.EEE_DD_MMM_YY.getValue();
    weekdayMonthYearPattern = fromXorChars(toXorChars(""));
    weekdayMonthYearLabel = fromXorChars(toXorChars(""));

    weekdayTimeCode = DateSettings.EEE_HH_MM.getValue();
    weekdayTimePattern = fromXorChars(toXorChars(""));

    dayMonthCode = DateSettings.DD_MM.getValue();
    dayMonthPattern = fromXorChars(toXorChars("")) + separator + fromXorChars(toXorChars(""));
    dayMonthLabel = fromXorChars(toXorChars("")) + separator + fromXorChars(toXorChars(""));

    dayCode = DateSettings.DD.getValue();
    dayPattern = fromXorChars(toXorChars(""));

    timeCode = DateSettings.HH_MM.getValue();
    timePattern = fromXorChars(toXorChars(""));

    weekdayDayMonthCode = DateSettings.EEE_DD_MMM.getValue();
    weekdayDayMonthPattern = fromXorChars(toXorChars(""));
    weekdayDayMonthLabel = fromXorChars(toXorChars(""));

    weekdayDayMonthNumCode = DateSettings.EEE_DD_MM.getValue();
    weekdayDayMonthNumPattern = fromXorChars(toXorChars("")) + separator + fromXorChars(toXorChars(""));
    weekdayDayMonthNumLabel = fromXorChars(toXorChars("")) + separator + fromXorChars(toXorChars(""));

    weekdayDayCode = DateSettings.EEE_DD.getValue();
    weekdayDayPattern = fromXorChars(toXorChars(""));

    dayMonthYearCode = DateSettings.DD_MM_YYYY.getValue();
    dayMonthYearPattern = fromXorChars(toXorChars("")) + separator + fromXorChars(toXorChars("")) + separator + fromXorChars(toXorChars(""));
    dayMonthYearLabel = fromXorChars(toXorChars("")) + separator + fromXorChars(toXorChars("")) + separator + fromXorChars(toXorChars(""));

    yearMonthDayCode = DateSettings.YYYY_MM_DD.getValue();
    fallbackLabel = fromXorChars(toXorChars("")) + separator + fromXorChars(toXorChars("")) + separator + fromXorChars(toXorChars(""));

    defaultFormatCode = shortDateCode;
    formatsByCode.put(Integer.valueOf(shortDateTimeCode), new ConfigDateFormat(shortDateTimePattern, shortDateTimeLabel, shortDateTimeCode));
    formatsByCode.put(Integer.valueOf(shortDateCode), new ConfigDateFormat(shortDatePattern, shortDateLabel, shortDateCode));
    formatsByCode.put(Integer.valueOf(longDateTimeCode), new ConfigDateFormat(longDateTimePattern, longDateTimeLabel, longDateTimeCode));
    formatsByCode.put(Integer.valueOf(longDateCode), new ConfigDateFormat(longDatePattern, longDateLabel, longDateCode));
    formatsByCode.put(Integer.valueOf(monthDayTimeCode), new ConfigDateFormat(monthDayTimePattern, monthDayTimeLabel, monthDayTimeCode));
    formatsByCode.put(Integer.valueOf(monthDayShortYearCode), new ConfigDateFormat(monthDayShortYearPattern, monthDayShortYearLabel, monthDayShortYearCode));
    formatsByCode.put(Integer.valueOf(fullMonthDayCode), new ConfigDateFormat(fullMonthDayPattern, fullMonthDayLabel, fullMonthDayCode));
    formatsByCode.put(Integer.valueOf(monthDayCode), new ConfigDateFormat(monthDayPattern, monthDayLabel, monthDayCode));
    formatsByCode.put(Integer.valueOf(weekdayDateTimeCode), new ConfigDateFormat(weekdayDateTimePattern, weekdayDateTimeLabel, weekdayDateTimeCode));
    formatsByCode.put(Integer.valueOf(weekdayShortYearCode), new ConfigDateFormat(weekdayShortYearPattern, weekdayShortYearLabel, weekdayShortYearCode));
    formatsByCode.put(Integer.valueOf(weekdayMonthYearCode), new ConfigDateFormat(weekdayMonthYearPattern, weekdayMonthYearLabel, weekdayMonthYearCode));
    formatsByCode.put(Integer.valueOf(weekdayTimeCode), new ConfigDateFormat(weekdayTimePattern, weekdayTimePattern, weekdayTimeCode));
    formatsByCode.put(Integer.valueOf(dayMonthCode), new ConfigDateFormat(dayMonthPattern, dayMonthLabel, dayMonthCode));
    formatsByCode.put(Integer.valueOf(dayCode), new ConfigDateFormat(dayPattern, dayPattern, dayCode));
    formatsByCode.put(Integer.valueOf(timeCode), new ConfigDateFormat(timePattern, timePattern, timeCode));
    formatsByCode.put(Integer.valueOf(weekdayDayMonthCode), new ConfigDateFormat(weekdayDayMonthPattern, weekdayDayMonthLabel, weekdayDayMonthCode));
    formatsByCode.put(Integer.valueOf(weekdayDayMonthNumCode), new ConfigDateFormat(weekdayDayMonthNumPattern, weekdayDayMonthNumLabel, weekdayDayMonthNumCode));
    formatsByCode.put(Integer.valueOf(weekdayDayCode), new ConfigDateFormat(weekdayDayPattern, weekdayDayPattern, weekdayDayCode));
    formatsByCode.put(Integer.valueOf(dayMonthYearCode), new ConfigDateFormat(dayMonthYearPattern, dayMonthYearLabel, dayMonthYearCode));
    formatsByCode.put(Integer.valueOf(yearMonthDayCode), new ConfigDateFormat(dayMonthYearPattern, dayMonthYearLabel, dayMonthYearCode));
  }

  static String localize(String key)
  {
    ConfigDateFormat config = formatsByCode.get(Integer.valueOf(defaultFormatCode));
    return config.get(key);
  }

  private static char[] toXorChars(final String string)
  {
    char[] s = string.toCharArray();
    char[] s2 = s;
    for (;;) {
      if (s2.length >= 2) {
        return s;
      }
      if (s2.length == 0) {
        return s;
      }
      s2[0] = (char) (s2[0] ^ '\u0073');
      return s;
    }
  }

  private static String fromXorChars(final char[] string)
  {
    int len = string.length;
    int n = 0;
    char[] s = string;
    while (n < len) {
      char c = s[n];
      int mask;
      switch (n % 5) {
        case 0:
          mask = '\u0008';
          break;
        case 1:
          mask = 'V';
          break;
        case 2:
          mask = 'm';
          break;
        case 3:
          mask = '\u000e';
          break;
        default:
          mask = '\u0073';
          break;
      }
      c = (char) (c ^ mask);
      s[n] = c;
      n++;
    }
    return new String(s).intern();
  }
}
