package com.brabeza.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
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

public class ValueInputDialog extends JDialog implements ActionListener {
    private static final int RESULT_OK = 1;
    private static final int RESULT_CANCELED = 2;

    private static final String[] strings = {
            decode("`\u00012FP'\u001b-GEe;+^A'\u001b+GHl"), decode("J\n,GA{"), decode("\u0004"), decode("`\u00012FP'\u001b-GEe;+^A'\u001f0\\Iy\u001b"),
            decode("`\u00012FP'\u000b#GA'\u001b+GHl"), decode("Z\u00007GL"), decode("`\u00012FP'\u000b#GA'\u001f0\\Iy\u001b"), decode(")G")
    };

    private static ValueInputDialog instance = null;
    private static ValueInputKind mode = ValueInputKind.DATE;
    private static JTextField input;

    private static String text = "";
    private static SimpleDateFormat dateFormat;
    private static Date date = null;

    private static final String cancelLabel = Localizer.getMessage(decode("`\u00012FP'\u000c#]Gl\u0003"));
    private static final String okLabel = Localizer.getMessage(decode("`\u00012FP'\u0000)"));
    private static int result = RESULT_CANCELED;

    public ValueInputDialog(Frame owner) {
        super(owner, "", true);
    }

    public static void show(Component parent, ValueInputKind mode) {
        Frame owner = JOptionPane.getFrameForComponent(parent);
        if (instance == null)
            instance = new ValueInputDialog(owner);

        ValueInputDialog.mode = mode;
        instance.setLocationRelativeTo(owner);
        layoutDialog();
    }

    public static void layoutDialog() {
        instance.getContentPane().removeAll();

        instance.setModal(true);

        // ok and cancell buttons
        JPanel buttonsPanel = new JPanel();
        buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.LINE_AXIS));
        buttonsPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 20));

        buttonsPanel.add(Box.createHorizontalGlue());
        JButton okButton = createButton(okLabel);
        JButton cancelButton = createButton(cancelLabel);

        buttonsPanel.add(okButton);
        buttonsPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonsPanel.add(cancelButton);

        input = new JTextField(10);
        input.setMaximumSize(new Dimension(60, 18));
        date = null;
        result = RESULT_CANCELED;

        JLabel label = new JLabel();
        switch(mode){
            case DATE:
                instance.setTitle(Localizer.getMessage(strings[4]));
                dateFormat = DateFormats.getShortFormat();
                String p = dateFormat.toPattern().toUpperCase();
                label.setText(Localizer.getMessage(strings[6]) + strings[7] + p + strings[2]);
                if (!FilterToolBar.bypassFlag)
                    break;

            case TOTALTIME:
                instance.setTitle(Localizer.getMessage(strings[0]));
                input.setInputVerifier(new NonNegativeVerifier());
                NumberFormat nf = MainWindow.getProject().getNumberFormat();
                String decimalSeparator = "";
                if (nf != null)
                    decimalSeparator = nf.format(1.5D).substring(1, 2);
                label.setText(Localizer.getMessage(strings[3]) + strings[7] + decimalSeparator + strings[2]);
                break;
        }

        label.setFont(new Font(label.getFont().getName(),
                Font.PLAIN,
                label.getFont().getSize() + 2));

        FormPanel prop = new FormPanel(new Dimension(190, 30), 0, 5);
        prop.add(label);
        prop.addComponent(Box.createHorizontalGlue());
        prop.add(input);

        // dialog panel
        instance.getContentPane().add(Box.createRigidArea(new Dimension(0, 30)));
        instance.getContentPane().add(prop, strings[1]);
        instance.getContentPane().add(buttonsPanel, strings[5]);

        instance.setSize(200, 100);
        instance.setResizable(false);
        instance.getRootPane().setDefaultButton(okButton);
        instance.setVisible(true);
    }

    private static JButton createButton(String label) {
        JButton button = new JButton(label);
        button.setActionCommand(label);
        button.addActionListener(instance);
        return button;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        boolean bypass = FilterToolBar.bypassFlag;
        String command = ae.getActionCommand();

        if (command.equals(cancelLabel)) {
            result = RESULT_CANCELED;
            setVisible(false);
            if (!bypass) return;
        }

        if (command.equals(okLabel)) {
            text = input.getText();
            switch(mode){
                case DATE:
                    date = parseDate(text);
                    result = RESULT_OK;
                    setVisible(false);
                    if (!bypass) return;

                case TOTALTIME:
                    result = RESULT_OK;
                    setVisible(false);
                    break;

                default:
                    break;
            }
        }
    }

    private static Date parseDate(String text) {
        try {
            return dateFormat.parse(text);
        } catch (ParseException ex) {
            return null;
        }
    }

    public static int getResult() {
        return result;
    }

    public static String getText() {
        return text;
    }

    public static Date getDate() {
        return date;
    }

    // strings are stored XOR-encoded
    private static String decode(String s) {
        char[] cs = s.toCharArray();
        if (cs.length < 2) {
            cs[0] ^= 0x24;
        }
        for (int i = 0; i < cs.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 9;
                    break;
                case 1:
                    key = 111;
                    break;
                case 2:
                    key = 66;
                    break;
                case 3:
                    key = 51;
                    break;
                default:
                    key = 36;
                    break;
            }
            cs[i] = (char) (cs[i] ^ key);
        }
        return new String(cs).intern();
    }
}
