package com.brabeza.ui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ValueDialog extends JDialog implements ActionListener {
    private static ValueDialog instance;
    public static int result;
    private static final String cancelText;
    private static final String okText;
    private static final String blankText;
    private static JPanel contentPanel;
    private static JComboBox valueCombo;
    private static JTextField customField;
    private static EntryTableModel model;
    private static String selectedValue;
    private static ActionTarget target;
    public static int column;
    private static final String[] strings;

    static {
        // Decodes the obfuscated string table.
        final String[] encoded = { "fU{\n/>@~\u000b&u", "SQy\u000b/b", "SQy\u000b/b", "fU{\n/>De\u0010'`@", "C[b\u000b\"", "`" };
        final String[] decoded = new String[6];
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = decodeString(toXorChars(encoded[i]));
        }
        strings = decoded;
        instance = null;
        result = 2;
        cancelText = Localizer.getMessage(decodeString(toXorChars("fU{\n/>Wv\u0011)uX")));
        okText = Localizer.getMessage(decodeString(toXorChars("fU{\n/>[|")));
        blankText = Localizer.getMessage(decodeString(toXorChars("fU{\n/>Wb\u000c>\u007fY")));
        contentPanel = null;
        valueCombo = null;
        customField = null;
        model = null;
        selectedValue = null;
        target = null;
        column = -1;
    }

    ValueDialog() {
        super(MainWindow.instance);
        final boolean debugMode = Flags.enabled;
        this.setModal(true);
        this.setResizable(false);
        this.buildLayout();
        this.getContentPane().add(ValueDialog.contentPanel, ValueDialog.strings[1]);
        this.pack();
        ValueDialog.target = new ActionTarget(this);
        this.setSize((int) this.getSize().getWidth() + 25, (int) this.getSize().getHeight());
        this.setDefaultCloseOperation(HIDE_ON_CLOSE);
        this.setTitle(Localizer.getMessage(ValueDialog.strings[0]));
        if (MainWindow.debug) {
            Flags.enabled = !debugMode;
        }
    }

    public static void show(final EntryTableModel model, final int column) {
        ValueDialog.model = model;
        ValueDialog.column = column;
        final Frame rootFrame = JOptionPane.getFrameForComponent(MainWindow.instance);
        if (ValueDialog.instance == null) {
            ValueDialog.instance = new ValueDialog();
        }
        populateValues();
        ValueDialog.result = 2;
        ValueDialog.selectedValue = null;
        ValueDialog.instance.setLocationRelativeTo(rootFrame);
        ValueDialog.instance.setVisible(true);
    }

    public void setVisible(final boolean b) {
        if (b) {
            ValueDialog.valueCombo.addActionListener(this);
            ValueDialog.customField.setEditable(false);
            ValueDialog.customField.setEnabled(false);
            ValueDialog.customField.setText("");
            if (Flags.enabled) {
                ValueDialog.valueCombo.removeActionListener(this);
            }
        } else {
            ValueDialog.valueCombo.removeActionListener(this);
        }
        super.setVisible(b);
    }

    private static void populateValues() {
        final boolean debugMode = Flags.enabled;
        final TreeSet ts = new TreeSet();
        ValueDialog.valueCombo.removeAllItems();
        ValueDialog.valueCombo.addItem("");
        ValueDialog.valueCombo.addItem(ValueDialog.blankText);
        int i = 0;
        while (i < ValueDialog.model.getEntryCount()) {
            final Object value = ValueDialog.model.getCellValue(i, ValueDialog.column);
            if (null != value) {
                String str = null;
                if (value instanceof Date) {
                    str = DateFormats.formatDefault((Date) value);
                    if (debugMode) {
                        str = value.toString();
                    }
                } else {
                    str = value.toString();
                }
                if (ts.add(str)) {
                    ValueDialog.valueCombo.addItem(str);
                }
            }
            ++i;
            if (debugMode) {
                break;
            }
        }
    }

    private void enableInput() {
        ValueDialog.customField.setEditable(true);
        ValueDialog.customField.setEnabled(true);
    }

    private void disableInput() {
        ValueDialog.customField.setEditable(false);
        ValueDialog.customField.setEnabled(false);
    }

    private void buildLayout() {
        ValueDialog.selectedValue = null;
        final JButton cancelButton = this.createButton(ValueDialog.cancelText);
        final JButton okButton = this.createButton(ValueDialog.okText);
        ValueDialog.valueCombo = new JComboBox();
        ValueDialog.contentPanel = new JPanel();
        ValueDialog.customField = new JTextField();
        ValueDialog.customField.setEditable(false);
        ValueDialog.customField.setEnabled(false);
        ValueDialog.contentPanel.setLayout(new BoxLayout(ValueDialog.contentPanel, BoxLayout.Y_AXIS));
        ValueDialog.contentPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        final JLabel instructions = new JLabel(Localizer.getMessage(ValueDialog.strings[3]) + ValueDialog.strings[5]);
        instructions.setAlignmentX(0.0f);
        ValueDialog.valueCombo.setAlignmentX(0.0f);
        ValueDialog.contentPanel.add(instructions);
        ValueDialog.contentPanel.add(Box.createVerticalStrut(5));
        ValueDialog.contentPanel.add(ValueDialog.valueCombo);
        ValueDialog.contentPanel.add(Box.createVerticalStrut(5));
        ValueDialog.contentPanel.add(ValueDialog.customField);
        ValueDialog.contentPanel.add(Box.createVerticalStrut(10));
        final JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(okButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(cancelButton);
        final Container c = this.getContentPane();
        c.add(ValueDialog.contentPanel, ValueDialog.strings[2]);
        c.add(buttonPanel, ValueDialog.strings[4]);
        this.getRootPane().setDefaultButton(okButton);
    }

    private JButton createButton(final String displayText) {
        final JButton btn = new JButton(displayText);
        btn.setActionCommand(displayText);
        btn.addActionListener(this);
        return btn;
    }

    public void actionPerformed(final ActionEvent e) {
        final boolean debugMode = Flags.enabled;
        final String command = e.getActionCommand();
        if (e.getSource().equals(ValueDialog.valueCombo)) {
            if (ValueDialog.valueCombo.getSelectedItem().equals(ValueDialog.blankText)) {
                this.enableInput();
                if (!debugMode) {
                    return;
                }
            }
            this.disableInput();
            if (!debugMode) {
                return;
            }
        }
        if (command.equals(ValueDialog.cancelText)) {
            ValueDialog.result = 2;
            if (!debugMode) {
                this.setVisible(false);
                return;
            }
        }
        if (command.equals(ValueDialog.okText)) {
            ValueDialog.selectedValue = (String) ValueDialog.valueCombo.getSelectedItem();
            if (ValueDialog.blankText.equals(ValueDialog.selectedValue)) {
                ValueDialog.selectedValue = ValueDialog.customField.getText();
            }
            if (ValueDialog.selectedValue == null || "".equals(ValueDialog.selectedValue.trim())) {
                ValueDialog.result = 2;
                if (debugMode) {
                    ValueDialog.result = 1;
                }
            } else {
                ValueDialog.result = 1;
            }
        }
        this.setVisible(false);
    }

    public static boolean isSpecialType(final int type) {
        if (ValueDialog.instance == null) {
            ValueDialog.instance = new ValueDialog();
        }
        return (type >= 150 && type <= 179) || type == 1;
    }

    public static String getSelectedValue() {
        return ValueDialog.selectedValue;
    }

    public static ActionTarget getTarget() {
        if (ValueDialog.instance == null) {
            ValueDialog.instance = new ValueDialog();
        }
        return ValueDialog.target;
    }

    public static boolean isBlankSelected() {
        return ValueDialog.valueCombo.getSelectedItem().equals(ValueDialog.blankText);
    }

    // First decoding step: a single-character string has its character masked.
    private static char[] toXorChars(final String s) {
        final char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x4a;
        }
        return chars;
    }

    // Second decoding step: each character is masked with a rotating five-value key.
    private static String decodeString(final char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 16;
                    break;
                case 1:
                    key = 52;
                    break;
                case 2:
                    key = 23;
                    break;
                case 3:
                    key = 127;
                    break;
                default:
                    key = 74;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
