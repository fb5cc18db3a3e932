package com.brabeza.ui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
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

/**
 * Date picker dialog.
 */

public class DatePickerDialog extends JDialog implements ActionListener {
  private static final String[] decodedStrings = new String[]{
          decode(toXorChars("")), decode(toXorChars("\u0005 :5d")), decode(toXorChars("\u0015*!5i$")), decode(toXorChars("2.;$|?,$$~x) 3a7;")),
          decode(toXorChars("lo")), decode(toXorChars("\u0015*!5i$"))
  };

  private static DatePickerDialog instance = null;

  private static final String cancelCommand = Localizer.getMessage(decode(toXorChars("2.;$|?,$$~x,./o3#")));
  private static final String okCommand = Localizer.getMessage(decode(toXorChars("2.;$|?,$$~x $")));
  public static int result = 2;
  private static final String errorMessage = Localizer.getMessage(decode(toXorChars("2.;$|?,$$~x&!7m:&+")));

  private JPanel panel;
  private static JTextField dateField;
  private JLabel messageLabel;
  private JLabel hintLabel;
  private static SimpleDateFormat dateFormat;

  public DatePickerDialog() throws HeadlessException {
    super(MainWindow.instance);
    setModal(true);
    setResizable(false);
    initComponents();

    getContentPane().add(panel, decodedStrings[5]);
    pack();
    setSize((int) getSize().getWidth() + 25, (int) getSize().getHeight());
    setDefaultCloseOperation(HIDE_ON_CLOSE);
  }

  private void initComponents() {
    panel = new JPanel();

    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

    messageLabel = new JLabel();
    messageLabel.setAlignmentX(0f);
    panel.add(messageLabel);

    panel.add(Box.createVerticalStrut(5));

    dateField = new JTextField();
    panel.add(dateField);
    dateField.setAlignmentX(0f);

    panel.add(Box.createVerticalStrut(5));

    hintLabel = new JLabel(decodedStrings[0]);

    Font font = hintLabel.getFont();
    Font fontItalic = new Font(font.getName(), Font.ITALIC, font.getSize());
    hintLabel.setFont(fontItalic);
    panel.add(hintLabel);
    panel.add(Box.createVerticalStrut(15));

    JButton cancelButton = ButtonFactory.createButton(cancelCommand, this);
    JButton okButton = ButtonFactory.createButton(okCommand, this);

    JPanel buttonPanel = new JPanel();

    buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
    buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));

    buttonPanel.add(Box.createHorizontalGlue());
    buttonPanel.add(okButton);
    buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
    buttonPanel.add(cancelButton);

    Container contentPane = getContentPane();
    contentPane.add(panel, decodedStrings[2]);
    contentPane.add(buttonPanel, decodedStrings[1]);
    getRootPane().setDefaultButton(okButton);
  }

  public static Date getDate() {
    Date result = null;
    String textValue = dateField.getText();

    if (textValue != null) {
      try {
        result = dateFormat.parse(textValue);
      } catch (ParseException ignore) {
      }
    }
    return result;
  }

  private void updateHint() {
    Calendar cal = Calendar.getInstance();
    cal.set(2007, 12, 30);
    hintLabel.setText(Localizer.getMessage(decodedStrings[3]) + decodedStrings[4] + dateFormat.format(cal.getTime()));
  }

  public void actionPerformed(ActionEvent actionEvent) {
    String actionCommand = actionEvent.getActionCommand();

    if (actionCommand.equals(cancelCommand)) {
      result = 2;
      if (!Flags.flowFlag) {
        setVisible(false);
        return;
      }
    }

    if (actionCommand.equals(okCommand)) {
      if (!isValidDate()) {
        JOptionPane.showMessageDialog(MainWindow.instance, errorMessage);
        return;
      }
      result = 1;
    }
    setVisible(false);
  }

  private boolean isValidDate() {
    try {
      dateFormat.parse(dateField.getText());
    } catch (Exception e) {
      return false;
    }
    return true;
  }

  public static void show(Date date, String title) {
    if (instance == null) instance = new DatePickerDialog();
    dateFormat = new SimpleDateFormat(Settings.getInstance().getDateFormat());
    instance.updateHint();
    instance.messageLabel.setText(title);
    dateField.setText(date == null ? "" : dateFormat.format(date));

    Frame frame = JOptionPane.getFrameForComponent(MainWindow.instance);
    instance.setLocationRelativeTo(frame);
    result = 2;
    instance.setVisible(true);
  }

  private static char[] toXorChars(String value) {
    char[] at = value.toCharArray();
    for (char[] tempArray = at; tempArray.length < 2; tempArray = at) {
      if (tempArray.length == 0) break;
      tempArray[0] ^= 0xc;
      break;
    }
    return at;
  }

  // Reverses the XOR obfuscation applied to the string constants.
  private static String decode(char[] str) {
    int charCount = str.length;
    boolean check = charCount != 1;
    for (int i = 0; ; i++) {
      if (check) if (charCount <= i) return (new String(str)).intern();
      char c = str[i];
      char cAsInt = c;
      switch (i % 5) {
        case 0:
          c = 'V';
          break;
        case 1:
          c = 'O';
          break;
        case 2:
          c = 'O';
          break;
        case 3:
          c = 'A';
          break;
        default:
          c = 12;
          break;
      }
      str[i] = (char) (cAsInt ^ c);
      check = true;
    }
  }
}
