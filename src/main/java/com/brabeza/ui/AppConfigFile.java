/*
 * Serves named application settings from a properties file, filling in built-in defaults for
 * settings the file lacks. getValue is the entry point. It rejects names outside a fixed set of
 * keys, loads the file once on first use into one shared Properties object, and stores a default
 * from defaultFor for any key still missing. resolvePath and getBaseDir build the file location
 * from system properties and table entries, and loadFile can first move a file from a fixed table
 * path into that location. Every key, default and path fragment comes from a string table that the
 * static initializer builds with an XOR pass when the class loads.
 */
package com.brabeza.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

public class AppConfigFile {
  /**
   * Stays null until the first lookup of a known key, then holds the loaded file plus any defaults
   * added since; every later call shares it.
   */
  private static Properties properties = null;
  private static boolean enabled = false;

  /**
   * Name and suffix for the fallback file that resolvePath tries when the primary file does not
   * exist; both are set in the static initializer.
   */
  private static String profileName, fileExtension;

  /**
   * Read from a system property in the static initializer and used between every directory segment
   * that resolvePath and getBaseDir build.
   */
  public static final String fileSeparator;
  public static final String[] defaultKeys;
  public static final String versionTag;
  public static final String baseUrl;
  public static final String fallbackUrl;

  /**
   * The default returned for the key at stringTable[53]; Integer.toString(0) gives "0".
   */
  public static final String defaultValue = Integer.toString(0);

  private static final Vector<Setting> entries = new Vector<Setting>();
  private static final Map<String, Vector<Setting>> entriesByKey = new HashMap<String, Vector<Setting>>();

  public static boolean active = false;

  /**
   * Holds 82 entries: indices 0 to 54 are the accepted keys, and the higher indices hold message
   * parts, default values and path fragments.
   */
  private static final String[] stringTable;

  /**
   * Never throws on a bad key: any exception from lookup is reported through Messages.error
   * together with the key, and the caller gets an empty string. For a null key, isKnownKey throws
   * a NullPointerException, so the same path runs and the message ends in "null".
   */
  public static String getValue(String key) {
    String value;
    try {
      value = lookup(key);
    } catch (Exception exception) {
      // The message is a localized table entry, then a separator entry, then the offending key.
      Messages.error(Localizer.getMessage(stringTable[56]) + stringTable[55] + key);
      value = "";
    }
    return value;
  }

  /**
   * The key is checked before the file is loaded, so unknown keys never trigger a load. Throws
   * with a localized message ending in the key.
   */
  private static String lookup(String key) throws Exception {
    if (isKnownKey(key)) {
      if (properties == null) {
        // The field is assigned before loadFile runs, so a failed load leaves an empty but
        // non-null Properties, and the file is not read again on later calls.
        properties = new Properties();
        try {
          loadFile();
        } catch (IOException e) {
          // no stored configuration yet
        }
      }

      // The default is written into properties, so later lookups of the same key read it back
      // without calling defaultFor again.
      if (!properties.containsKey(key))
        putDefault(key);

      return properties.getProperty(key);
    } else {
      StringBuffer sb = new StringBuffer(Localizer.getMessage(stringTable[80]));
      sb.append(key);
      throw new Exception(sb.toString());
    }
  }

  /**
   * Accepts a key only if it equals one of the table entries at indices 0 through 54. Each of
   * those 55 indices appears exactly once in the chain below. Comparison is exact and
   * case-sensitive.
   */
  private static boolean isKnownKey(String key) {
    return (key.equals(stringTable[40])
            || key.equals(stringTable[15])
            || key.equals(stringTable[39])
            || key.equals(stringTable[53])
            || key.equals(stringTable[5])
            || key.equals(stringTable[44])
            || key.equals(stringTable[9])
            || key.equals(stringTable[25])
            || key.equals(stringTable[33])
            || key.equals(stringTable[49])
            || key.equals(stringTable[3])
            || key.equals(stringTable[54])
            || key.equals(stringTable[11])
            || key.equals(stringTable[31])
            || key.equals(stringTable[18])
            || key.equals(stringTable[34])
            || key.equals(stringTable[29])
            || key.equals(stringTable[0])
            || key.equals(stringTable[32])
            || key.equals(stringTable[6])
            || key.equals(stringTable[24])
            || key.equals(stringTable[51])
            || key.equals(stringTable[1])
            || key.equals(stringTable[13])
            || key.equals(stringTable[12])
            || key.equals(stringTable[42])
            || key.equals(stringTable[38])
            || key.equals(stringTable[27])
            || key.equals(stringTable[10])
            || key.equals(stringTable[35])
            || key.equals(stringTable[22])
            || key.equals(stringTable[17])
            || key.equals(stringTable[23])
            || key.equals(stringTable[28])
            || key.equals(stringTable[4])
            || key.equals(stringTable[20])
            || key.equals(stringTable[45])
            || key.equals(stringTable[30])
            || key.equals(stringTable[16])
            || key.equals(stringTable[52])
            || key.equals(stringTable[14])
            || key.equals(stringTable[37])
            || key.equals(stringTable[46])
            || key.equals(stringTable[47])
            || key.equals(stringTable[41])
            || key.equals(stringTable[21])
            || key.equals(stringTable[43])
            || key.equals(stringTable[50])
            || key.equals(stringTable[48])
            || key.equals(stringTable[8])
            || key.equals(stringTable[26])
            || key.equals(stringTable[7])
            || key.equals(stringTable[36])
            || key.equals(stringTable[2])
            || key.equals(stringTable[19]));
  }

  /**
   * Returns the built-in value for a key by testing it against table entries in order; the first
   * match wins. Any key with no branch here, including known keys such as stringTable[1], [13],
   * [12] and [42], gets an empty string from the final return. Several keys share a value: for
   * example, [28], [20] and [30] all return stringTable[75].
   */
  public static String defaultFor(String key) {
    if (key.equals(stringTable[5]) || key.equals(stringTable[11])) return "";
    if (key.equals(stringTable[43])) return stringTable[74];
    if (key.equals(stringTable[7])) return "";
    if (key.equals(stringTable[53])) return defaultValue;
    // The key at [9] gets table entry [79] as it stands, while the key at [44] below gets the same
    // entry passed through TextUtils.localize.
    if (key.equals(stringTable[9])) return stringTable[79];
    if (key.equals(stringTable[44])) return TextUtils.localize(stringTable[79]);
    if (key.equals(stringTable[31]) || key.equals(stringTable[32])
            || key.equals(stringTable[36]) || key.equals(stringTable[2]))
      return "";
    if (key.equals(stringTable[18])) return stringTable[62];
    // These three defaults are fields filled from Localizer.getMessage when the class loads, not
    // table entries.
    if (key.equals(stringTable[0])) return baseUrl;
    if (key.equals(stringTable[24])) return fallbackUrl;
    if (key.equals(stringTable[34]) || key.equals(stringTable[29])) return "";
    if (key.equals(stringTable[51])) return versionTag;
    if (key.equals(stringTable[28])) return stringTable[75];
    if (key.equals(stringTable[4])) return stringTable[78];
    if (key.equals(stringTable[20])) return stringTable[75];
    if (key.equals(stringTable[45])) return stringTable[78];
    if (key.equals(stringTable[30])) return stringTable[75];
    if (key.equals(stringTable[16])) return stringTable[78];
    if (key.equals(stringTable[38])) return stringTable[63];
    if (key.equals(stringTable[27])) return stringTable[73];
    if (key.equals(stringTable[10])) return stringTable[71];
    if (key.equals(stringTable[35])) return stringTable[71];
    if (key.equals(stringTable[22])) return stringTable[70];
    if (key.equals(stringTable[17])) return stringTable[65];
    if (key.equals(stringTable[23])) return "";
    if (key.equals(stringTable[52])) return stringTable[64];
    if (key.equals(stringTable[14])) return stringTable[67];
    if (key.equals(stringTable[37])) return stringTable[77];
    if (key.equals(stringTable[46])) return stringTable[76];
    if (key.equals(stringTable[47])) return stringTable[66];
    if (key.equals(stringTable[41])) return stringTable[68];
    if (key.equals(stringTable[6])) return "";
    if (key.equals(stringTable[21])) return "";
    if (key.equals(stringTable[48])) return stringTable[72];
    if (key.equals(stringTable[19])) return stringTable[69];
    return "";
  }

  /**
   * Requires properties to be non-null, since it writes into it directly; within this class it is
   * only called from lookup after the lazy creation.
   */
  static void putDefault(String key) {
    properties.setProperty(key, defaultFor(key));
  }

  private static void loadFile() throws IOException {
    // resolvePath(true) returns "" when neither the primary nor the fallback file exists. In that
    // case the primary path is used, so the load target is always a concrete path.
    String path = resolvePath(true);
    if (path.equals("")) path = resolvePath(false);
    File file = new File(path);
    // When the target is absent, a file at the table path [81] is moved onto it if present. The
    // boolean from renameTo is ignored, so a failed move just leaves the target missing.
    if (!file.exists()) {
      File oldFile = new File(stringTable[81]);
      if (oldFile.exists()) oldFile.renameTo(file);
    }
    // If the target still does not exist, the FileNotFoundException raised here is an IOException,
    // which lookup swallows. try-with-resources closes the stream even when load throws.
    try (FileInputStream in = new FileInputStream(path)) {
      properties.load(in);
    }
  }

  /**
   * Removes only the plain space character; tabs and other whitespace stay. For example, "a b c"
   * becomes "abc".
   */
  private static String stripSpaces(String text) {
    StringBuffer result = new StringBuffer();
    int length = text.length();
    for (int i = 0; i < length; ++i) {
      char c = text.charAt(i);
      if (c != ' ') {
        result.append(c);
      }
    }
    return result.toString();
  }

  /**
   * Builds base directory + space-free name + fileExtension. With optional false, that path is
   * returned whether or not it exists. With optional true, a missing primary file leads to the
   * fallback in the default directory, named from profileName; the fallback's path is returned
   * only if that file exists, otherwise "".
   */
  public static String resolvePath(boolean optional) {
    String name = stringTable[57];
    try {
      // If reading the system property throws, name keeps the table value [57] set just above.
      name = System.getProperty(stringTable[58]);
    } catch (Exception ignored) {
    }
    String result = getBaseDir();
    String defaultPath = stringTable[59] + fileSeparator;
    // The default directory is used only when the base directory string comes back empty.
    if (result.equals("")) result = defaultPath;
    name = result + stripSpaces(name) + fileExtension;
    File file = new File(name);
    if (optional && !file.exists()) {
      file = new File(defaultPath + profileName + fileExtension);
      if (!file.exists()) {
        return "";
      }
      return file.getPath();
    }
    return name;
  }

  /**
   * Joins a system property value, the separator, table entry [60] and a trailing separator, so
   * callers can append a file name directly.
   */
  public static String getBaseDir() {
    return System.getProperty(stringTable[61]) + fileSeparator + stringTable[60] + fileSeparator;
  }

  /**
   * Alters the text only when it is exactly one character long, XORing that character with 0x52;
   * strings of any other length pass through unchanged. decryptString then XORs position 0 with 44
   * (0x2C), so a single character ends up XORed with 0x52 ^ 0x2C = 0x7E overall.
   */
  private static char[] decryptChars(String text) {
    char[] chars = text.toCharArray();
    if (chars.length == 1) {
      chars[0] ^= 0x52;
    }
    return chars;
  }

  /**
   * XORs each character with a key picked by its position modulo 5, cycling through 44, 79, 71, 6,
   * 82. For example, index 7 gives 7 % 5 = 2, so key 71. Because XOR undoes itself, a second pass
   * with the same keys restores the input. The array passed in is changed in place.
   */
  private static String decryptString(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 44;
          break;
        case 1:
          key = 79;
          break;
        case 2:
          key = 71;
          break;
        case 3:
          key = 6;
          break;
        default:
          key = 82;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    // Interning makes equal results share one String instance; lookups still compare with equals.
    return new String(chars).intern();
  }

  static {
    // decodes the string table used for setting keys, defaults and paths
    String[] strings = new String[82];
    String s = "";
    // Starting at -1 sends the first pass to the default branch, which fills strings[0] and sets i
    // to 0.
    int i = -1;
    decoding:
    while (true) {
      // Each pass decodes the current s before the switch picks the slot, so the value stored on a
      // pass comes from the s set by the previous pass.
      String decoded = decryptString(decryptChars(s));
      // Case k stores into strings[k + 1] and advances i to k + 1, so the slots fill in order from
      // 0 to 81 over 82 passes.
      switch (i) {
        case 0:
          strings[1] = decoded;
          s = "";
          i = 1;
          break;
        case 1:
          strings[2] = decoded;
          s = "";
          i = 2;
          break;
        case 2:
          strings[3] = decoded;
          s = "";
          i = 3;
          break;
        case 3:
          strings[4] = decoded;
          s = "";
          i = 4;
          break;
        case 4:
          strings[5] = decoded;
          s = "";
          i = 5;
          break;
        case 5:
          strings[6] = decoded;
          s = "";
          i = 6;
          break;
        case 6:
          strings[7] = decoded;
          s = "";
          i = 7;
          break;
        case 7:
          strings[8] = decoded;
          s = "";
          i = 8;
          break;
        case 8:
          strings[9] = decoded;
          s = "";
          i = 9;
          break;
        case 9:
          strings[10] = decoded;
          s = "";
          i = 10;
          break;
        case 10:
          strings[11] = decoded;
          s = "";
          i = 11;
          break;
        case 11:
          strings[12] = decoded;
          s = "";
          i = 12;
          break;
        case 12:
          strings[13] = decoded;
          s = "";
          i = 13;
          break;
        case 13:
          strings[14] = decoded;
          s = "";
          i = 14;
          break;
        case 14:
          strings[15] = decoded;
          s = "";
          i = 15;
          break;
        case 15:
          strings[16] = decoded;
          s = "";
          i = 16;
          break;
        case 16:
          strings[17] = decoded;
          s = "";
          i = 17;
          break;
        case 17:
          strings[18] = decoded;
          s = "";
          i = 18;
          break;
        case 18:
          strings[19] = decoded;
          s = "";
          i = 19;
          break;
        case 19:
          strings[20] = decoded;
          s = "";
          i = 20;
          break;
        case 20:
          strings[21] = decoded;
          s = "";
          i = 21;
          break;
        case 21:
          strings[22] = decoded;
          s = "";
          i = 22;
          break;
        case 22:
          strings[23] = decoded;
          s = "";
          i = 23;
          break;
        case 23:
          strings[24] = decoded;
          s = "";
          i = 24;
          break;
        case 24:
          strings[25] = decoded;
          s = "";
          i = 25;
          break;
        case 25:
          strings[26] = decoded;
          s = "";
          i = 26;
          break;
        case 26:
          strings[27] = decoded;
          s = "";
          i = 27;
          break;
        case 27:
          strings[28] = decoded;
          s = "";
          i = 28;
          break;
        case 28:
          strings[29] = decoded;
          s = "";
          i = 29;
          break;
        case 29:
          strings[30] = decoded;
          s = "";
          i = 30;
          break;
        case 30:
          strings[31] = decoded;
          s = "";
          i = 31;
          break;
        case 31:
          strings[32] = decoded;
          s = "";
          i = 32;
          break;
        case 32:
          strings[33] = decoded;
          s = "";
          i = 33;
          break;
        case 33:
          strings[34] = decoded;
          s = "";
          i = 34;
          break;
        case 34:
          strings[35] = decoded;
          s = "";
          i = 35;
          break;
        case 35:
          strings[36] = decoded;
          s = "";
          i = 36;
          break;
        case 36:
          strings[37] = decoded;
          s = "";
          i = 37;
          break;
        case 37:
          strings[38] = decoded;
          s = "";
          i = 38;
          break;
        case 38:
          strings[39] = decoded;
          s = "";
          i = 39;
          break;
        case 39:
          strings[40] = decoded;
          s = "";
          i = 40;
          break;
        case 40:
          strings[41] = decoded;
          s = "";
          i = 41;
          break;
        case 41:
          strings[42] = decoded;
          s = "";
          i = 42;
          break;
        case 42:
          strings[43] = decoded;
          s = "";
          i = 43;
          break;
        case 43:
          strings[44] = decoded;
          s = "";
          i = 44;
          break;
        case 44:
          strings[45] = decoded;
          s = "";
          i = 45;
          break;
        case 45:
          strings[46] = decoded;
          s = "";
          i = 46;
          break;
        case 46:
          strings[47] = decoded;
          s = "";
          i = 47;
          break;
        case 47:
          strings[48] = decoded;
          s = "";
          i = 48;
          break;
        case 48:
          strings[49] = decoded;
          s = "";
          i = 49;
          break;
        case 49:
          strings[50] = decoded;
          s = "";
          i = 50;
          break;
        case 50:
          strings[51] = decoded;
          s = "";
          i = 51;
          break;
        case 51:
          strings[52] = decoded;
          s = "";
          i = 52;
          break;
        case 52:
          strings[53] = decoded;
          s = "";
          i = 53;
          break;
        case 53:
          strings[54] = decoded;
          s = "";
          i = 54;
          break;
        case 54:
          strings[55] = decoded;
          s = "";
          i = 55;
          break;
        case 55:
          strings[56] = decoded;
          s = "";
          i = 56;
          break;
        case 56:
          strings[57] = decoded;
          s = "";
          i = 57;
          break;
        case 57:
          strings[58] = decoded;
          s = "";
          i = 58;
          break;
        case 58:
          strings[59] = decoded;
          s = "";
          i = 59;
          break;
        case 59:
          strings[60] = decoded;
          s = "";
          i = 60;
          break;
        case 60:
          strings[61] = decoded;
          s = "";
          i = 61;
          break;
        case 61:
          strings[62] = decoded;
          s = "";
          i = 62;
          break;
        case 62:
          strings[63] = decoded;
          s = "";
          i = 63;
          break;
        case 63:
          strings[64] = decoded;
          s = "";
          i = 64;
          break;
        case 64:
          strings[65] = decoded;
          s = "";
          i = 65;
          break;
        case 65:
          strings[66] = decoded;
          s = "";
          i = 66;
          break;
        case 66:
          strings[67] = decoded;
          s = "";
          i = 67;
          break;
        case 67:
          strings[68] = decoded;
          s = "";
          i = 68;
          break;
        case 68:
          strings[69] = decoded;
          s = "";
          i = 69;
          break;
        case 69:
          strings[70] = decoded;
          s = "";
          i = 70;
          break;
        case 70:
          strings[71] = decoded;
          s = "";
          i = 71;
          break;
        case 71:
          strings[72] = decoded;
          s = "";
          i = 72;
          break;
        case 72:
          strings[73] = decoded;
          s = "";
          i = 73;
          break;
        case 73:
          strings[74] = decoded;
          s = "";
          i = 74;
          break;
        case 74:
          strings[75] = decoded;
          s = "";
          i = 75;
          break;
        case 75:
          strings[76] = decoded;
          s = "";
          i = 76;
          break;
        case 76:
          strings[77] = decoded;
          s = "";
          i = 77;
          break;
        case 77:
          strings[78] = decoded;
          s = "";
          i = 78;
          break;
        case 78:
          strings[79] = decoded;
          s = "";
          i = 79;
          break;
        case 79:
          strings[80] = decoded;
          s = "";
          i = 80;
          break;
        case 80:
          strings[81] = decoded;
          // Slot 81 is the last one, so the loop is left here instead of advancing i.
          break decoding;
        default:
          strings[0] = decoded;
          s = "";
          i = 0;
          break;
      }
    }
    // Assigned only after every slot is filled; the methods above index into it as soon as the
    // class is initialized.
    stringTable = strings;

    profileName = decryptString(decryptChars(""));
    fileExtension = decryptString(decryptChars(""));
    // The separator is read from a system property whose name is decoded here.
    fileSeparator = System.getProperty(decryptString(decryptChars("")));
    // These four keys are all accepted by isKnownKey, and defaultFor has no branch for them, so
    // each defaults to an empty string.
    defaultKeys = new String[]{strings[1], strings[13], strings[12], strings[42]};
    // These three values pass through Localizer.getMessage once when the class loads and are
    // returned later by defaultFor for the keys at [51], [0] and [24].
    versionTag = Localizer.getMessage(decryptString(decryptChars("")));
    baseUrl = Localizer.getMessage(decryptString(decryptChars("")));
    fallbackUrl = Localizer.getMessage(decryptString(decryptChars("")));
  }

}
