package com.brabeza.ui;

public class BarLabels
{
  private String title = null;

  private String author = null;

  private String publisher = null;

  private String year = null;

  private String edition = null;
  
  private static final String[] strings; 
  
  public BarLabels()
  {
  }

  public String getTitle()
  {
    return title;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public String getAuthor()
  {
    return author;
  }

  public void setAuthor(String author)
  {
    this.author = author;
  }

  public String getPublisher()
  {
    return publisher;
  }

  public void setPublisher(String publisher)
  {
    this.publisher = publisher;
  }

  public String getYear()
  {
    return year;
  }

  public void setYear(String year)
  {
    this.year = year;
  }

  public String getEdition()
  {
    return edition;
  }

  public void setEdition(String edition)
  {
    this.edition = edition;
  }

  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    
    buf.append( strings[4] + title );
    buf.append( strings[2] + author );
    buf.append( strings[3] + publisher );
    buf.append( strings[0] + year );
    buf.append( strings[1] + edition );
    return buf.toString();
  }
  
  // the string table is stored XOR-encoded and decoded once at class load
  static
  {
    String[] encoded = { "tPo5\u000b,\u001f`g", "tPd4\u000c1\u0014hg", "tP\u007f3\u00180\u00040", "tPy5\u000fe", "4\u0015k.B" };
    String[] decoded = new String[encoded.length];
    for (int index = 0; index < encoded.length; index++)
    {
      char[] chars = encoded[index].toCharArray();
      int pos = 0;
      do
      {
        int key;
        switch (pos % 5)
        {
        case 0:
          key = 88;
          break;
        case 1:
          key = 112;
          break;
        case 2:
          key = 13;
          break;
        case 3:
          key = 90;
          break;
        default:
          key = 127;
          break;
        }
        chars[pos] = (char) (chars[pos] ^ key);
        pos++;
      }
      while (pos < chars.length);
      decoded[index] = new String(chars).intern();
    }
    strings = decoded;
  }
}
