package com.brabeza.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import com.brabeza.Command;
import com.brabeza.DateSettings;

public class SettingsDialog extends JDialog implements ActionListener, ListSelectionListener {
    private static SettingsDialog instance;
    private static JList navList;

    public static int result;

    private static final String cancelCommand;
    private static final String okCommand;
    private static final String resetCommand;

    private static final String encodingValueFirst;
    private static final String encodingValueSecond;
    private static final String encodingValueThird;

    private static JPanel currentPage;
    private static FormPanel pageOne;
    private static FormPanel pageTwo;
    private static FormPanel pageThree;
    private static FormPanel pageFour;
    private static FormPanel leftColumn;
    private static FormPanel rightColumn;
    private static FormPanel formPanel;

    private static int currentIndex;

    private static NumberField pagesField;

    private static JRadioButton fixedModeRadio;
    private static JRadioButton autoModeRadio;

    private static NumberField countField;
    private static JComboBox unitCombo;
    private static ButtonGroup modeGroup;

    private static JCheckBox optionCheckA;
    private static JComboBox choiceCombo;
    private static JCheckBox optionCheckB;

    private static JLabel previewLabel;
    private static JRadioButton noneRadio;
    private static JRadioButton firstRadio;
    private static JRadioButton secondRadio;
    private static JRadioButton thirdRadio;
    private static ButtonGroup encodingGroup;

    private static JComboBox separatorCombo;
    private static JComboBox dateCombo;

    private static JRadioButton dateOrderFirstRadio;
    private static JRadioButton dateOrderSecondRadio;
    private static JRadioButton dateOrderThirdRadio;
    private static ButtonGroup dateOrderGroup;

    private static JCheckBox dateCheck;
    private static JCheckBox lockCheck;
    private static JCheckBox verifyCheck;

    private static FixedSizeField userField;
    private static FixedSizeField secretField;
    private static FixedSizeField numberField;
    private static JPasswordField passwordField;
    private static JCheckBox showPasswordCheck;
    private static JLabel passwordHint;

    private static Dimension fieldSize;

    private static String mode;
    private static int pages;
    private static int fixedCount;
    private static int percentCount;

    private static String choice;
    private static boolean optionB;
    private static boolean optionA;

    private static String encoding;
    private static boolean lockFlag;
    private static boolean verifyFlag;

    private static String dateFormat;
    private static String dateOrder;
    private static String dateSeparator;
    private static boolean autoDate;

    private static String userName;
    private static String secretCode;
    private static int limitValue;
    private static String password;

    private static boolean firstRun;

    private static final String dateOrderFirst;
    private static final String dateOrderSecond;
    private static final String dateOrderThird;

    private static final String[] strings;

    public static boolean showDialog(Frame owner) {
        return showDialog(owner, 0);
    }

    public static boolean showDialog(Frame owner, int pageIndex) {
        if (result == 0) {
            return true;
        }
        if (!loadSettings()) {
            result = 2;
            return false;
        }
        result = 0;
        if (instance == null) {
            instance = new SettingsDialog(owner);
            if (StoredProperty.dirty) {
                refreshControls();
            }
        } else {
            refreshControls();
        }
        if (pageIndex == 3) {
            firstRun = true;
        }
        instance.showPage(pageIndex);
        instance.setLocationRelativeTo(owner);
        instance.setVisible(true);
        if (result == 0) {
            result = 2;
        }
        return true;
    }

    private SettingsDialog(Frame owner) {
        super(owner, Localizer.getMessage(strings[21]), true);
        buildLayout();
    }

    private static boolean loadSettings() {
        boolean needSettings = StoredProperty.dirty;
        mode = PrefKeys.modeSetting().getValue();
        pages = PrefKeys.pagesSetting().getValue();
        fixedCount = PrefKeys.fixedCountSetting().getValue();
        percentCount = PrefKeys.percentCountSetting().getValue();
        choice = PrefKeys.choiceSetting().getValue();
        optionB = PrefKeys.optionBSetting().getValue();
        optionA = PrefKeys.optionASetting().getValue();
        encoding = PrefKeys.encodingSetting().getValue();
        lockFlag = PrefKeys.lockSetting().getValue();
        verifyFlag = PrefKeys.verifySetting().getValue();
        autoDate = PrefKeys.autoDateSetting().getValue();
        Command data = MainWindow.getProject();
        if (autoDate && data != null && data.getDateSettings() != null) {
            DateSettings dateSettings = data.getDateSettings();
            String formatName;
            // Picks the order option matching the leading component of the project's date format
            switch (DateOrderSwitchMap.dateOrderIndex[dateSettings.getFormatFirst().ordinal()]) {
                case 1:
                    formatName = dateOrderFirst;
                    dateOrder = strings[30];
                    if (!needSettings) {
                        break;
                    }
                case 2:
                    formatName = dateOrderSecond;
                    dateOrder = strings[27];
                    if (!needSettings) {
                        break;
                    }
                default:
                    formatName = dateOrderThird;
                    dateOrder = strings[28];
                    break;
            }
            dateFormat = DateFormats.formatFor(dateSettings.getValue(), dateOrder);
            dateSeparator = dateSettings.getDateSeparator();
            if (needSettings) {
                dateFormat = PrefKeys.dateFormatSetting().getValue();
                dateSeparator = PrefKeys.dateSeparatorSetting().getValue();
                dateOrder = PrefKeys.dateOrderSetting().getValue();
            }
        } else {
            dateFormat = PrefKeys.dateFormatSetting().getValue();
            dateSeparator = PrefKeys.dateSeparatorSetting().getValue();
            dateOrder = PrefKeys.dateOrderSetting().getValue();
        }
        userName = PrefKeys.userNameSetting().getValue();
        secretCode = PrefKeys.secretCodeSetting().getValue();
        limitValue = PrefKeys.limitSetting().getValue();
        password = PrefKeys.passwordSetting().getValue();
        refreshDateList();
        return true;
    }

    private static boolean saveSettings() {
        boolean dirty = StoredProperty.dirty;
        userName = userField.getText();
        secretCode = secretField.getText();
        limitValue = numberField.getText().length() > 0 ? Integer.parseInt(numberField.getText()) : 0;
        if (!firstRun || !userName.equals(PrefKeys.userNameSetting().getDefaultValue()) && userName.length() >= 6 && secretCode.length() >= 3) {
            if (showPasswordCheck.isSelected()) {
                password = new String(passwordField.getPassword());
                if (dirty) {
                    password = PrefKeys.passwordSetting().getDefaultValue();
                }
            } else {
                password = PrefKeys.passwordSetting().getDefaultValue();
            }
            mode = modeGroup.getSelection().getActionCommand();
            if (mode.equals(Localizer.getMessage(strings[6]))) {
                String unit = (String) unitCombo.getSelectedItem();
                String value = countField.getText();
                if (unit.equals(Localizer.getMessage(strings[8]))) {
                    fixedCount = value.length() > 0 ? Integer.parseInt(value) : 1;
                    mode = strings[9];
                    if (dirty) {
                        percentCount = value.length() > 0 ? Integer.parseInt(value) : 1;
                        mode = strings[14];
                    }
                } else {
                    percentCount = value.length() > 0 ? Integer.parseInt(value) : 1;
                    mode = strings[14];
                }
            }
            pages = pagesField.getText().length() > 0 ? Integer.parseInt(pagesField.getText()) : 1;
            choice = (String) choiceCombo.getSelectedItem();
            optionB = optionCheckB.isSelected();
            optionA = optionCheckA.isSelected();
            encoding = encodingGroup.getSelection().getActionCommand();
            lockFlag = lockCheck.isSelected();
            verifyFlag = verifyCheck.isSelected();
            dateOrder = dateOrderGroup.getSelection().getActionCommand();
            String fallbackOrder;
            if (dateOrder.equals(dateOrderFirst) && !dirty) {
                fallbackOrder = strings[30];
            } else if (dateOrder.equals(dateOrderSecond) && !dirty) {
                fallbackOrder = strings[27];
            } else {
                fallbackOrder = strings[28];
            }
            PrefKeys.dateOrderSetting().setValue(fallbackOrder);
            dateFormat = DateFormats.formatFor(DateFormats.formatCodes().get(dateCombo.getSelectedIndex()), fallbackOrder);
            dateSeparator = (String) separatorCombo.getSelectedItem();
            autoDate = dateCheck.isSelected();
            if (pages < 1) {
                pages = 1;
            }
            if (pages > 100) {
                pages = 100;
            }
            fixedCount = fixedCount < 1 ? 1 : fixedCount;
            percentCount = percentCount < 1 ? 1 : percentCount;
            PrefKeys.modeSetting().setValue(mode);
            PrefKeys.pagesSetting().setValue(pages);
            PrefKeys.fixedCountSetting().setValue(fixedCount);
            PrefKeys.percentCountSetting().setValue(percentCount);
            PrefKeys.choiceSetting().setValue(choice);
            PrefKeys.optionBSetting().setValue(optionB);
            PrefKeys.optionASetting().setValue(optionA);
            PrefKeys.encodingSetting().setValue(encoding);
            PrefKeys.dateFormatSetting().setValue(dateFormat);
            PrefKeys.dateSeparatorSetting().setValue(dateSeparator);
            PrefKeys.dateSeparatorSetting().setValue(dateSeparator);
            PrefKeys.autoDateSetting().setValue(autoDate);
            PrefKeys.lockSetting().setValue(lockFlag);
            PrefKeys.verifySetting().setValue(verifyFlag);
            PrefKeys.userNameSetting().setValue(userName);
            PrefKeys.secretCodeSetting().setValue(secretCode);
            PrefKeys.limitSetting().setValue(limitValue);
            PrefKeys.passwordSetting().setValue(password);
            return true;
        }
        Messages.showDialog(20, strings[29]);
        return false;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        boolean isDirty = StoredProperty.dirty;
        String command = e.getActionCommand();
        if (command.equals(cancelCommand)) {
            firstRun = false;
            setVisible(false);
            result = 2;
            if (!isDirty) {
                return;
            }
        }
        if (command.equals(okCommand)) {
            if (!saveSettings()) {
                return;
            }
            firstRun = false;
            setVisible(false);
            result = 1;
            if (!isDirty) {
                return;
            }
        }
        if (command.equals(resetCommand)) {
            firstRun = false;
            String message = Localizer.getMessage(strings[22]) + Localizer.getMessage(strings[25]);
            String title = Localizer.getMessage(strings[24]);
            int answer = JOptionPane.showConfirmDialog(this, message, title, JOptionPane.YES_NO_CANCEL_OPTION);
            switch (answer) {
                case JOptionPane.YES_OPTION:
                    resetGroup(0);
                    resetGroup(1);
                    resetGroup(2);
                    resetGroup(3);
                    currentPage.revalidate();
                    currentPage.repaint();
                    if (isDirty) {
                        resetGroup(currentIndex);
                        currentPage.revalidate();
                        currentPage.repaint();
                    }
            }
            switch (answer) {
                case JOptionPane.NO_OPTION:
                    resetGroup(currentIndex);
                    currentPage.revalidate();
                    currentPage.repaint();
                    break;
            }
            if (!isDirty) {
                return;
            }
        }
        if (command.equals(Localizer.getMessage(strings[26]))) {
            updateEnabled();
            if (lockCheck.isSelected()) {
                Messages.showDialog(10, strings[23]);
            }
        }
    }

    private static void updateEnabled() {
        boolean enabled = !lockCheck.isSelected();
        noneRadio.setEnabled(enabled);
        firstRadio.setEnabled(enabled);
        secondRadio.setEnabled(enabled);
        thirdRadio.setEnabled(enabled);
    }

    private void showPage(int pageIndex) {
        boolean dirty = StoredProperty.dirty;
        if (null != currentPage) {
            getContentPane().remove(currentPage);
        }
        currentIndex = pageIndex;
        switch (currentIndex) {
            case 0:
                currentPage = pageOne;
                if (!dirty) {
                    break;
                }
            case 1:
                currentPage = pageTwo;
                if (!dirty) {
                    break;
                }
            case 2:
                currentPage = pageThree;
                if (!dirty) {
                    break;
                }
            case 3:
                currentPage = pageFour;
                break;
        }
        getContentPane().add(currentPage, strings[47]);
        navList.setSelectedIndex(currentIndex);
        currentPage.revalidate();
        currentPage.repaint();
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        showPage(navList.getSelectedIndex());
    }

    private void resetGroup(int groupIndex) {
        boolean dirty = StoredProperty.dirty;
        switch (groupIndex) {
            case 0: {
                PrefKeys.modeSetting().reset();
                PrefKeys.pagesSetting().reset();
                PrefKeys.fixedCountSetting().reset();
                PrefKeys.percentCountSetting().reset();
                PrefKeys.choiceSetting().reset();
                PrefKeys.optionBSetting().reset();
                PrefKeys.optionASetting().reset();
                if (!dirty) {
                    loadSettings();
                    refreshControls();
                    return;
                }
            }
            case 1: {
                PrefKeys.encodingSetting().reset();
                PrefKeys.lockSetting().reset();
                PrefKeys.verifySetting().reset();
                if (!dirty) {
                    loadSettings();
                    refreshControls();
                    return;
                }
            }
            case 2: {
                PrefKeys.dateFormatSetting().reset();
                PrefKeys.dateSeparatorSetting().reset();
                PrefKeys.dateOrderSetting().reset();
                PrefKeys.autoDateSetting().reset();
                if (!dirty) {
                    loadSettings();
                    refreshControls();
                    return;
                }
            }
            case 3: {
                PrefKeys.userNameSetting().reset();
                PrefKeys.secretCodeSetting().reset();
                PrefKeys.limitSetting().reset();
                PrefKeys.passwordSetting().reset();
                loadSettings();
                refreshControls();
                return;
            }
        }
        loadSettings();
        refreshControls();
    }

    private static void refreshControls() {
        boolean dirty = StoredProperty.dirty;
        boolean fixedMode = mode.equals(Localizer.getMessage(strings[7]));
        fixedModeRadio.setSelected(fixedMode);
        autoModeRadio.setSelected(!fixedMode);
        pagesField.setText(Integer.toString(pages));
        if (mode.equals(strings[14])) {
            countField.setText(Integer.toString(percentCount));
            unitCombo.setSelectedItem(Localizer.getMessage(strings[4]));
            if (dirty) {
                countField.setText(Integer.toString(fixedCount));
                unitCombo.setSelectedItem(Localizer.getMessage(strings[8]));
            }
        } else {
            countField.setText(Integer.toString(fixedCount));
            unitCombo.setSelectedItem(Localizer.getMessage(strings[8]));
        }
        choiceCombo.setSelectedItem(choice);
        optionCheckB.setSelected(optionB);
        optionCheckA.setSelected(optionA);
        encodingSelection:
        {
            if (encoding.equals(Localizer.getMessage(strings[37]))) {
                firstRadio.setSelected(true);
                if (!dirty) {
                    break encodingSelection;
                }
            }
            if (encoding.equals(Localizer.getMessage(strings[36]))) {
                secondRadio.setSelected(true);
                if (!dirty) {
                    break encodingSelection;
                }
            }
            if (encoding.equals(Localizer.getMessage(strings[34]))) {
                thirdRadio.setSelected(true);
                if (dirty) {
                    noneRadio.setSelected(true);
                }
            } else {
                noneRadio.setSelected(true);
            }
        }
        String orderChoice = PrefKeys.dateOrderSetting().getValue();
        dateOrderFirstRadio.setSelected(orderChoice.equals(strings[30]));
        dateOrderSecondRadio.setSelected(orderChoice.equals(strings[27]));
        dateOrderThirdRadio.setSelected(orderChoice.equals(strings[28]));
        int fmtIndex = DateFormats.formatCodes().indexOf(DateFormats.detectFormatIndex());
        if (fmtIndex != -1) {
            dateCombo.setSelectedIndex(fmtIndex);
            if (dirty) {
                dateCombo.setSelectedItem(DateFormats.getPatternFor(PrefKeys.dateOrderSetting().getValue()));
            }
        } else {
            dateCombo.setSelectedItem(DateFormats.getPatternFor(PrefKeys.dateOrderSetting().getValue()));
        }
        String sep = PrefKeys.dateSeparatorSetting().getValue();
        separatorCombo.setSelectedItem(sep);
        lockCheck.setSelected(lockFlag);
        updateEnabled();
        verifyCheck.setSelected(verifyFlag);
        userField.setText(userName);
        secretField.setText(secretCode);
        numberField.setText(Integer.toString(limitValue));
        if (PrefKeys.passwordSetting().isDefault()) {
            password = "";
        }
        boolean shouldShow = !password.equals("");
        showPasswordCheck.setSelected(shouldShow);
        passwordField.setText(password);
        updatePasswordVisibility();
    }

    private void buildLayout() {
        setResizable(false);
        setSize((int) ButtonFactory.scale(430.0f), (int) ButtonFactory.scale(320.0f));
        Vector<String> navItems = new Vector<>();
        navItems.add(Localizer.getMessage(strings[45]));
        navItems.add(Localizer.getMessage(strings[46]));
        navItems.add(Localizer.getMessage(strings[2]));
        navItems.add(Localizer.getMessage(strings[42]));
        navList = new JList(navItems);
        JScrollPane listScroller = new JScrollPane(navList);
        listScroller.setPreferredSize(new Dimension(120, 40));
        listScroller.setAlignmentX(0.0f);
        JPanel navPanel = new JPanel();
        navPanel.setLayout(new BoxLayout(navPanel, BoxLayout.PAGE_AXIS));
        JLabel navLabel = new JLabel(Localizer.getMessage(strings[44]));
        navLabel.setLabelFor(navList);
        navPanel.add(navLabel);
        navPanel.add(Box.createRigidArea(new Dimension(0, 5)));
        navPanel.add(listScroller);
        navPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        buildAllPages();
        showPage(0);
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        buttonPanel.add(Box.createHorizontalGlue());
        JButton resetBtn = createButton(resetCommand);
        JButton cancelBtn = createButton(cancelCommand);
        JButton okBtn = createButton(okCommand);
        buttonPanel.add(resetBtn);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(okBtn);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(cancelBtn);
        Container content = getContentPane();
        content.add(navPanel, strings[49]);
        content.add(currentPage, strings[47]);
        content.add(buttonPanel, strings[48]);
        navList.addListSelectionListener(this);
        getRootPane().setDefaultButton(okBtn);
        refreshControls();
    }

    private void buildAllPages() {
        double scale = ButtonFactory.isSupportedLocale() ? 1.3 : 1.0;
        int labelWidth = (int) (ButtonFactory.scale(220.0f) * scale);
        Dimension colSize = new Dimension(labelWidth, 30);
        int spacing = 12;
        buildSizePage(colSize, spacing);
        buildModePage(colSize, spacing);
        buildDatePage(colSize, spacing);
        buildFormPage(colSize, spacing);
    }

    private void buildFormPage(Dimension colSize, int spacing) {
        pageFour = newPanel();
        int leftW = (int) ButtonFactory.scale(65.0f);
        int rightW = (int) ButtonFactory.scale(160.0f);
        int rowH = (int) ButtonFactory.scale(150.0f);
        int gap = (int) ButtonFactory.scale(15.0f);
        leftColumn = new FormPanel(new Dimension(leftW, rowH), 1);
        rightColumn = new FormPanel(new Dimension(rightW, rowH), 1);
        formPanel = new FormPanel(new Dimension((int) colSize.getWidth(), 200), 0);
        leftColumn.addComponent(ButtonFactory.verticalSpacer((int) ButtonFactory.scale(4.0f)));
        leftColumn.addLabel(Localizer.getMessage(strings[43]));
        leftColumn.addComponent(ButtonFactory.verticalSpacer(gap));
        userField = new FixedSizeField(this, null);
        rightColumn.addComponent(userField);
        rightColumn.addComponent(ButtonFactory.verticalGap());
        leftColumn.addLabel(Localizer.getMessage(strings[38]));
        leftColumn.addComponent(ButtonFactory.verticalSpacer(gap));
        secretField = new FixedSizeField(this, null);
        rightColumn.addComponent(secretField);
        rightColumn.addComponent(ButtonFactory.verticalGap());
        leftColumn.addLabel(Localizer.getMessage(strings[40]));
        leftColumn.addComponent(ButtonFactory.verticalSpacer(gap));
        numberField = new FixedSizeField(this, null);
        numberField.setDocument(new NumberField.DigitDocument(9));
        rightColumn.addComponent(numberField);
        rightColumn.addComponent(ButtonFactory.verticalGap());
        passwordField = new SizedPasswordField(this, null);
        passwordField.enableInputMethods(true);
        showPasswordCheck = new JCheckBox(Localizer.getMessage(strings[41]));
        PasswordToggleListener toggleListener = new PasswordToggleListener(this);
        showPasswordCheck.addActionListener(toggleListener);
        passwordHint = new JLabel(Localizer.getMessage(strings[39]) + strings[18]);
        formPanel.addComponent(leftColumn);
        formPanel.addComponent(rightColumn);
        JLabel pageLabel = createBoldLabel(Localizer.getMessage(strings[42]));
        pageFour.addComponents(new Component[]{pageLabel, Box.createVerticalStrut(spacing), formPanel, showPasswordCheck});
    }

    private static void updatePasswordVisibility() {
        if (showPasswordCheck.isSelected()) {
            leftColumn.addComponent(passwordHint);
            rightColumn.addComponent(passwordField);
            if (StoredProperty.dirty) {
                leftColumn.remove(passwordHint);
                rightColumn.remove(passwordField);
            }
        } else {
            leftColumn.remove(passwordHint);
            rightColumn.remove(passwordField);
        }
        leftColumn.revalidate();
        leftColumn.repaint();
        formPanel.revalidate();
        formPanel.repaint();
    }

    private void buildSizePage(Dimension rowSize, int spacing) {
        pageOne = newPanel();
        FormPanel pagesRow = new FormPanel(rowSize, 0);
        FormPanel modeRow = new FormPanel(rowSize, 0);
        FormPanel optionsRow = new FormPanel(rowSize, 0);
        FormPanel choiceRow = new FormPanel(rowSize, 0);
        FormPanel extraRow = new FormPanel(rowSize, 0);
        fixedModeRadio = pagesRow.addRadioButton(Localizer.getMessage(strings[7]), mode.equals(Localizer.getMessage(strings[7])));
        StringBuffer label = new StringBuffer(fixedModeRadio.getText());
        label.append(strings[18]);
        fixedModeRadio.setText(label.toString());
        pagesRow.addLabel(Localizer.getMessage(strings[5]));
        pagesField = pagesRow.addNumberField(Integer.toString(pages), 1, 100, 3);
        pagesRow.addLabel(Localizer.getMessage(strings[11]));
        pagesRow.setLayout(new BoxLayout(pagesRow, BoxLayout.X_AXIS));
        if (fixedCount < 1) {
            fixedCount = 0;
        }
        if (percentCount < 1) {
            percentCount = 0;
        }
        autoModeRadio = modeRow.addRadioButton(Localizer.getMessage(strings[6]), mode.equals(strings[9]) || mode.equals(strings[14]));
        StringBuffer autoLabel = new StringBuffer(autoModeRadio.getText());
        autoLabel.append(strings[18]);
        autoModeRadio.setText(autoLabel.toString());
        modeRow.addLabel(Localizer.getMessage(strings[19]));
        Vector<String> units = new Vector<>();
        units.add(Localizer.getMessage(strings[8]));
        units.add(Localizer.getMessage(strings[4]));
        String countLabel;
        String unitLabel;
        if (mode.equals(strings[14])) {
            countLabel = Integer.toString(percentCount);
            unitLabel = Localizer.getMessage(strings[4]);
            if (StoredProperty.dirty) {
                countLabel = Integer.toString(fixedCount);
                unitLabel = Localizer.getMessage(strings[8]);
            }
        } else {
            countLabel = Integer.toString(fixedCount);
            unitLabel = Localizer.getMessage(strings[8]);
        }
        countField = modeRow.addNumberField(countLabel, 1, 100, 3);
        modeRow.addLabel(" ");
        unitCombo = modeRow.addComboBox(units, unitLabel);
        ModeItemListener modeListener = new ModeItemListener(this);
        unitCombo.addItemListener(modeListener);
        boolean fixedMode = mode.equals(Localizer.getMessage(strings[7]));
        fixedModeRadio.setSelected(fixedMode);
        autoModeRadio.setSelected(!fixedMode);
        modeGroup = new ButtonGroup();
        modeGroup.add(fixedModeRadio);
        modeGroup.add(autoModeRadio);
        optionCheckA = optionsRow.addCheckBox(Localizer.getMessage(strings[13]), optionA);
        Vector<String> choices = new Vector<>();
        choices.add(Localizer.getMessage(strings[12]));
        choices.add(Localizer.getMessage(strings[20]));
        choiceRow.addLabel(Localizer.getMessage(strings[10]));
        choiceCombo = choiceRow.addComboBox(choices, choice);
        choiceRow.addLabel(Localizer.getMessage(strings[16]));
        optionCheckB = extraRow.addCheckBox(Localizer.getMessage(strings[17]), optionB);
        JLabel sizeLabel = createBoldLabel(Localizer.getMessage(strings[15]));
        pageOne.addComponents(new Component[]{sizeLabel,
                Box.createVerticalStrut(spacing),
                pagesRow,
                modeRow,
                optionsRow,
                choiceRow,
                extraRow});
    }

    private void buildModePage(Dimension rowSize, int spacing) {
        boolean dirty = StoredProperty.dirty;
        pageTwo = newPanel();
        FormPanel previewRow = new FormPanel(rowSize, 0);
        String mode1 = Localizer.getMessage(strings[33]);
        String mode2 = Localizer.getMessage(strings[37]);
        String mode3 = Localizer.getMessage(strings[36]);
        String mode4 = Localizer.getMessage(strings[34]);
        String preview = "";
        previewSelection:
        {
            if (encoding.equals(mode1)) {
                preview = "";
                if (!dirty) {
                    break previewSelection;
                }
            }
            if (encoding.equals(mode2)) {
                preview = encodingValueFirst;
                if (!dirty) {
                    break previewSelection;
                }
            }
            if (encoding.equals(mode3)) {
                preview = encodingValueSecond;
                if (!dirty) {
                    break previewSelection;
                }
            }
            if (encoding.equals(mode4)) {
                preview = encodingValueThird;
            }
        }
        previewLabel = previewRow.addIconLabel(preview, new ImageIcon(ButtonFactory.getImageDir() + strings[35]));
        noneRadio = previewRow.addRadioButton(mode1, encoding.equals(mode1));
        firstRadio = previewRow.addRadioButton(mode2, encoding.equals(mode2));
        secondRadio = previewRow.addRadioButton(mode3, encoding.equals(mode3));
        thirdRadio = previewRow.addRadioButton(mode4, encoding.equals(mode4));
        encodingGroup = new ButtonGroup();
        encodingGroup.add(noneRadio);
        encodingGroup.add(firstRadio);
        encodingGroup.add(secondRadio);
        encodingGroup.add(thirdRadio);
        noneRadio.addActionListener(new NoneOptionListener(this));
        firstRadio.addActionListener(new FirstOptionListener(this));
        secondRadio.addActionListener(new SecondOptionListener(this));
        thirdRadio.addActionListener(new ThirdOptionListener(this));
        FormPanel lockRow = new FormPanel(rowSize, 0);
        lockCheck = lockRow.addCheckBox(Localizer.getMessage(strings[26]), lockFlag);
        lockCheck.addActionListener(this);
        FormPanel verifyRow = new FormPanel(rowSize, 0);
        verifyCheck = verifyRow.addCheckBox(Localizer.getMessage(strings[31]), verifyFlag);
        JLabel modeLabel = createBoldLabel(Localizer.getMessage(strings[32]));
        pageTwo.addComponents(new Component[]{modeLabel,
                Box.createVerticalStrut(spacing),
                previewLabel,
                noneRadio,
                firstRadio,
                secondRadio,
                thirdRadio,
                lockRow,
                verifyRow});
    }

    private void buildDatePage(Dimension colSize, int spacing) {
        pageThree = newPanel();
        JLabel dateLabel = createBoldLabel(Localizer.getMessage(strings[2]));
        pageThree.add(dateLabel);
        pageThree.add(Box.createVerticalStrut(spacing));
        pageThree.addLabel(Localizer.getMessage(strings[3]));
        dateOrderFirstRadio = pageThree.addRadioButton(dateOrderFirst, false);
        dateOrderSecondRadio = pageThree.addRadioButton(dateOrderSecond, false);
        dateOrderThirdRadio = pageThree.addRadioButton(dateOrderThird, false);
        RefreshListener orderListener = new RefreshListener(this);
        dateOrderFirstRadio.addActionListener(orderListener);
        dateOrderSecondRadio.addActionListener(orderListener);
        dateOrderThirdRadio.addActionListener(orderListener);
        dateOrderGroup = new ButtonGroup();
        dateOrderGroup.add(dateOrderFirstRadio);
        dateOrderGroup.add(dateOrderSecondRadio);
        dateOrderGroup.add(dateOrderThirdRadio);
        String currentFormat = PrefKeys.dateFormatSetting().getValue();
        String currentSep = PrefKeys.dateSeparatorSetting().getValue();
        Vector<String> formats = DateFormats.formatAll(Calendar.getInstance().getTime(), PrefKeys.dateOrderSetting().getValue());
        FormPanel formatRow = new FormPanel(colSize, 0);
        dateCombo = formatRow.addComboBox(formats, currentFormat);
        FormPanel sepRow = new FormPanel(colSize, 0);
        sepRow.addLabel(strings[1]);
        separatorCombo = sepRow.addComboBox(Localizer.history, currentSep);
        SeparatorPreviewListener sepListener = new SeparatorPreviewListener(this, currentSep);
        separatorCombo.addItemListener(sepListener);
        pageThree.add(sepRow);
        pageThree.add(formatRow);
        pageThree.add(Box.createVerticalStrut(spacing));
        FormPanel checkRow = new FormPanel(colSize, 0);
        dateCheck = checkRow.addCheckBox(strings[0], autoDate);
        pageThree.add(dateCheck);
    }

    private FormPanel newPanel() {
        FormPanel panel = new FormPanel(new Dimension(240, 200), 1);
        panel.setBorder(BorderFactory.createEmptyBorder(25, 10, 10, 10));
        return panel;
    }

    private JButton createButton(String label) {
        JButton button = new JButton(label);
        button.setActionCommand(label);
        button.addActionListener(this);
        return button;
    }

    private JLabel createBoldLabel(String text) {
        JLabel label = new JLabel(text);
        label.setFont(new Font(label.getFont().getName(), Font.BOLD, label.getFont().getSize()));
        return label;
    }

    private static void refreshDateList() {
        boolean dirty = StoredProperty.dirty;
        if (null != dateCombo) {
            String order;
            if (dateOrderFirstRadio.isSelected() && !dirty) {
                order = strings[30];
            } else if (dateOrderSecondRadio.isSelected() && !dirty) {
                order = strings[27];
            } else {
                order = strings[28];
            }
            int sel = dateCombo.getSelectedIndex();
            dateCombo.removeAllItems();
            Iterator<String> it = DateFormats.formatAll(Calendar.getInstance().getTime(), order).iterator();
            while (true) {
                if (it.hasNext()) {
                    String item = it.next();
                    dateCombo.addItem(item);
                    if (dirty) {
                        break;
                    }
                    continue;
                }
                if (sel != -1) {
                    dateCombo.setSelectedIndex(sel);
                    if (!dirty) {
                        return;
                    }
                }
                break;
            }
            dateCombo.setSelectedItem(DateFormats.getPatternFor(order));
        }
    }

    static void reloadPassword() {
        updatePasswordVisibility();
    }

    static int getPercentCount() {
        return percentCount;
    }

    static NumberField getCountField() {
        return countField;
    }

    static int getFixedCount() {
        return fixedCount;
    }

    static JLabel getPreviewLabel() {
        return previewLabel;
    }

    static String getEncodingValueFirst() {
        return encodingValueFirst;
    }

    static String getEncodingValueSecond() {
        return encodingValueSecond;
    }

    static String getEncodingValueThird() {
        return encodingValueThird;
    }

    static void reloadDateList() {
        refreshDateList();
    }

    static JComboBox getSeparatorCombo() {
        return separatorCombo;
    }

    static Dimension getFieldSize() {
        return fieldSize;
    }

    // Applies the single-character mask used by the string table
    private static char[] unmask(String value) {
        char[] chars = value.toCharArray();
        int length;
        do {
            length = chars.length;
            if (length != 1) {
                return chars;
            }
        } while (length == 0);
        chars[0] ^= 0x4d;
        return chars;
    }

    // XOR-decodes an entry of the string table with a repeating five-value key
    private static String decode(char[] chars) {
        int length = chars.length;
        int index = 0;
        if (length == 0) return "";
        do {
            int key;
            switch (index % 5) {
                case 0:
                    key = 2;
                    break;
                case 1:
                    key = 35;
                    break;
                case 2:
                    key = 5;
                    break;
                case 3:
                    key = 87;
                    break;
                default:
                    key = 77;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < length);
        return new String(chars).intern();
    }

    static {
        String[] s = new String[50];
        s[0] = decode(unmask("WP`w9jF%'?mI`49%P%3,vF%$(vWl9*q"));
        s[1] = decode(unmask("QFu6?cWj%w"));
        s[2] = decode(unmask("mSq>\"lP+',eF+3,vFv"));
        s[3] = decode(unmask("mSq>\"lP+3,vF+8?fFw"));
        s[4] = decode(unmask("mSq>\"lP+$$xF+'(p@`99"));
        s[5] = decode(unmask("mSq>\"lP+$$xF+',eFv"));
        s[6] = decode(unmask("mSq>\"lP+$$xF+68vL"));
        s[7] = decode(unmask("mSq>\"lP+$$xF+1$zFa"));
        s[8] = decode(unmask("mSq>\"lP+$$xF+4\"wMq"));
        s[9] = decode(unmask("dJ}2)\"@j\"#v"));
        s[10] = decode(unmask("mSq>\"lP+$$xF+4%mJf2"));
        s[11] = decode(unmask("mSq>\"lP+$$xF+',eFv\u0002#kW"));
        s[12] = decode(unmask("mSq>\"lP+$$xF+4%mJf2cdJw$9"));
        s[13] = decode(unmask("mSq>\"lP+$$xF+8=vJj9\u000c"));
        s[14] = decode(unmask("rFw4(lW"));
        s[15] = decode(unmask("mSq>\"lP+',eF+$$xF"));
        s[16] = decode(unmask("mSq>\"lP+$$xF+4%mJf2ccEq2?"));
        s[17] = decode(unmask("mSq>\"lP+$$xF+8=vJj9\u000f"));
        s[18] = decode(unmask("u"));
        s[19] = decode(unmask("mSq>\"lP+$$xF+68vLF88lW"));
        s[20] = decode(unmask("mSq>\"lP+$$xF+4%mJf2cqFf8#f"));
        s[21] = decode(unmask("mSq>\"lP+#$vO`"));
        s[22] = decode(unmask("mSq>\"lP+%(qFqy<wFv#$mM"));
        s[23] = decode(unmask("mSq>\"lP+:\"fF+;\"aH`3"));
        s[24] = decode(unmask("mSq>\"lP+%(qFqy9kWi2"));
        s[25] = decode(unmask("mSq>\"lP+%(qFqy.jLl4(q"));
        s[26] = decode(unmask("mSq>\"lP+:\"fF+;\"aH"));
        s[27] = decode(unmask("Og\\"));
        s[28] = decode(unmask("[nA"));
        s[29] = decode(unmask("mSq>\"lP+6.aLp99,Wj8\u001ejLw#"));
        s[30] = decode(unmask("Fn\\"));
        s[31] = decode(unmask("mSq>\"lP+:\"fF+!(pJc."));
        s[32] = decode(unmask("mSq>\"lP+',eF+:\"fF"));
        s[33] = decode(unmask("mSq>\"lP+:\"fF+9\"lF"));
        s[34] = decode(unmask("mSq>\"lP+:\"fF+#%kQa"));
        s[35] = decode(unmask(""));
        s[36] = decode(unmask("mSq>\"lP+:\"fF+$(aLk3"));
        s[37] = decode(unmask("mSq>\"lP+:\"fF+1$pPq"));
        s[38] = decode(unmask("mSq>\"lP+6.aLp99,@j3("));
        s[39] = decode(unmask("mSq>\"lP+6.aLp99,Sd$>uLw3"));
        s[40] = decode(unmask("mSq>\"lP+6.aLp99,Mp:/gQ"));
        s[41] = decode(unmask("mSq>\"lP+6.aLp99,Vv2\u001dcPv \"pG"));
        s[42] = decode(unmask("mSq>\"lP+',eF+6.aLp99"));
        s[43] = decode(unmask("mSq>\"lP+6.aLp99,Vv2?"));
        s[44] = decode(unmask("mSq>\"lP+',eFv"));
        s[45] = decode(unmask("mSq>\"lP+',eF+$$xF"));
        s[46] = decode(unmask("mSq>\"lP+',eF+:\"fF"));
        s[47] = decode(unmask("AFk#(p"));
        s[48] = decode(unmask("QLp#%"));
        s[49] = decode(unmask("UFv#"));
        strings = s;
        result = 2;
        cancelCommand = Localizer.getMessage(decode(unmask("mSq>\"lP+4,l@`;")));
        okCommand = Localizer.getMessage(decode(unmask("mSq>\"lP+8&")));
        resetCommand = Localizer.getMessage(decode(unmask("mSq>\"lP+%(qFq")));
        encodingValueFirst = Localizer.getMessage(decode(unmask("mSq>\"lP+:\"fF+1$pPqy=pFs>(u")));
        encodingValueSecond = Localizer.getMessage(decode(unmask("mSq>\"lP+:\"fF+$(aLk3crQ`!$gT")));
        encodingValueThird = Localizer.getMessage(decode(unmask("mSq>\"lP+:\"fF+#%kQay=pFs>(u")));
        currentPage = null;
        pageOne = null;
        pageTwo = null;
        pageThree = null;
        pageFour = null;
        leftColumn = null;
        rightColumn = null;
        formPanel = null;
        currentIndex = 0;
        pagesField = null;
        fixedModeRadio = null;
        autoModeRadio = null;
        countField = null;
        unitCombo = null;
        modeGroup = null;
        optionCheckA = null;
        choiceCombo = null;
        optionCheckB = null;
        previewLabel = null;
        noneRadio = null;
        firstRadio = null;
        secondRadio = null;
        thirdRadio = null;
        encodingGroup = null;
        separatorCombo = null;
        dateCombo = null;
        dateOrderFirstRadio = null;
        dateOrderSecondRadio = null;
        dateOrderThirdRadio = null;
        dateOrderGroup = null;
        dateCheck = null;
        lockCheck = null;
        verifyCheck = null;
        userField = null;
        secretField = null;
        numberField = null;
        passwordField = null;
        showPasswordCheck = null;
        passwordHint = null;
        fieldSize = new Dimension(180, 20);
        firstRun = false;
        dateOrderFirst = Localizer.getMessage(decode(unmask("mSq>\"lP+3,vF+3 {")));
        dateOrderSecond = Localizer.getMessage(decode(unmask("mSq>\"lP+3,vF+:){")));
        dateOrderThird = Localizer.getMessage(decode(unmask("mSq>\"lP+3,vF+. f")));
    }
}
