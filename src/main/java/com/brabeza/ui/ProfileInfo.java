/*
 * Holds two patterns and a numeric code, and answers lookups by key. One decoded key returns the
 * day-first pattern, the other returns the month-first pattern, and any other key returns a
 * fallback string. That fallback is built once, when the class loads, from three decoded parts
 * joined by the DateFormatSettings separator.
 */
package com.brabeza.ui;

public class ProfileInfo
{
  private String dayFirstPattern = "";
  private String monthFirstPattern = "";
  private static final String fallback;
  private int code = 0;
  private static final String[] keys;
  
  ProfileInfo(String dayFirstPattern, String monthFirstPattern, int code)
  {
    this.dayFirstPattern = dayFirstPattern;
    this.monthFirstPattern = monthFirstPattern;
    this.code = code;
  }
  
  String getValue(String key)
  {
    // Calling equals on the argument means a null key throws NullPointerException instead of
    // reaching the fallback.
    if (key.equals(keys[1])) {
      return dayFirstPattern;
    }
    if (key.equals(keys[0])) {
      return monthFirstPattern;
    }
    return fallback;
  }
  
  int getCode()
  {
    return code;
  }
  
  // Single-character constants carry an extra XOR on their first char.
  private static char[] toXorChars(String str)
  {
    char[] arr = str.toCharArray();
    int length;
    do {
      length = arr.length;
      if (length >= 2) {
        return arr;
      }
    } while (length == 0);
    // Only a one-character constant gets this extra XOR with 0xE before the rolling decode; longer
    // arrays return unchanged.
    arr[0] ^= 0xE;
    return arr;
  }
  
  // Reverses the rolling XOR applied to the string constants.
  private static String decodeString(char[] paramArrayOfChar)
  {
    int length = paramArrayOfChar.length;
    int i = 0;
    do {
      int key;
      // The key repeats every five positions, so index 5 reuses the key of index 0.
      switch (i % 5)
      {
      case 0:
        key = 41;
        break;
      case 1:
        key = 26;
        break;
      case 2:
        key = 34;
        break;
      case 3:
        key = 71;
        break;
      default:
        key = 14;
        break;
      }
      paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ key));
      i++;
    } while (i < length);
    return new String(paramArrayOfChar).intern();
  }

  
  static
  {
    String[] arr = new String[2];
    arr[0] = decodeString(toXorChars("d^{"));
    arr[1] = decodeString(toXorChars("mW{"));
    keys = arr;
    StringBuilder builder = new StringBuilder();
    // The separator is read only here, so later changes to DateFormatSettings leave the cached
    // fallback as it was.
    builder.append(decodeString(toXorChars("Pc[>"))).append(DateFormatSettings.getInstance().getSeparator());
    builder.append(decodeString(toXorChars("dW"))).append(DateFormatSettings.getInstance().getSeparator());
    fallback = builder.append(decodeString(toXorChars("M~"))).toString();
  }
}
