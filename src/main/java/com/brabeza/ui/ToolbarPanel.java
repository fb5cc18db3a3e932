package com.brabeza.ui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;

@SuppressWarnings("serial")
public class ToolbarPanel extends BasePanel {
    private JButton lastButton;
    private JButton bottomButton;
    public JButton upperButton;
    public JButton middleButton;
    private JButton topButton;
    public JButton lowerButton;
    private JSeparator footerSeparator;
    private JSeparator headerSeparator;
    private JSeparator secondarySeparator;

    private void layoutButtons() {
        topButton.setText(texts[13] + Localizer.getMessage(texts[12]));
        upperButton.setText(texts[13] + Localizer.getMessage(texts[7]));
        middleButton.setText(texts[13] + Localizer.getMessage(texts[11]));
        lowerButton.setText(texts[13] + Localizer.getMessage(texts[8]));
        bottomButton.setText(texts[13] + Localizer.getMessage(texts[10]));
        lastButton.setText(texts[13] + Localizer.getMessage(texts[9]));

        removeAll();

        int nextY = 30;

        add(topButton, new AbsoluteConstraints(0, -2, 930, 30));

        if (!ButtonFactory.hasUpdateFile()) {
            add(headerSeparator, new AbsoluteConstraints(0, nextY + 30, 930, 10));
            add(upperButton, new AbsoluteConstraints(0, nextY, 930, 30));
            nextY += 30;
            if (debug) {
                add(headerSeparator, new AbsoluteConstraints(0, nextY, 930, 10));
            }
        } else {
            add(headerSeparator, new AbsoluteConstraints(0, nextY, 930, 10));
        }

        add(secondarySeparator, new AbsoluteConstraints(0, nextY, 930, 10));
        if (!ButtonFactory.hasLogFile()) {
            add(middleButton, new AbsoluteConstraints(0, nextY, 930, 30));
            nextY += 30;
            add(lowerButton, new AbsoluteConstraints(0, nextY, 930, 30));
            nextY += 30;
        }

        if (!ButtonFactory.hasLicenseFile()) {
            add(bottomButton, new AbsoluteConstraints(0, nextY, 930, 30));
            nextY += 30;
        }
        add(footerSeparator, new AbsoluteConstraints(0, nextY, 930, -1));
        add(lastButton, new AbsoluteConstraints(0, nextY, 930, 30));
        nextY += 30;

        setPreferredSize(new Dimension(250, nextY));
    }

    public void reset() {
    }

    public ToolbarPanel() {
        initComponents();

        layoutButtons();

        int fontSize = 16;
        if (ButtonFactory.isWindowsHost() && !debug) {
            fontSize = 12;
        } else if (ButtonFactory.getPropertyFlag() == 1) {
            fontSize = debug ? 16 : 12;
        } else {
            fontSize = 16;
        }

        if (!Localizer.getMessage(texts[15]).equals(texts[14])) {
            fontSize = 12;
        }

        JFrameRibbonTest.applyFontSize(this, fontSize);
    }

    private void initComponents() {

        topButton = new HighlightButton();
        headerSeparator = new JSeparator();
        upperButton = new HighlightButton();
        middleButton = new HighlightButton();
        lowerButton = new HighlightButton();
        footerSeparator = new JSeparator();
        bottomButton = new HighlightButton();
        lastButton = new HighlightButton();
        secondarySeparator = new JSeparator();

        setMaximumSize(new java.awt.Dimension(57, 26));
        setMinimumSize(new java.awt.Dimension(57, 26));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(250, 180));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        topButton.setFont(new java.awt.Font(texts[1], 0, 14)); // NOI18N
        topButton.setText(texts[5]);
        topButton.setBorderPainted(false);
        topButton.setContentAreaFilled(false);
        topButton.setFocusPainted(false);
        topButton.setFocusable(false);
        topButton.setHorizontalAlignment(SwingConstants.LEFT);
        topButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        topButton.addActionListener(new TopActionListener(this));
        add(topButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, -2, 930, 30));
        add(headerSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 60, 930, 10));

        upperButton.setFont(new java.awt.Font(texts[1], 0, 14)); // NOI18N
        upperButton.setText(texts[6]);
        upperButton.setBorderPainted(false);
        upperButton.setContentAreaFilled(false);
        upperButton.setFocusPainted(false);
        upperButton.setFocusable(false);
        upperButton.setHorizontalAlignment(SwingConstants.LEFT);
        upperButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        upperButton.setMaximumSize(new java.awt.Dimension(57, 26));
        upperButton.setMinimumSize(new java.awt.Dimension(57, 26));
        upperButton.setPreferredSize(new java.awt.Dimension(57, 26));
        upperButton.addActionListener(new ToolbarActionRelay(this));
        add(upperButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, 930, 30));

        middleButton.setFont(new java.awt.Font(texts[1], 0, 14)); // NOI18N
        middleButton.setText(texts[0]);
        middleButton.setBorderPainted(false);
        middleButton.setContentAreaFilled(false);
        middleButton.setFocusPainted(false);
        middleButton.setFocusable(false);
        middleButton.setHorizontalAlignment(SwingConstants.LEFT);
        middleButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        middleButton.setMaximumSize(new java.awt.Dimension(57, 26));
        middleButton.setMinimumSize(new java.awt.Dimension(57, 26));
        middleButton.setPreferredSize(new java.awt.Dimension(57, 26));
        middleButton.addActionListener(new ToolbarActionForwarder(this));
        add(middleButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 60, 930, 30));

        lowerButton.setFont(new java.awt.Font(texts[1], 0, 14)); // NOI18N
        lowerButton.setText(texts[3]);
        lowerButton.setActionCommand("");
        lowerButton.setBorderPainted(false);
        lowerButton.setContentAreaFilled(false);
        lowerButton.setFocusPainted(false);
        lowerButton.setFocusable(false);
        lowerButton.setHorizontalAlignment(SwingConstants.LEFT);
        lowerButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        lowerButton.setMaximumSize(new java.awt.Dimension(57, 26));
        lowerButton.setMinimumSize(new java.awt.Dimension(57, 26));
        lowerButton.setPreferredSize(new java.awt.Dimension(57, 26));
        lowerButton.addActionListener(new ThirdActionListener(this));
        add(lowerButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 90, 930, 30));
        add(footerSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 150, 930, -1));

        bottomButton.setFont(new java.awt.Font(texts[1], 0, 14)); // NOI18N
        bottomButton.setText(texts[4]);
        bottomButton.setActionCommand("");
        bottomButton.setBorderPainted(false);
        bottomButton.setContentAreaFilled(false);
        bottomButton.setFocusPainted(false);
        bottomButton.setFocusable(false);
        bottomButton.setHorizontalAlignment(SwingConstants.LEFT);
        bottomButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        bottomButton.setMaximumSize(new java.awt.Dimension(57, 26));
        bottomButton.setMinimumSize(new java.awt.Dimension(57, 26));
        bottomButton.setPreferredSize(new java.awt.Dimension(57, 26));
        bottomButton.addActionListener(new BottomButtonListener(this));
        add(bottomButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 120, 930, 30));

        lastButton.setFont(new java.awt.Font(texts[1], 0, 14)); // NOI18N
        lastButton.setText(texts[2]);
        lastButton.setActionCommand("");
        lastButton.setBorderPainted(false);
        lastButton.setContentAreaFilled(false);
        lastButton.setFocusPainted(false);
        lastButton.setFocusable(false);
        lastButton.setHorizontalAlignment(SwingConstants.LEFT);
        lastButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        lastButton.setMaximumSize(new java.awt.Dimension(57, 26));
        lastButton.setMinimumSize(new java.awt.Dimension(57, 26));
        lastButton.setPreferredSize(new java.awt.Dimension(57, 26));
        lastButton.addActionListener(new ToolbarActionListener(this));
        add(lastButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 150, 930, 30));
        add(secondarySeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 60, 930, 10));
    }

    private void forwardFirst(ActionEvent evt) {
        if (MainWindow.getMenus().supportItem != null) {
            MainWindow.getMenus().supportItem.getActionListeners()[0].actionPerformed(evt);
        }
    }

    private void forwardSecond(ActionEvent evt) {
        if (MainWindow.getMenus().websiteItem != null) {
            MainWindow.getMenus().websiteItem.getActionListeners()[0].actionPerformed(evt);
        }
    }

    private void forwardThird(ActionEvent evt) {
        if (MainWindow.getMenus().diagnosticsItem != null) {
            MainWindow.getMenus().diagnosticsItem.getAction().actionPerformed(evt);
        }
    }

    private void forwardFourth(ActionEvent evt) {
        MainWindow.getMenus().helpContentsItem.getAction().actionPerformed(evt);
    }

    private void forwardFifth(ActionEvent evt) {
        if (MainWindow.getMenus().licenceItem != null) {
            MainWindow.getMenus().licenceItem.getAction().actionPerformed(evt);
        }
    }

    private void forwardSixth(ActionEvent evt) {
        if (MainWindow.getMenus().aboutItem != null) {
            MainWindow.getMenus().aboutItem.getAction().actionPerformed(evt);
        }
    }

    static void relayFourth(ToolbarPanel instance, java.awt.event.ActionEvent evt) {
        instance.forwardFourth(evt);
    }

    static void relaySecond(ToolbarPanel instance, java.awt.event.ActionEvent evt) {
        instance.forwardSecond(evt);
    }

    static void relayFirst(ToolbarPanel instance, java.awt.event.ActionEvent evt) {
        instance.forwardFirst(evt);
    }

    static void relayThird(ToolbarPanel instance, java.awt.event.ActionEvent evt) {
        instance.forwardThird(evt);
    }
    
    static void relayFifth(ToolbarPanel instance, java.awt.event.ActionEvent evt) {
        instance.forwardFifth(evt);
    }
    
    static void relaySixth(ToolbarPanel instance, java.awt.event.ActionEvent evt) {
        instance.forwardSixth(evt);
    }

    private static final String[] texts = {
        decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode("zO%{0eO+xwfO"),
        decode("zO%{0{D/d"), decode("zO%{0sH&~j"), decode("zO%{0~C*npqO"), decode("zO%{0a_9{q`^"),
        decode("zO%{0qE'\u007f{|^:"), decode("2"), decode("wD"), decode("`C+iq|\u0004%jpu_(l{")
    };

    // Strings are stored XOR-masked with a repeating five-value key.
    private static String decode(String masked) {
        char[] chars = masked.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 5) {
                case 0:
                    mask = 18;
                    break;
                case 1:
                    mask = 42;
                    break;
                case 2:
                    mask = 73;
                    break;
                case 3:
                    mask = 11;
                    break;
                default:
                    mask = 30;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
        }
        return new String(chars).intern();
    }
}
