package com.brabeza.ui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import com.brabeza.ColumnDef;
import com.brabeza.ColumnSpec;
import com.brabeza.ColumnSpecSet;

public class ColumnChooserDialog extends JDialog implements ActionListener {

    public static int dialogResult = JOptionPane.CANCEL_OPTION;

    private static ColumnChooserDialog instance = null;
    private static final String cancelText;
    private static final String okText;
    private static ColumnSpecSet table = null;
    private static JPanel fieldPanel = null;
    private static JComboBox columnBox = null;
    private static LinkedList<String> excludedNames = null;
    private static HashMap<String, Integer> indexByName;
    public static int selectedIndex = 230;

    private static final String strings[];

    static {
        String as[] = new String[5];
        as[0] = decodeString(decodeChars("\u001cP2yjDZ?av\u0019\\% u\u000b[2b"));
        as[1] = decodeString(decodeChars(")\\9z|\u0018"));
        as[2] = decodeString(decodeChars("9V\"zq"));
        as[3] = decodeString(decodeChars("\u001cP2yjDZ?av\u0019\\% m\u0003M;k"));
        as[4] = decodeString(decodeChars(")\\9z|\u0018"));
        strings = as;
        cancelText = Localizer.getMessage(decodeString(decodeChars("\u001cP2yjDZ6`z\u000fU")));
        okText = Localizer.getMessage(decodeString(decodeChars("\u001cP2yjDV<")));
        indexByName = new HashMap<String, Integer>();
    }

    ColumnChooserDialog() {
        setModal(true);
        setResizable(false);
        buildUi();
        Container pane = getContentPane();
        pane.add(fieldPanel, strings[4]);
        pack();
        setSize((int) getSize().getWidth() + 25, (int) getSize().getHeight());
        setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
        setTitle(Localizer.getMessage(strings[3]));
    }

    public static void openFor(ColumnSpecSet panel, LinkedList<String> excluded) {
        table = panel;
        excludedNames = excluded;

        if (instance == null) {
            instance = new ColumnChooserDialog();
        }

        populateColumns(table);
        Frame frame = JOptionPane.getFrameForComponent(MainWindow.instance);
        instance.setLocationRelativeTo(frame);
        instance.setVisible(true);
    }

    private static void populateColumns(ColumnSpecSet panel) {
        boolean singleItem = Flags.singleItem;

        columnBox.removeAllItems();
        indexByName.clear();
        TreeSet<String> sets = new TreeSet<String>();

        ColumnDef columnDef;
        String columnName;
        for (int i = 0; i < 230; i++) {
            columnDef = ColumnDef.of(i);
            columnName = columnDef.getTitle();
            ColumnSpec spec = panel.getSpec(i);
            if (spec != null) {
                columnName = spec.getLabel();
            }
            if (!excludedNames.contains(columnName)
                    && ButtonFactory.isFeatureAllowed(i)
            ) {
                sets.add(columnName);
                indexByName.put(columnName, i);
            }
            if (singleItem) {
                break;
            }
        }

        for (String name : sets) {
            columnBox.addItem(name);
            if (singleItem) {
                break;
            }
        }
    }

    private void buildUi() {
        columnBox = new JComboBox();
        JButton buttonCancel = ButtonFactory.createButton(cancelText, this);
        JButton buttonOk = ButtonFactory.createButton(okText, this);

        fieldPanel = new JPanel();
        fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.Y_AXIS));
        fieldPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        JLabel dataLabel = new JLabel(Localizer.getMessage(strings[0]));
        dataLabel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        columnBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        fieldPanel.add(dataLabel);
        fieldPanel.add(Box.createVerticalStrut(5));
        fieldPanel.add(columnBox);
        fieldPanel.add(Box.createVerticalStrut(10));

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));

        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(buttonOk);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(buttonCancel);

        Container pane = getContentPane();
        pane.add(fieldPanel, strings[1]);
        pane.add(buttonPanel, strings[2]);
        getRootPane().setDefaultButton(buttonOk);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        if (command.equals(cancelText)) {
            selectedIndex = 230;
            dialogResult = JOptionPane.CANCEL_OPTION;
            if (!Flags.singleItem) {
                setVisible(false);
                return;
            }
        }
        if (command.equals(okText)) {
            String columnName = (String) columnBox.getSelectedItem();
            selectedIndex = indexByName.getOrDefault(columnName, 230);
            dialogResult = 1;
        }
        setVisible(false);
    }

    // second decoding step: XOR with a five-value rotating key
    private static String decodeString(char[] ac) {
        for (int i = 0; i < ac.length; i++) {
            int l;
            switch (i % 5) {
            case 1:
                l = 57;
                break;

            case 2:
                l = 87;
                break;

            case 0:
                l = 106;
                break;

            case 3:
                l = 14;
                break;

            default:
                l = 25;
                break;
            }
            ac[i] = (char) (ac[i] ^ l);
        }

        return (new String(ac)).intern();
    }

    // first decoding step: a single-character text is XORed with 0x19
    private static char[] decodeChars(String s) {
        char ac[];
        int j;
        ac = s.toCharArray();
        j = ac.length;
        if (j < 2) {
            if (j != 0) {
                int k = ac[0];
                k ^= 0x19;
                ac[0] = (char) k;
            }
        }
        return ac;
    }
}
