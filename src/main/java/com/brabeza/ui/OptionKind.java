package com.brabeza.ui;

public class OptionKind extends Flags
{
  public static final String[] lookupStrings;
  public static int counter;
  
  static
  {
    // decode the obfuscated literals and localize them
    String[] arrayOfString1 = { "l>e\u001fKl8s\u0003\u0010}4z\u0005Spu\u007f\u0014", "l>e\u001fKl8s\u0003\u0010}4z\u0005Spux\u0011S{", "l>e\u001fKl8s\u0003\u0010}4z\u0005Spub\u0009N{", "l>e\u001fKl8s\u0003\u0010}4z\u0005Spu\u007f\u001eWj2w\u001cM", "l>e\u001fKl8s\u0003\u0010}4z\u0005Spuq\u0002Qk+", "l>e\u001fKl8s\u0003\u0010}4z\u0005Spue\u0004ZL:b\u0015", "l>e\u001fKl8s\u0003\u0010}4z\u0005Spuy\u0006JL:b\u0015", "l>e\u001fKl8s\u0003\u0010}4z\u0005Spuu\u001fMj\u000bs\u0002km>", "l>e\u001fKl8s\u0003\u0010}4z\u0005Spuw\u0013]l.s1J", "l>e\u001fKl8s\u0003\u0010}4z\u0005Spuu\u0011R{5r\u0011L" };
    String[] arrayOfString2 = new String[10];
    for (int i = 0; i < arrayOfString2.length; i++)
    {
      char[] arrayOfChar = arrayOfString1[i].toCharArray();
      int m = 0;
      do
      {
        int c;
        switch (m % 5)
        {
        case 0: 
          c = 30;
          break;
        case 1: 
          c = 91;
          break;
        case 2: 
          c = 22;
          break;
        case 3: 
          c = 112;
          break;
        default: 
          c = 62;
        }
        arrayOfChar[m] = ((char)(arrayOfChar[m] ^ c));
        m++;
      } while (m < arrayOfChar.length);
      arrayOfString2[i] = Localizer.getMessage(new String(arrayOfChar).intern());
    }
    lookupStrings = arrayOfString2;
  }
  
  public OptionKind(String paramString, int paramInt1, int paramInt2, int paramInt3)
  {
    super(paramString, paramInt1, paramInt2, paramInt3);
    switch (paramInt3)
    {
    case 1: 
      setValue(paramInt3, 4);
      break;
    default: 
      break;
    }
  }
  
  public static int lookupValue(int paramInt)
  {
    return Flags.getValue(lookupStrings[paramInt]);
  }
}
