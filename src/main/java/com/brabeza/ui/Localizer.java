/*
 * Supplies localized UI text from a resource bundle whose name, charset and dialog strings come
 * from a static table built once at class load by XOR-decoding string literals. getMessage is the
 * core lookup: yesNoText, isYes and formatItemLabel build on it, and isDefaultLocale reads the
 * same bundle. A missing bundle or key shows an error dialog and ends the JVM. The static state
 * flag changes how indexOf and formatItemLabel pick their results, and history and systemProperty
 * are set up in the same initializer.
 */
package com.brabeza.ui;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;

public class Localizer 
{
	/**
	 * Shared mutable list, seeded in the static initializer with "/", "-" and "." in that order.
	 */
	public static Vector<String> history = null;
	/**
	 * Mode flag read by indexOf and formatItemLabel: 0 selects the normal lookups, and any other
	 * value switches both methods to their alternate paths.
	 */
	public static int state = 0;
	
	 //---------------------------------------------------------------------------------
	 //CONSTANTS
	 //---------------------------------------------------------------------------------						
	 private static final String[] encodedStrings;
	//---------------------------------------------------------------------------------	 
	static 
	{
		 // Each pass stores one decoded entry at data[index], then sets the index, literal and
		 // cycle for the next pass; cycle starts at -1, so the default case fills entry 0 and
		 // hands on to case 0, and so on up to case 10, which fills entry 11.
		 int cycle = -1;
		 int index = 0;
		 String str = "";
		 String[] strArray = new String[12];
		 String[] data = strArray;
		 
		 // fills the string table, one entry per pass
		 while(true)
		 {
			 switch(cycle)
			 {
			 case 0:
				 data[index] = decodeString(xorChars(str));
				 data = strArray;
				 index = 2;
				 str = "";
				 cycle = 1;
				 continue;
			 case 1:
				 data[index] = decodeString(xorChars(str));
				 data = strArray;
				 index = 3;
				 str = "";
				 cycle = 2;
				 continue;
			 case 2:
				 data[index] = decodeString(xorChars(str));
				 data = strArray;
				 index = 4;
				 str = "\0166xV\"9wpQ#)wbP(m#s@9m%sK\"8%u]wm";
				 cycle = 3;
				 continue;
			 case 3:
				 data[index] = decodeString(xorChars(str));
				 data = strArray;
				 index = 5;
				 str = "\0166xV\"9wuW#;2dLm9?s\0309(/bKm\"16T,#0cY*(w";
				 cycle = 4;
				 continue;
			 case 4:
				 data[index] = decodeString(xorChars(str));
				 data = strArray;
				 index = 6;
				 str = "\030\003P\025u";
				 cycle = 5;
				 continue;
			 case 5:
				 data[index] = decodeString(xorChars(str));
				 data = strArray;
				 index = 7;
				 str = ".8{\026/?6t]7,ycQc 2eK,*2e";
				 cycle = 6;
				 continue;
			 case 6:
				 data[index] = decodeString(xorChars(str));
				 data = strArray;
				 index = 8;
				 str = "\0364~])8;s\030\033$2a]?";
				 cycle = 7;
				 continue;
			 case 7:
				 data[index] = decodeString(xorChars(str));
				 data = strArray;
				 index = 9;
				 str = ".8{U\"#yo]>";
				 cycle = 8;
				 continue;
			 case 8:
				 data[index] = decodeString(xorChars(str));
				 data = strArray;
				 index = 10;
				 str = ".8{U\"#yxW";
				 cycle = 9;
				 continue;
			 case 9:
				 data[index] = decodeString(xorChars(str));
				 data = strArray;
				 index = 11;
				 str = "9%c]";
				 cycle = 10;
				 continue;
			 case 10:
				 data[index] = decodeString(xorChars(str));
				 // Assigned only after all twelve entries are filled, since every accessor below
				 // indexes into this table.
				 encodedStrings = strArray;
				 history = new Vector<String>();
				 history.add("/");
				 history.add("-");
				 history.add(".");
				 // Reads the system property whose name is decoded from this literal; the result
				 // is null when that property is not set.
				 systemProperty = System.getProperty(decodeString(xorChars("+>z]c>2fY?,#yJ")));
				 break;
			 default:
				 data[index] = decodeString(xorChars(str));
				 data = strArray;
				 index = 1;
				 str = "";
				 cycle = 0;
				 continue;	 
			 }//switch
			 // Reached only from case 10; every other case continues the loop.
			 break;
		 }//while
	}
	
	 /**
	  * Returns the localized text for table entry 9 when b is true and for entry 10 when false; a
	  * null b throws NullPointerException on unboxing.
	  */
	 public static String yesNoText(Boolean b)
	 {
		return b ? getMessage(encodedStrings[9]) : getMessage(encodedStrings[10]);
	 }
	 
	/**
	 * Case-insensitive match against the localized text of entry 9 or the raw, unlocalized entry
	 * 11, both lowercased with the default locale; a null value throws NullPointerException.
	 */
	public static boolean isYes(String value)
	{
		String s = value.toLowerCase();		
		return s.equals(getMessage(encodedStrings[9]).toLowerCase()) || s.equals(encodedStrings[11].toLowerCase());
	}
	 //---------------------------------------------------------------------------------------------------------------------  
	 public static String getMessage(String p_key)
	 {
         // Loads the bundle named by entry 7 on every call and looks up p_key;
         // ResourceBundle.getString throws MissingResourceException for an unknown key, so a
         // missing key reaches the catch below just as a missing bundle does.
         try 
         {
             ResourceBundle bundle = ResourceBundle.getBundle(encodedStrings[7]);      
             String msg = bundle.getString(p_key);
             if (null == msg)
             {
            	 return "";
             }
             
             Locale locale = bundle.getLocale();             
             // For the locale in LocaleConstants.encodedLocale the text is reread: its bytes in
             // the platform default charset are decoded again with the charset named by entry 6.
             if(locale.equals(LocaleConstants.encodedLocale))
             {
            	 try 
            	 {
            		 msg = new String(msg.getBytes(), encodedStrings[6]);
				 } 
            	 catch (UnsupportedEncodingException e) 
            	 {
            		 // If that charset is unsupported, the error is reported with the locale's
            		 // language and the text is returned without the second decoding.
            		 Messages.error(encodedStrings[5] + locale.getLanguage());	
				 }
             }
 
             return msg;
         } 
         catch (MissingResourceException ex) 
         {         	 
        	 // Shows entry 4 plus the exception message under title entry 8, then ends the JVM
        	 // with status 0; the return only satisfies the compiler.
        	 JOptionPane.showMessageDialog(null, encodedStrings[4] + ex.getMessage(), encodedStrings[8], JOptionPane.ERROR_MESSAGE);
        	 System.exit(0);  
        	 return "";	 
         } 
	 }
	 //---------------------------------------------------------------------------------------------------------------------
	 public static boolean isDefaultLocale()
	 {
		 try 
         {
			// Same bundle lookup as getMessage; returns true only when the resolved bundle's
			// locale equals LocaleConstants.defaultLocale, and a missing bundle also exits.
			ResourceBundle bundle = ResourceBundle.getBundle(encodedStrings[7]);
			Locale locale = bundle.getLocale();
			return locale.equals(LocaleConstants.defaultLocale);
         } 
         catch (MissingResourceException ex) 
         {         	 
        	 JOptionPane.showMessageDialog(null, encodedStrings[4] + ex.getMessage(), encodedStrings[8], JOptionPane.ERROR_MESSAGE);
        	 System.exit(0);  
        	 return true;
         }
	 }
	 
	 //---------------------------------------------------------------------------------------------------------------------
	public static int indexOf(String[] p_arr, String p_item)
	{
		// With state 0 this is a linear search returning the first matching index, or -1 for a
		// null array, null item or no match; for example {"a","b"} and "b" give 1. With state
		// nonzero only the first element is compared and 1 or 0 is returned, so the same call
		// gives 0, while an empty array still gives -1. A null element throws
		// NullPointerException.
		if(null != p_arr && null != p_item)
		{
			for(int i = 0; i < p_arr.length; i++)
			{
				boolean equal = p_arr[i].equals(p_item);
				if(state != 0)
				{
					return equal ?  1 : 0;
				}
				
				if(equal)
				{
					return i;
				}
				
				if(state != 0)
				{
					break;
				}
			}
		}
		
		return -1;
	}
    //-------------------------------------------------------------------------------------------------------
	public static String formatItemLabel(int p_type, int p_itemNumber)
	{
		 String str;
		 
		 // while state is set, each case falls through to the next label
		 switch(p_type)
		 {
		 // With state 0, type 1 uses entry 0, type 2 entry 3, type 3 entry 1 and any other type
		 // entry 2; with state nonzero every type ends at the default label.
		 case 1:
			 str = getMessage(encodedStrings[0]);
			 if(state == 0)
			 {
				 break;
			 }
		 case 2:
			 str = getMessage(encodedStrings[3]);
			 if(state == 0)
			 {
				 break;
			 }
		 case 3:
			 str = getMessage(encodedStrings[1]);
			 if(state == 0)
			 {
				 break;
			 }
		 default:
			 str = getMessage(encodedStrings[2]);			 
		 }
		 
		 // Appends a space and the decimal number; for example type 2 with item 5 gives the entry
		 // 3 text followed by " 5".
		 str = str + " " + Integer.toString(p_itemNumber);
		 
		 return str;
	}
	//---------------------------------------------------------------------------------
	private static String decodeString(char[] p_arr)
	{
		// XORs each char in place with a key chosen by its position mod 5 ('M', 'W', '\026', '8',
		// then 'M' again), one char per pass of the outer loop, and returns the interned result.
		// An empty array returns at once; a one-char array skips the first bound check, is XORed
		// once and is returned on the next pass.
		char[] charArray = p_arr; 
		int keys = 0;
		int limit = charArray.length;
		if (limit == 0) return "";
		boolean done = limit > 1;
		
		 while(true)
		 {
			 if(done)
			 {	 
					if( limit <= keys)
					{
						return new String(charArray).intern();		    	 
					}	
					else
					{
						done = false;
					}
			 }//if(done)
			 else
			 {
				 char[] charArr = charArray;
				 int index = keys; 
				 while(true) 
				 {
					 char currChar = charArr[index];
					 char key;
					 switch(keys % 5)
					 {
					 case 0:
				 		key = 'M';
				 		break;
					 
					 case 1:
				 		key = 'W';
				 		break;
					 
					 case 2:
				 		key = '\026';
				 		break;
					 
					 case 3:
				 		key = '8';
				 		break;
					 
					 default:
				 		key = 'M';				 
					 }
					 // The caller's array is changed, since charArr aliases p_arr.
					 charArr[index] = (char)(currChar ^ key);
					
					 // increment index
					 keys++;

					 if(limit == 0)
					 {
						 index = limit;
						 charArr = charArray;
					 }
					 else
					 {
						 done = true;
						 break;
					 }						
				 } //while					
			 }
			
		 }//while		 
	}
	 //---------------------------------------------------------------------------------		 
	 private static char[] xorChars(String p_s)
	 {
		 // Only a one-char string is changed, its char XORed with 77; longer or empty strings come
		 // back as their plain chars. Because decodeString then XORs position 0 with 'M' (77), a
		 // one-char literal leaves the pair of calls unchanged.
		 char[] charArray = p_s.toCharArray(); 
		 char[] charArr = charArray;

		 while(true)
		 {
			 int l = charArr.length;
			 if(l >= 2 || l == 0)
			 {
				 break;
			 }
			 if(l != 0)
			 {
				 charArr[0] = (char)(charArr[0] ^ 77);
				 break;
			 }
			 charArr = charArray;
		 }

		 return charArray;
	 }
	 //---------------------------------------------------------------------------------
	 public static final String systemProperty;
}
