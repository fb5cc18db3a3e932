package com.brabeza.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DateRangeDialog
  extends JDialog
  implements ActionListener
{
  private static DateRangeDialog instance;
  private static JTextField startField;
  private static JTextField endField;
  private static SimpleDateFormat dateFormat;
  private static final String cancelText;
  private static final String okText;
  private static final String invalidStartMessage;
  private static final String invalidRangeMessage;
  private static int result;
  private static final String[] texts;
  
  static
  {
    String[] arrayOfString1 = { "`\u0004cX$WE\u007fS*GEy^.\u0003\u0000cB.Q\u0000i\u0016/B\u0011h", "G\u0004yS9B\u000bjSeP\u0011lD?", "p\nxB#", "A", "G\u0004yS9B\u000bjSeF\u000bi", "`\u0000cB.Q", "\u0003M", "`\u0004cX$WE\u007fS*GEy^.\u0003\u0000cB.Q\u0000i\u0016/B\u0011h", "G\u0004yS9B\u000bjSeW\u000cyZ." };
    String[] arrayOfString2 = new String[9];
    for (int k = 0; k < arrayOfString2.length; k++) {
      arrayOfString2[k] = decodeString(decodeChars(arrayOfString1[k]));
    }
    texts = arrayOfString2;
    instance = null;
    cancelText = Localizer.getMessage(decodeString(decodeChars("G\u0004yS9B\u000bjSe@\u0004cU.O")));
    okText = Localizer.getMessage(decodeString(decodeChars("G\u0004yS9B\u000bjSeL\u000e")));
    invalidStartMessage = Localizer.getMessage(decodeString(decodeChars("G\u0004yS9B\u000bjSeJ\u000b{W'J\u0001#R*W\u0000")));
    invalidRangeMessage = Localizer.getMessage(decodeString(decodeChars("G\u0004yS9B\u000bjSeJ\u000b{W'J\u0001#Y9G\u0000\u007f")));
    result = 2;
  }
  
  public DateRangeDialog(Frame paramFrame)
  {
    super(paramFrame, Localizer.getMessage(texts[8]), true);
    buildLayout();
  }
  
  public static void show(Component paramComponent)
  {
    Frame localFrame = JOptionPane.getFrameForComponent(paramComponent);
    if (instance == null) {
      instance = new DateRangeDialog(localFrame);
    }
    instance.setLocationRelativeTo(localFrame);
    result = 2;
    instance.setModal(true);
    instance.setVisible(true);
  }
  
  public void buildLayout()
  {
    boolean bool = FilterToolBar.bypassFlag;
    
    JPanel localJPanel1 = new JPanel();
    localJPanel1.setLayout(new BoxLayout(localJPanel1, 2));
    localJPanel1.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 20));
    localJPanel1.add(Box.createHorizontalGlue());
    JButton localJButton1 = createButton(okText);
    JButton localJButton2 = createButton(cancelText);
    localJPanel1.add(localJButton1);
    localJPanel1.add(Box.createRigidArea(new Dimension(10, 0)));
    localJPanel1.add(localJButton2);
    
    dateFormat = DateFormats.getShortFormat();
    String str = dateFormat.toPattern().toUpperCase();
    JLabel localJLabel1 = new JLabel(Localizer.getMessage(texts[1]) + texts[6] + str + texts[3]);
    JLabel localJLabel2 = new JLabel(Localizer.getMessage(texts[4]) + texts[6] + str + texts[3]);
    
    Font localFont = new Font(localJLabel1.getFont().getName(), 0, localJLabel1.getFont().getSize() + 2);
    localJLabel1.setFont(localFont);
    localJLabel2.setFont(localFont);
    
    FormPanel localFormPanel1 = new FormPanel(new Dimension(235, 60), 1, 5);
    FormPanel localFormPanel2 = new FormPanel(new Dimension(210, 20), 0);
    FormPanel localFormPanel3 = new FormPanel(new Dimension(210, 20), 0);
    
    startField = new JTextField(10);
    startField.setMaximumSize(new Dimension(60, 18));
    endField = new JTextField(10);
    endField.setMaximumSize(new Dimension(60, 18));
    
    localFormPanel2.add(localJLabel1);
    localFormPanel2.addComponent(Box.createHorizontalGlue());
    localFormPanel2.add(startField);
    localFormPanel3.add(localJLabel2);
    localFormPanel3.addComponent(Box.createHorizontalGlue());
    localFormPanel3.add(endField);
    
    localFormPanel1.addComponent(localFormPanel2);
    localFormPanel1.addComponent(Box.createRigidArea(new Dimension(0, 10)));
    localFormPanel1.addComponent(localFormPanel3);
    
    getContentPane().add(localFormPanel1, texts[5]);
    getContentPane().add(localJPanel1, texts[2]);
    setSize(240, 140);
    setResizable(false);
    
    getRootPane().setDefaultButton(localJButton1);
    if (MainWindow.debug) {
      FilterToolBar.bypassFlag = (!bool);
    }
  }
  
  private JButton createButton(String paramString)
  {
    JButton localJButton = new JButton(paramString);
    localJButton.setActionCommand(paramString);
    localJButton.addActionListener(this);
    return localJButton;
  }
  
  @Override
  public void actionPerformed(ActionEvent paramActionEvent)
  {
    String str = paramActionEvent.getActionCommand();
    if (str.equals(cancelText))
    {
      result = 2;
      setVisible(false);
      if (!FilterToolBar.bypassFlag) {
        return;
      }
    }
    if ((str.equals(okText)) && 
      (isValidDate(startField.getText())) && (isValidDate(endField.getText())) && 
      (isOrdered(startField.getText(), endField.getText())))
    {
      result = 1;
      setVisible(false);
    }
  }
  
  private boolean isValidDate(String paramString)
  {
    dateFormat.setLenient(false);
    try
    {
      dateFormat.parse(paramString);
    }
    catch (ParseException localParseException)
    {
      Messages.showWarning(invalidStartMessage);
      endField.setText("");
      startField.setText("");
      return false;
    }
    return true;
  }
  
  public boolean isOrdered(String paramString1, String paramString2)
  {
    try
    {
      Date localDate1 = dateFormat.parse(paramString1);
      Date localDate2 = dateFormat.parse(paramString2);
      if (localDate1.compareTo(localDate2) > 0)
      {
        Messages.showWarning(invalidRangeMessage);
        
        endField.setText("");
        startField.setText("");
        return false;
      }
    }
    catch (Exception localException) {}
    return true;
  }
  
  public static Date getStartDate()
  {
    try
    {
      return dateFormat.parse(startField.getText());
    }
    catch (ParseException localParseException)
    {
      localParseException.printStackTrace();
      Messages.error(texts[7]);
    }
    return null;
  }
  
  public static Date getEndDate()
  {
    try
    {
      return dateFormat.parse(endField.getText());
    }
    catch (ParseException localParseException)
    {
      localParseException.printStackTrace();
      Messages.error(texts[0]);
    }
    return null;
  }
  
  public static int getResult()
  {
    return result;
  }
  
  private static char[] decodeChars(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    int length;
    if (arrayOfChar.length == 0) {
      return arrayOfChar;
    }
    do
    {
      length = arrayOfChar.length;
      if (length >= 2) {
        return arrayOfChar;
      }
    } while (length == 0);
    arrayOfChar[0] = ((char)(arrayOfChar[0] ^ 0x4B));
    return arrayOfChar;
  }
  
  private static String decodeString(char[] paramArrayOfChar)
  {
    int j = 0;
    if (paramArrayOfChar.length == 0) {
      return "";
    }
    do
    {
      int i;
      switch (j % 5)
      {
      case 0: 
        i = 35;
        break;
      case 1: 
        i = 101;
        break;
      case 2: 
        i = 13;
        break;
      case 3: 
        i = 54;
        break;
      default: 
        i = 75;
      }
      paramArrayOfChar[j] = ((char)(paramArrayOfChar[j] ^ i));
      j++;
    } while (j < paramArrayOfChar.length);
    return new String(paramArrayOfChar).intern();
  }
}
