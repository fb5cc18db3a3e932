package com.brabeza.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class MainMenuPanel extends BasePanel {
    private JButton placeholderButton;
    private JButton exitButton;
    public JButton firstButton;
    public JButton secondButton;
    private JButton titleButton;
    private JButton optionsButton;
    public JButton fourthButton;
    private JButton pageOneButton;
    private JButton pageTwoButton;
    private JButton pageThreeButton;
    private JButton pageFourButton;
    public JButton thirdButton;
    private JSeparator upperSeparator;
    private JSeparator bottomSeparator;
    private JSeparator partialSeparator;
    private JSeparator topSeparator;
    private JSeparator middleSeparator;
    private JSeparator lowerSeparator;
    // the same buttons under the names JFrameRibbonTest and MainWindow use
    public JButton toolsItem;
    public JButton detailItem1;
    public JButton detailItem2;
    public JButton detailItem3;
    public JButton exportButton;

    public MainMenuPanel() {
        super();
        this.initComponents();
        this.applyIcon();
        this.applyTexts();
        this.toolsItem = this.fourthButton;
        this.detailItem1 = this.firstButton;
        this.detailItem2 = this.secondButton;
        this.detailItem3 = this.secondButton;
        this.exportButton = this.thirdButton;
        int fontSize = 16;
        if (ButtonFactory.isWindowsHost()) {
            fontSize = 12;
        } else if (ButtonFactory.getPropertyFlag() == 1) {
            fontSize = 12;
        }
        if (!Localizer.getMessage(lookupStrings[1]).equals(lookupStrings[0])) {
            fontSize = 12;
        }
        JFrameRibbonTest.applyFontSize(this, fontSize);
    }

    public void updatePreferredWidth() {
        int textWidth;
        this.pageOneButton.setText(lookupStrings[26] + Localizer.getMessage(lookupStrings[30]) + lookupStrings[31]);
        this.pageTwoButton.setText(lookupStrings[28] + Localizer.getMessage(lookupStrings[30]) + lookupStrings[31]);
        this.pageThreeButton.setText(lookupStrings[29] + Localizer.getMessage(lookupStrings[30]) + lookupStrings[31]);
        this.pageFourButton.setText(lookupStrings[27] + Localizer.getMessage(lookupStrings[30]) + lookupStrings[31]);
        MainWindow.getMenus().updatePageItems();
        FontMetrics fontMetrics = this.getFontMetrics(this.pageOneButton.getFont());
        int maxWidth = 250;
        try {
            int i = 0;
            while (i < 4) {
                if ((textWidth = fontMetrics.stringWidth(MainWindow.getMenus().pageItems[i].getText())) > maxWidth) {
                    maxWidth = textWidth + 50;
                }
                if (MainWindow.getMenus().pageItems[i] == null) break;
                switch (i) {
                    case 0: {
                        this.pageOneButton.setText(MainWindow.getMenus().pageItems[i].getText());
                        break;
                    }
                    case 1: {
                        this.pageTwoButton.setText(MainWindow.getMenus().pageItems[i].getText());
                        break;
                    }
                    case 2: {
                        this.pageThreeButton.setText(MainWindow.getMenus().pageItems[i].getText());
                        break;
                    }
                    case 3: {
                        this.pageFourButton.setText(MainWindow.getMenus().pageItems[i].getText());
                    }
                }
                ++i;
            }
        } catch (Exception exception) {
        }
        Dimension dimension = this.getPreferredSize();
        dimension.setSize(maxWidth, dimension.height);
        this.setPreferredSize(dimension);
    }

    private void initComponents() {
        this.placeholderButton = new JButton();
        this.titleButton = new HighlightButton();
        this.middleSeparator = new JSeparator();
        this.firstButton = new HighlightButton();
        this.secondButton = new HighlightButton();
        this.thirdButton = new HighlightButton();
        this.fourthButton = new HighlightButton();
        this.topSeparator = new JSeparator();
        this.upperSeparator = new JSeparator();
        this.bottomSeparator = new JSeparator();
        this.partialSeparator = new JSeparator();
        this.pageOneButton = new HighlightButton();
        this.pageTwoButton = new HighlightButton();
        this.pageThreeButton = new HighlightButton();
        this.pageFourButton = new HighlightButton();
        this.exitButton = new HighlightButton();
        this.optionsButton = new HighlightButton();
        this.lowerSeparator = new JSeparator();
        this.placeholderButton.setFont(new Font(lookupStrings[12], 0, 14));
        this.placeholderButton.setText(lookupStrings[16]);
        this.placeholderButton.setActionCommand("");
        this.placeholderButton.setContentAreaFilled(false);
        this.placeholderButton.setEnabled(false);
        this.placeholderButton.setFocusPainted(false);
        this.placeholderButton.setFocusable(false);
        this.placeholderButton.setHorizontalAlignment(SwingConstants.LEFT);
        this.placeholderButton.setMargin(new Insets(0, 0, 0, 0));
        this.placeholderButton.setMaximumSize(new Dimension(57, 26));
        this.placeholderButton.setMinimumSize(new Dimension(57, 26));
        this.placeholderButton.setPreferredSize(new Dimension(57, 26));
        this.placeholderButton.addActionListener(new PlaceholderButtonListener(this));
        this.setMaximumSize(new Dimension(57, 26));
        this.setMinimumSize(new Dimension(57, 26));
        this.setOpaque(false);
        this.setPreferredSize(new Dimension(400, 330));
        this.setLayout(new AbsoluteLayout());
        this.titleButton.setFont(new Font(lookupStrings[12], 0, 16));
        this.titleButton.setIcon(new ImageIcon(lookupStrings[6]));
        this.titleButton.setText(lookupStrings[10]);
        this.titleButton.setBorderPainted(false);
        this.titleButton.setContentAreaFilled(false);
        this.titleButton.setFocusPainted(false);
        this.titleButton.setFocusable(false);
        this.titleButton.setHorizontalAlignment(SwingConstants.LEFT);
        this.titleButton.setMargin(new Insets(0, 0, 0, 0));
        this.titleButton.addActionListener(new TitleButtonListener(this));
        this.add(this.titleButton, new AbsoluteConstraints(0, -2, 930, 30));
        this.add(this.middleSeparator, new AbsoluteConstraints(0, 240, 930, -1));
        this.firstButton.setFont(new Font(lookupStrings[12], 0, 16));
        this.firstButton.setText(lookupStrings[14]);
        this.firstButton.setBorderPainted(false);
        this.firstButton.setContentAreaFilled(false);
        this.firstButton.setEnabled(false);
        this.firstButton.setFocusPainted(false);
        this.firstButton.setFocusable(false);
        this.firstButton.setHorizontalAlignment(SwingConstants.LEFT);
        this.firstButton.setMargin(new Insets(1, 1, 0, 0));
        this.firstButton.setMaximumSize(new Dimension(57, 26));
        this.firstButton.setMinimumSize(new Dimension(57, 26));
        this.firstButton.setPreferredSize(new Dimension(57, 26));
        this.firstButton.addActionListener(new FirstButtonListener(this));
        this.add(this.firstButton, new AbsoluteConstraints(0, 30, 930, 30));
        this.secondButton.setFont(new Font(lookupStrings[12], 0, 16));
        this.secondButton.setBorderPainted(false);
        this.secondButton.setContentAreaFilled(false);
        this.secondButton.setEnabled(false);
        this.secondButton.setFocusPainted(false);
        this.secondButton.setFocusable(false);
        this.secondButton.setHorizontalAlignment(SwingConstants.LEFT);
        this.secondButton.setLabel(lookupStrings[15]);
        this.secondButton.setMargin(new Insets(1, 1, 0, 0));
        this.secondButton.setMaximumSize(new Dimension(57, 26));
        this.secondButton.setMinimumSize(new Dimension(57, 26));
        this.secondButton.setPreferredSize(new Dimension(57, 26));
        this.secondButton.addActionListener(new HostActionListener(this));
        this.add(this.secondButton, new AbsoluteConstraints(0, 60, 930, 30));
        this.thirdButton.setFont(new Font(lookupStrings[12], 0, 16));
        this.thirdButton.setText(lookupStrings[8]);
        this.thirdButton.setActionCommand("");
        this.thirdButton.setBorderPainted(false);
        this.thirdButton.setContentAreaFilled(false);
        this.thirdButton.setEnabled(false);
        this.thirdButton.setFocusPainted(false);
        this.thirdButton.setFocusable(false);
        this.thirdButton.setHorizontalAlignment(SwingConstants.LEFT);
        this.thirdButton.setMargin(new Insets(1, 1, 0, 0));
        this.thirdButton.setMaximumSize(new Dimension(57, 26));
        this.thirdButton.setMinimumSize(new Dimension(57, 26));
        this.thirdButton.setPreferredSize(new Dimension(57, 26));
        this.thirdButton.addActionListener(new ThirdButtonListener(this));
        this.add(this.thirdButton, new AbsoluteConstraints(0, 90, 930, 30));
        this.fourthButton.setFont(new Font(lookupStrings[12], 0, 16));
        this.fourthButton.setBorderPainted(false);
        this.fourthButton.setContentAreaFilled(false);
        this.fourthButton.setEnabled(false);
        this.fourthButton.setFocusPainted(false);
        this.fourthButton.setFocusable(false);
        this.fourthButton.setHorizontalAlignment(SwingConstants.LEFT);
        this.fourthButton.setLabel(lookupStrings[4]);
        this.fourthButton.setMargin(new Insets(1, 1, 0, 0));
        this.fourthButton.setMaximumSize(new Dimension(57, 26));
        this.fourthButton.setMinimumSize(new Dimension(57, 26));
        this.fourthButton.setPreferredSize(new Dimension(57, 26));
        this.fourthButton.addActionListener(new OwnerActionListener(this));
        this.add(this.fourthButton, new AbsoluteConstraints(0, 240, 930, 30));
        this.add(this.topSeparator, new AbsoluteConstraints(0, 28, 930, -1));
        this.add(this.upperSeparator, new AbsoluteConstraints(0, 120, 930, -1));
        this.add(this.bottomSeparator, new AbsoluteConstraints(0, 300, 930, -1));
        this.add(this.partialSeparator, new AbsoluteConstraints(0, 240, 870, 10));
        this.pageOneButton.setFont(new Font(lookupStrings[12], 0, 16));
        this.pageOneButton.setText(lookupStrings[9]);
        this.pageOneButton.setActionCommand("");
        this.pageOneButton.setBorderPainted(false);
        this.pageOneButton.setContentAreaFilled(false);
        this.pageOneButton.setFocusPainted(false);
        this.pageOneButton.setFocusable(false);
        this.pageOneButton.setHorizontalAlignment(SwingConstants.LEFT);
        this.pageOneButton.setMargin(new Insets(0, 0, 0, 0));
        this.pageOneButton.setMaximumSize(new Dimension(57, 26));
        this.pageOneButton.setMinimumSize(new Dimension(57, 26));
        this.pageOneButton.setPreferredSize(new Dimension(57, 26));
        this.pageOneButton.addActionListener(new PageOneActionListener(this));
        this.add(this.pageOneButton, new AbsoluteConstraints(0, 120, 930, 30));
        this.pageTwoButton.setFont(new Font(lookupStrings[12], 0, 16));
        this.pageTwoButton.setText(lookupStrings[5]);
        this.pageTwoButton.setActionCommand("");
        this.pageTwoButton.setBorderPainted(false);
        this.pageTwoButton.setContentAreaFilled(false);
        this.pageTwoButton.setFocusPainted(false);
        this.pageTwoButton.setFocusable(false);
        this.pageTwoButton.setHorizontalAlignment(SwingConstants.LEFT);
        this.pageTwoButton.setMargin(new Insets(0, 0, 0, 0));
        this.pageTwoButton.setMaximumSize(new Dimension(57, 26));
        this.pageTwoButton.setMinimumSize(new Dimension(57, 26));
        this.pageTwoButton.setPreferredSize(new Dimension(57, 26));
        this.pageTwoButton.addActionListener(new PageTwoButtonListener(this));
        this.add(this.pageTwoButton, new AbsoluteConstraints(0, 150, 930, 30));
        this.pageThreeButton.setFont(new Font(lookupStrings[12], 0, 16));
        this.pageThreeButton.setText(lookupStrings[11]);
        this.pageThreeButton.setActionCommand("");
        this.pageThreeButton.setBorderPainted(false);
        this.pageThreeButton.setContentAreaFilled(false);
        this.pageThreeButton.setFocusPainted(false);
        this.pageThreeButton.setFocusable(false);
        this.pageThreeButton.setHorizontalAlignment(SwingConstants.LEFT);
        this.pageThreeButton.setMargin(new Insets(0, 0, 0, 0));
        this.pageThreeButton.setMaximumSize(new Dimension(57, 26));
        this.pageThreeButton.setMinimumSize(new Dimension(57, 26));
        this.pageThreeButton.setPreferredSize(new Dimension(57, 26));
        this.pageThreeButton.addActionListener(new PageThreeListener(this));
        this.add(this.pageThreeButton, new AbsoluteConstraints(0, 180, 930, 30));
        this.pageFourButton.setFont(new Font(lookupStrings[12], 0, 16));
        this.pageFourButton.setText(lookupStrings[3]);
        this.pageFourButton.setActionCommand("");
        this.pageFourButton.setBorderPainted(false);
        this.pageFourButton.setContentAreaFilled(false);
        this.pageFourButton.setFocusPainted(false);
        this.pageFourButton.setFocusable(false);
        this.pageFourButton.setHorizontalAlignment(SwingConstants.LEFT);
        this.pageFourButton.setMargin(new Insets(0, 0, 0, 0));
        this.pageFourButton.setMaximumSize(new Dimension(57, 26));
        this.pageFourButton.setMinimumSize(new Dimension(57, 26));
        this.pageFourButton.setPreferredSize(new Dimension(57, 26));
        this.pageFourButton.addActionListener(new PageFourButtonListener(this));
        this.add(this.pageFourButton, new AbsoluteConstraints(0, 210, 930, 30));
        this.exitButton.setFont(new Font(lookupStrings[12], 0, 16));
        this.exitButton.setBorderPainted(false);
        this.exitButton.setContentAreaFilled(false);
        this.exitButton.setFocusPainted(false);
        this.exitButton.setFocusable(false);
        this.exitButton.setHorizontalAlignment(SwingConstants.LEFT);
        this.exitButton.setLabel(lookupStrings[13]);
        this.exitButton.setMargin(new Insets(1, 1, 0, 0));
        this.exitButton.setMaximumSize(new Dimension(57, 26));
        this.exitButton.setMinimumSize(new Dimension(57, 26));
        this.exitButton.setPreferredSize(new Dimension(57, 26));
        this.exitButton.addActionListener(new ExitButtonListener(this));
        this.add(this.exitButton, new AbsoluteConstraints(0, 300, 930, 30));
        this.optionsButton.setFont(new Font(lookupStrings[12], 0, 16));
        this.optionsButton.setBorderPainted(false);
        this.optionsButton.setContentAreaFilled(false);
        this.optionsButton.setFocusPainted(false);
        this.optionsButton.setFocusable(false);
        this.optionsButton.setHorizontalAlignment(SwingConstants.LEFT);
        this.optionsButton.setLabel(lookupStrings[7]);
        this.optionsButton.setMargin(new Insets(1, 1, 0, 0));
        this.optionsButton.setMaximumSize(new Dimension(57, 26));
        this.optionsButton.setMinimumSize(new Dimension(57, 26));
        this.optionsButton.setPreferredSize(new Dimension(57, 26));
        this.optionsButton.addActionListener(new OptionsButtonListener(this));
        this.add(this.optionsButton, new AbsoluteConstraints(0, 270, 930, 30));
        this.add(this.lowerSeparator, new AbsoluteConstraints(0, 270, 930, -1));
    }

    private void onOpen(ActionEvent actionEvent) {
        MainWindow.getMenus().exportCsvItem.getActionListeners()[0].actionPerformed(actionEvent);
    }

    private void onPlaceholder(ActionEvent actionEvent) {
    }

    private void onRedo(ActionEvent actionEvent) {
        MainWindow.getMenus().exportHtmlItem.getActionListeners()[0].actionPerformed(actionEvent);
    }

    private void onCloseDocument(ActionEvent actionEvent) {
        MainWindow.getMenus().saveCopyItem.getAction().actionPerformed(actionEvent);
    }

    private void onPrint(ActionEvent actionEvent) {
        MainWindow.getMenus().printItem.getAction().actionPerformed(actionEvent);
    }

    private void onSave(ActionEvent actionEvent) {
        MainWindow.getMenus().openFileItem.getAction().actionPerformed(actionEvent);
    }

    private void onPageFour(ActionEvent actionEvent) {
        if (MainWindow.getMenus().pageItems[3] != null) {
            MainWindow.getMenus().pageItems[3].getAction().actionPerformed(actionEvent);
            if (this.getFocusListener() != null) {
                this.getFocusListener().focusLost(null);
            }
        }
    }

    private void onPageOne(ActionEvent actionEvent) {
        if (MainWindow.getMenus().pageItems[0] != null) {
            MainWindow.getMenus().pageItems[0].getAction().actionPerformed(actionEvent);
            if (this.getFocusListener() != null) {
                this.getFocusListener().focusLost(null);
            }
        }
    }

    private void onPageTwo(ActionEvent actionEvent) {
        if (MainWindow.getMenus().pageItems[1] != null) {
            MainWindow.getMenus().pageItems[1].getAction().actionPerformed(actionEvent);
            if (this.getFocusListener() != null) {
                this.getFocusListener().focusLost(null);
            }
        }
    }

    private void onPageThree(ActionEvent actionEvent) {
        if (MainWindow.getMenus().pageItems[2] != null) {
            MainWindow.getMenus().pageItems[2].getAction().actionPerformed(actionEvent);
            if (this.getFocusListener() != null) {
                this.getFocusListener().focusLost(null);
            }
        }
    }

    private void onExit(ActionEvent actionEvent) {
        JFrameRibbonTest.beforeExit();
        if (MainWindow.instance.isLoaded()) {
            MainWindow.instance.saveWindowPosition();
        }
        System.exit(0);
    }

    private void onSettings(ActionEvent actionEvent) {
        MainWindow.getMenus().settingsItem.getAction().actionPerformed(actionEvent);
    }

    private static final String[] lookupStrings = new String[] {
        decodeString("\u00104"),
        decodeString("\u00073\u0001\u0007Z\u001bt\u000f\u0004[\u0012/\u0002\u0002P"),
        decodeString(""),
        decodeString(""),
        decodeString(""),
        decodeString(""),
        decodeString(""),
        decodeString(""),
        decodeString(""),
        decodeString(""),
        decodeString(""),
        decodeString(""),
        decodeString(""),
        decodeString(""),
        decodeString(""),
        decodeString(""),
        decodeString(""),
        decodeString("\u00073\u0001\u0007Z\u001bt\u0005\u000cY\u0010t\u0010\u0004C\u0010t\u0000\nE\u000c"),
        decodeString("U;\u0010E}!\u0017/\u2043"),
        decodeString("\u00073\u0001\u0007Z\u001bt\u0005\u000cY\u0010t\u0013\u0017\\\u001b."),
        decodeString("\u00073\u0001\u0007Z\u001bt\u0005\u000cY\u0010t\u000c\u0015P\u001b"),
        decodeString("U"),
        decodeString("U;\u0010Ev&\u000c\u2045"),
        decodeString("\u00073\u0001\u0007Z\u001bt\u0005\u000cY\u0010t\u0006\u001d\\\u0001"),
        decodeString("\u00073\u0001\u0007Z\u001bt\u0005\u000cY\u0010t\u000c\u0015A\u001c5\r\u0016"),
        decodeString("\u00073\u0001\u0007Z\u001bt\u0005\u000cY\u0010t\u0006\u001dE\u001a(\u0017"),
        decodeString("DzC"),
        decodeString("AzC"),
        decodeString("GzC"),
        decodeString("FzC"),
        decodeString("\u00073\u0001\u0007Z\u001bt\u0005\u000cY\u0010t\u0011\u0000V\u00104\u0017KP\u0018*\u0017\u001c"),
        decodeString("")
    };

    // XOR-decodes a stored string with a repeating five-value key.
    private static String decodeString(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 117;
                    break;
                case 1:
                    key = 90;
                    break;
                case 2:
                    key = 99;
                    break;
                case 3:
                    key = 101;
                    break;
                default:
                    key = 53;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    private void applyIcon() {
        this.titleButton.setIcon(new ImageIcon(ButtonFactory.getAltImageDir() + lookupStrings[2]));
    }

    private void applyTexts() {
        this.titleButton.setText(" " + Localizer.getMessage(lookupStrings[20]));
        this.firstButton.setText(lookupStrings[21] + Localizer.getMessage(lookupStrings[25]) + lookupStrings[18]);
        this.secondButton.setLabel(lookupStrings[21] + Localizer.getMessage(lookupStrings[25]) + lookupStrings[22]);
        this.thirdButton.setText(lookupStrings[21] + Localizer.getMessage(lookupStrings[17]));
        this.fourthButton.setLabel(lookupStrings[21] + Localizer.getMessage(lookupStrings[19]));
        this.exitButton.setLabel(lookupStrings[21] + Localizer.getMessage(lookupStrings[23]));
        this.optionsButton.setLabel(lookupStrings[21] + Localizer.getMessage(lookupStrings[24]));
    }

    static void forwardPlaceholder(MainMenuPanel mainMenuPanel, ActionEvent actionEvent) {
        mainMenuPanel.onPlaceholder(actionEvent);
    }

    static void forwardSave(MainMenuPanel mainMenuPanel, ActionEvent actionEvent) {
        mainMenuPanel.onSave(actionEvent);
    }

    static void forwardRedo(MainMenuPanel mainMenuPanel, ActionEvent actionEvent) {
        mainMenuPanel.onRedo(actionEvent);
    }

    static void forwardOpen(MainMenuPanel mainMenuPanel, ActionEvent actionEvent) {
        mainMenuPanel.onOpen(actionEvent);
    }

    static void forwardCloseDocument(MainMenuPanel mainMenuPanel, ActionEvent actionEvent) {
        mainMenuPanel.onCloseDocument(actionEvent);
    }

    static void forwardPrint(MainMenuPanel mainMenuPanel, ActionEvent actionEvent) {
        mainMenuPanel.onPrint(actionEvent);
    }

    static void forwardPageOne(MainMenuPanel mainMenuPanel, ActionEvent actionEvent) {
        mainMenuPanel.onPageOne(actionEvent);
    }

    static void forwardPageTwo(MainMenuPanel mainMenuPanel, ActionEvent actionEvent) {
        mainMenuPanel.onPageTwo(actionEvent);
    }

    static void forwardPageThree(MainMenuPanel mainMenuPanel, ActionEvent actionEvent) {
        mainMenuPanel.onPageThree(actionEvent);
    }

    static void forwardPageFour(MainMenuPanel mainMenuPanel, ActionEvent actionEvent) {
        mainMenuPanel.onPageFour(actionEvent);
    }

    static void forwardExit(MainMenuPanel mainMenuPanel, ActionEvent actionEvent) {
        mainMenuPanel.onExit(actionEvent);
    }

    static void forwardSettings(MainMenuPanel mainMenuPanel, ActionEvent actionEvent) {
        mainMenuPanel.onSettings(actionEvent);
    }
}
