/*
 * Returns one of two date-format strings chosen by tag, or a default for any other tag. The tag
 * constants and the default are built when the class loads, by passing literals through toXorChars
 * and then decode. The default also joins two lookups of the same AppConfigFile key.
 */
package com.brabeza.ui;

public class ConfigDateFormat {

  private String primary = "";
  private String secondary = "";
  private static final String[] tags = new String[]{
          decode(toXorChars(".q3")), decode(toXorChars("'x3"))
  };
  /**
   * This is evaluated once when the class loads, so later changes to the configured value are not
   * seen here.
   */
  private static final String defaultValue = decode(toXorChars("\023E\023W"))
          + AppConfigFile.getValue(decode(toXorChars("\016]\036K\012\017L\013\\8\036S\030")))
          + decode(toXorChars("'q"))
          + AppConfigFile.getValue(decode(toXorChars("\016]\036K\012\017L\013\\8\036S\030")))
          + decode(toXorChars("\016X"));
  private int flags = 0;

  ConfigDateFormat(String primary, String secondary, int flags) {
    this.primary = primary;
    this.secondary = secondary;
    this.flags = flags;
  }

  /**
   * The tag must be non-null, since equals is called on it.
   */
  String get(String tag) {
    if (tag.equals(tags[0])) return primary;
    if (tag.equals(tags[1])) return secondary;
    return defaultValue;
  }

  private static char[] toXorChars(String value) {
    char[] at = value.toCharArray();
    for (char[] tempArray = at; tempArray.length < 2; tempArray = at) {
      if (tempArray.length == 0) continue;
      tempArray[0] ^= 'Y';
      break;
    }
    return at;
  }

  // Reverses the XOR obfuscation applied to the string constants.
  private static String decode(char[] str) {
    int charCount = str.length;
    boolean check = charCount > 1;
    // Each char is XORed in place with a key picked by its index mod 5; for example, index 7 gives
    // 7 % 5 = 2 and key 'j'.
    for (int i = 0; ; i++) {
      if (check) if (charCount <= i) return (new String(str)).intern();
      char c = str[i];
      char cAsInt = c;
      switch (i % 5) {
        case 0:
          c = 'j';
          break;
        case 1:
          c = '<';
          break;
        case 2:
          c = 'j';
          break;
        case 3:
          c = '.';
          break;
        default:
          c = 'Y';
          break;
      }
      str[i] = (char) (cAsInt ^ c);
      check = true;
    }
  }
}
