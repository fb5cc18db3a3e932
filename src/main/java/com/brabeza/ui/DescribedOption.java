package com.brabeza.ui;

public class DescribedOption
  extends ExtensionFileFilter
{
  private static final String[] texts;
  
  static
  {
    // decode the obfuscated literals
    String[] arrayOfString1 = { "$n`\u0005", "l\u007fa\u000ctl\u007fa\u001d?x8h\u0011*edy" };
    String[] arrayOfString2 = new String[2];
    for (int j = 0; j < arrayOfString2.length; j++)
    {
      char[] arrayOfChar = arrayOfString1[j].toCharArray();
      int n = 0;
      do
      {
        int c;
        switch (n % 5)
        {
        case 0: 
          c = 10;
          break;
        case 1: 
          c = 22;
          break;
        case 2: 
          c = 13;
          break;
        case 3: 
          c = 105;
          break;
        default: 
          c = 90;
        }
        arrayOfChar[n] = ((char)(arrayOfChar[n] ^ c));
        n++;
      } while (n < arrayOfChar.length);
      arrayOfString2[j] = new String(arrayOfChar).intern();
    }
    texts = arrayOfString2;
  }
  
  public DescribedOption()
  {
    extensions = new String[] { texts[0] };
  }
  
  @Override
  public String getDescription()
  {
    return Localizer.getMessage(texts[1]);
  }
}
