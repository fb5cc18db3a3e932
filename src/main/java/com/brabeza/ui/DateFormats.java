package com.brabeza.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import com.brabeza.DateOrder;
import com.brabeza.DateSettings;

public class DateFormats {
    private static HashMap<Integer, ProfileInfo> formatMap = null;
    private static String separator = null;
    public static final int dmyHmKey = DateSettings.DD_MM_YY_HH_MM.getValue();
    public static String dmyHmFormat = null;
    public static String mdyHmFormat = null;

    public static final int dmyKey = DateSettings.DD_MM_YY.getValue();
    public static String dmyFormat = null;
    public static String mdyFormat = null;

    public static final int dMMMMmYyHmKey = DateSettings.DD_MMMMM_YYYY_HH_MM.getValue();
    public static String dMMMMmYyHmFormat = null;
    public static String dMMMMmYyHmAltFormat = null;

    public static final int dMMMMmYyKey = DateSettings.DD_MMMMM_YYYY.getValue();
    public static String dMMMMmYyFormat = null;
    public static String dMMMMmYyAltFormat = null;

    public static final int dMmmHmKey = DateSettings.DD_MMM_HH_MM.getValue();
    public static String dMmmHmFormat = null;
    public static String dMmmHmAltFormat = null;

    public static final int dMmmYyKey = DateSettings.DD_MMM_YY.getValue();
    public static String dMmmYyFormat = null;
    public static String dMmmYyAltFormat = null;

    public static final int dMMMMKey = DateSettings.DD_MMMMM.getValue();
    public static String dMMMMFormat = null;
    public static String dMMMMAltFormat = null;

    public static final int dMmmKey = DateSettings.DD_MMM.getValue();
    public static String dMmmFormat = null;
    public static String dMmmAltFormat = null;

    public static final int eeeDmyHmKey = DateSettings.EEE_DD_MM_YY_HH_MM.getValue() ;
    public static String eeeDmyHmFormat = null;
    public static String eeeDmyHmAltFormat = null;

    public static final int eeeDmyKey = DateSettings.EEE_DD_MM_YY.getValue();
    public static String eeeDmyFormat = null;
    public static String eeeDmyAltFormat = null;

    public static final int eeeDmyMmmKey = DateSettings.EEE_DD_MMM_YY.getValue();
    public static String eeeDmyMmmFormat = null;
    public static String eeeDmyMmmAltFormat = null;

    public static final int eeeHmKey = DateSettings.EEE_HH_MM.getValue();
    public static String eeeHmFormat = null;

    public static final int dmKey = DateSettings.DD_MM.getValue();
    public static String dmFormat = null;
    public static String dmAltFormat = null;

    public static final int dKey = DateSettings.DD.getValue();
    public static String dFormat = null;

    public static final int hmKey = DateSettings.HH_MM.getValue();
    public static String hmFormat = null;

    public static final int eeeDmmKey = DateSettings.EEE_DD_MMM.getValue();
    public static String eeeDmmFormat = null;
    public static String eeeDmmAltFormat = null;

    public static final int eeeDmKey = DateSettings.EEE_DD_MM.getValue();
    public static String eeeDmFormat = null;
    public static String eeeDmAltFormat = null;

    public static final int eeeDKey = DateSettings.EEE_DD.getValue();
    public static String eeeDFormat = null;

    public static final int dmyYyyyKey = DateSettings.DD_MM_YYYY.getValue();
    public static String dmyYyyyFormat = null;
    public static String dmyYyyyAltFormat = null;

    public static final int ymdKey = DateSettings.YYYY_MM_DD.getValue();
    public static String ymdFormat = null;

    private static final int defaultFormatKey = dmyKey;
	private static final String[] labels = { /* 0 */ decode(prepare("0\u0016`"))
									, /* 1 */ decode(prepare("9\u001f`"))
									, /* 2 */ decode(prepare("\u0004+"))
									, /* 3 */ decode(prepare("\u0004+\u0019=BG?T"))
									, /* 4 */ decode(prepare("8\u0017|UG0"))
									, /* 5 */ decode(prepare("\u00196"))
									, /* 6 */ decode(prepare("8\u0017|Un\u0019"))
									, /* 7 */ decode(prepare("0\u001f"))
									, /* 8 */ decode(prepare("\u0004+@\u000c"))
									, /* 9 */ decode(prepare("$\u001f}"))
										};

    static {
        formatMap = new HashMap<Integer, ProfileInfo>();
    	separator = Settings.getDateSetting().getValue();

	    dmyHmFormat = labels[5] + separator + labels[7] + separator + labels[3];
	    mdyHmFormat = labels[7] + separator + labels[5] + separator + labels[3];
        formatMap.put(dmyHmKey, new ProfileInfo(dmyHmFormat, mdyHmFormat, dmyHmKey));

        dmyFormat = labels[5] + separator + labels[7] + separator + labels[2];
        mdyFormat = labels[7] + separator + labels[5] + separator + labels[2];
        formatMap.put(dmyKey, new ProfileInfo(dmyFormat, mdyFormat, dmyKey));

        dMMMMmYyHmFormat = decode(prepare("\u00196\u00198G0\u001f\u0019\u000cs\u0004+\u0019=BG?T"));
        dMMMMmYyHmAltFormat = decode(prepare("0\u001ft8*\u00196\u0019\u000cs\u0004+\u0019=BG?T"));
        formatMap.put(dMMMMmYyHmKey, new ProfileInfo(dMMMMmYyHmFormat, dMMMMmYyHmAltFormat, dMMMMmYyHmKey));

        dMMMMmYyFormat = decode(prepare("\u00196\u00198G0\u001f\u0019\u000cs\u0004+"));
        dMMMMmYyAltFormat = decode(prepare("0\u001ft8*\u00196\u0019\u000cs\u0004+"));
        formatMap.put(dMMMMmYyKey, new ProfileInfo(dMMMMmYyFormat, dMMMMmYyAltFormat, dMMMMmYyKey));

        dMmmHmFormat = decode(prepare("\u00196\u00198G0rq=0\u0010?"));
        dMmmHmAltFormat = decode(prepare("0\u001ftUn\u0019rq=0\u0010?"));
        formatMap.put(dMmmHmKey, new ProfileInfo(dMmmHmFormat, dMmmHmAltFormat, dMmmHmKey));

        dMmmYyFormat = decode(prepare("\u00196\u00198G0r\u001eRs\u0004"));
        dMmmYyAltFormat = decode(prepare("0\u001ftUn\u0019r\u001eRs\u0004"));
        formatMap.put(dMmmYyKey, new ProfileInfo(dMmmYyFormat, dMmmYyAltFormat, dMmmYyKey));

        dMMMMFormat = decode(prepare("\u00196\u00198G0\u001f"));
        dMMMMAltFormat = decode(prepare("0\u001ft8*\u00196"));
        formatMap.put(dMMMMKey, new ProfileInfo(dMMMMFormat, dMMMMAltFormat, dMMMMKey));

        dMmmFormat = decode(prepare("\u00196\u00198G0"));
        dMmmAltFormat = decode(prepare("0\u001ftUn\u0019"));
        formatMap.put(dMmmKey, new ProfileInfo(dMmmFormat, dMmmAltFormat, dMmmKey));

        eeeDmyHmFormat = labels[6] + separator + labels[7] + separator + labels[3];
        eeeDmyHmAltFormat = labels[4] + separator + labels[5] + separator + labels[3];
        formatMap.put(eeeDmyHmKey, new ProfileInfo(eeeDmyHmFormat, eeeDmyHmAltFormat, eeeDmyHmKey));

        eeeDmyFormat = labels[6] + separator + labels[7] + separator + labels[2];
        eeeDmyAltFormat = labels[4] + separator + labels[5] + separator + labels[2];
        formatMap.put(eeeDmyKey, new ProfileInfo(eeeDmyFormat, eeeDmyAltFormat, eeeDmyKey));

        eeeDmyMmmFormat = decode(prepare("8\u0017|Un\u0019rt8G]u\u001e\u000cs"));
        eeeDmyMmmAltFormat = decode(prepare("8\u0017|UG0\u001f\u0019\u0011n]u\u001e\u000cs"));
        formatMap.put(eeeDmyMmmKey, new ProfileInfo(eeeDmyMmmFormat, eeeDmyMmmAltFormat, eeeDmyMmmKey));

        eeeHmFormat = decode(prepare("8\u0017|UB5hT\u0018"));
        formatMap.put(eeeHmKey, new ProfileInfo(eeeHmFormat, eeeHmFormat, eeeHmKey));

        dmFormat = labels[5] + separator + labels[7];
        dmAltFormat = labels[7] + separator + labels[5];
        formatMap.put(dmKey, new ProfileInfo(dmFormat, dmAltFormat, dmKey));

        dFormat = labels[5];
        formatMap.put(dKey, new ProfileInfo(dFormat, dFormat, dKey));

        hmFormat = decode(prepare("5\u001a\u0003\u0018g"));
        formatMap.put(hmKey, new ProfileInfo(hmFormat, hmFormat, hmKey));

        eeeDmmFormat = decode(prepare("8\u0017|Un\u0019rt8G"));
        eeeDmmAltFormat = decode(prepare("8\u0017|UG0\u001f\u0019\u0011n"));
        formatMap.put(eeeDmmKey, new ProfileInfo(eeeDmmFormat, eeeDmmAltFormat, eeeDmmKey));

        eeeDmFormat = labels[6] + separator + labels[7];
        eeeDmAltFormat = labels[4] + separator + labels[5];
        formatMap.put(eeeDmKey, new ProfileInfo(eeeDmFormat, eeeDmAltFormat, eeeDmKey));

        eeeDFormat = labels[6];
        formatMap.put(eeeDKey, new ProfileInfo(eeeDFormat, eeeDFormat, eeeDKey));

        dmyYyyyFormat = labels[5] + separator + labels[7] + separator + labels[8];
        dmyYyyyAltFormat = labels[7] + separator + labels[5] + separator + labels[8];
        formatMap.put(dmyYyyyKey, new ProfileInfo(dmyYyyyFormat, dmyYyyyAltFormat, dmyYyyyKey));

        ymdFormat = labels[8] + separator + labels[7] + separator + labels[5];
        formatMap.put(ymdKey, new ProfileInfo(ymdFormat, ymdFormat, ymdKey));
    }
    
    static void initFormats() {

        separator = Settings.getDateSetting().getValue();

	    dmyHmFormat = labels[5] + separator + labels[7] + separator + labels[3];
	    mdyHmFormat = labels[7] + separator + labels[5] + separator + labels[3];
        formatMap.put(dmyHmKey, new ProfileInfo(dmyHmFormat, mdyHmFormat, dmyHmKey));

        dmyFormat = labels[5] + separator + labels[7] + separator + labels[2];
        mdyFormat = labels[7] + separator + labels[5] + separator + labels[2];
        formatMap.put(dmyKey, new ProfileInfo(dmyFormat, mdyFormat, dmyKey));

        eeeDmyHmFormat = labels[6] + separator + labels[7] + separator + labels[3];
        eeeDmyHmAltFormat = labels[4] + separator + labels[5] + separator + labels[3];
        formatMap.put(eeeDmyHmKey, new ProfileInfo(eeeDmyHmFormat, eeeDmyHmAltFormat, eeeDmyHmKey));

        eeeDmyFormat = labels[6] + separator + labels[7] + separator + labels[2];
        eeeDmyAltFormat = labels[4] + separator + labels[5] + separator + labels[2];
        formatMap.put(eeeDmyKey, new ProfileInfo(eeeDmyFormat, eeeDmyAltFormat, eeeDmyKey));

        dmFormat = labels[5] + separator + labels[7];
        dmAltFormat = labels[7] + separator + labels[5];
        formatMap.put(dmKey, new ProfileInfo(dmFormat, dmAltFormat, dmKey));

        eeeDmFormat = labels[6] + separator + labels[7];
        eeeDmAltFormat = labels[4] + separator + labels[5];
        formatMap.put(eeeDmKey, new ProfileInfo(eeeDmFormat, eeeDmAltFormat, eeeDmKey));

        dmyYyyyFormat = labels[5] + separator + labels[7] + separator + labels[8];
        dmyYyyyAltFormat = labels[7] + separator + labels[5] + separator + labels[8];
        formatMap.put(dmyYyyyKey, new ProfileInfo(dmyYyyyFormat, dmyYyyyAltFormat, dmyYyyyKey));

        ymdFormat = labels[8] + separator + labels[7] + separator + labels[5];
        formatMap.put(ymdKey, new ProfileInfo(ymdFormat, ymdFormat, ymdKey));

         if (MainWindow.debug) StoredProperty.dirty = !StoredProperty.dirty;
    }    

    static String formatFor(int key, String ds) {
    	ProfileInfo profileinfo;
    	if (null != (profileinfo = formatMap.get(key))) {
    		return profileinfo.getValue(ds);
    	}
        return dmyFormat;
    }

    static Vector<String> formatAll(Date date, String ds) {
    	
    	 boolean flag = StoredProperty.dirty;
    	initFormats();
        Vector<String> vector = new Vector<String>();
    	for (ProfileInfo profileinfo : formatMap.values()) {
			if (flag) break;
			vector.add(formatWith(date, profileinfo, ds));
			if (flag) break;
		}
		return vector;
    }
    
    /** @return the format codes, in the order of the formats that formatAll gives. */
    static Vector<Integer> formatCodes() {
        return new Vector<Integer>(formatMap.keySet());
    }

    private static String formatWith(Date date, ProfileInfo profileinfo, String s1) {
        SimpleDateFormat simpledateformat = new SimpleDateFormat(profileinfo.getValue(s1));
        return simpledateformat.format(date);
    }

    static int detectFormatIndex() {

    	boolean flag = StoredProperty.dirty;

    	String format = Settings.getPatternSetting().getValue();
    	for (ProfileInfo profileinfo : formatMap.values()) {
	        boolean flag2 = format.equals(profileinfo.getValue(labels[9])) && profileinfo.getCode() == ymdKey;
			if (flag) return flag2 ? 1 : 0;
			if (flag2 || format.equals(profileinfo.getValue(labels[1])) || format.equals(profileinfo.getValue(labels[0]))) {
				return profileinfo.getCode();
			}
			if (flag) break;
		}
		return -1;
    }

    static String getPatternFor(String format) {
    	return formatMap.get(defaultFormatKey).getValue(format);
    }

    public static String formatCurrentDate(Date date) {
        String pattern = Settings.getPatternSetting().getValue();
        SimpleDateFormat simpledateformat = new SimpleDateFormat(pattern);
        return simpledateformat.format(date);
    }

    public static String formatShortDate(Date date) {
        String pattern = Settings.getShortPatternSetting().getValue();
        SimpleDateFormat simpledateformat = new SimpleDateFormat(formatFor(dmyKey, pattern));
        return simpledateformat.format(date);
    }

    public static String formatDayMonth(Date date) {
        String s = Settings.getShortPatternSetting().getValue();
        SimpleDateFormat sdf = new SimpleDateFormat(formatFor(dmKey, s));
        return sdf.format(date);
    }

    public static SimpleDateFormat getShortFormat() {
        String s = Settings.getShortPatternSetting().getValue();
        return new SimpleDateFormat(formatFor(dmyKey, s));
    }

    public static String formatDefault(Date date) {
    	return getShortFormat().format(date);
    }

    public static DateOrder orderOf(String s) {
        if (s.equals(labels[1])) return DateOrder.DMY;
        else if (s.equals(labels[0])) return DateOrder.MDY;
        else return DateOrder.YMD;
    }

    // First step of string decoding: a single-character string gets its character pre-masked.
    private static char[] prepare(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0xa;
        }
        return chars;
    }

    // Second step of string decoding: XOR with a five-byte key.
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 125;
                    break;
                case 1:
                    key = 82;
                    break;
                case 2:
                    key = 57;
                    break;
                case 3:
                    key = 117;
                    break;
                default:
                    key = 10;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
