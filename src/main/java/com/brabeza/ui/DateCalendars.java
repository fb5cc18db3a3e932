/*
 * Holds a start and an end Calendar that share one TimeZone, which the constructor looks up from
 * an id built once in the static initializer. resetStart and resetEnd each replace their own field
 * with a fresh Calendar for the current moment in that zone.
 */
package com.brabeza.ui;

import java.util.Calendar;
import java.util.TimeZone;

public class DateCalendars
{
  /**
   * Both calendars stay null until resetStart or resetEnd is called.
   */
  Calendar startCalendar;
  Calendar endCalendar;
  TimeZone timeZone;
  private static final String zoneId;
  
  static
  {
    // decode the obfuscated time zone id
    char[] arrayOfChar = "\u0017\u0018F".toCharArray();
    int i = 0;
    do
    {
      int c;
      switch (i % 5)
      {
      case 0: 
        c = 80;
        break;
      case 1: 
        c = 85;
        break;
      case 2: 
        c = 18;
        break;
      case 3: 
        c = 93;
        break;
      default: 
        c = 52;
      }
      // Each char is XORed with the key value for its index modulo 5, so the key repeats every
      // five chars.
      arrayOfChar[i] = ((char)(arrayOfChar[i] ^ c));
      i++;
    } while (i < arrayOfChar.length);
    zoneId = new String(arrayOfChar).intern();
  }
  
  public DateCalendars()
  {
    // TimeZone.getTimeZone falls back to GMT when the id is not recognised.
    timeZone = TimeZone.getTimeZone(zoneId);
  }
  
  public void resetStart()
  {
    startCalendar = Calendar.getInstance(timeZone);
  }
  
  public void resetEnd()
  {
    endCalendar = Calendar.getInstance(timeZone);
  }
}
