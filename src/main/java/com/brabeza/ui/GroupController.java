package com.brabeza.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.SwingConstants;

public class GroupController extends javax.swing.JPanel {
    private ArrayList<Component> panels = null;
    public ButtonListPanel sheetMenu;
    public ViewContext toolMenu;
    private javax.swing.ButtonGroup buttonGroup;
    public javax.swing.JButton dialogButton;
    private javax.swing.JButton comboArrowButtonA;
    private javax.swing.JButton comboArrowButtonB;
    private javax.swing.JButton comboArrowButtonC;
    private javax.swing.JButton comboArrowButtonD;
    private javax.swing.JButton comboArrowButtonE;
    private javax.swing.JButton pathArrowButton;
    public javax.swing.JButton zoomInButton;
    public static javax.swing.JButton applyButton;
    public javax.swing.JButton pasteButton;
    public javax.swing.JButton cutButton;
    public javax.swing.JButton copyButton;
    public javax.swing.JButton undoButton;
    public javax.swing.JButton redoButton;
    public javax.swing.JButton printButton;
    public javax.swing.JButton saveButton;
    public javax.swing.JButton openButton;
    public javax.swing.JButton newButton;
    public javax.swing.JButton searchButton;
    public javax.swing.JButton helpButton;
    public javax.swing.JButton exportButton;
    public javax.swing.JButton closeButton;
    public javax.swing.JButton previewButton;
    public javax.swing.JButton refreshButton;
    public javax.swing.JButton deleteButton;
    public javax.swing.JCheckBox enableCheckBox;
    public javax.swing.JComboBox predecessorCombo;
    private javax.swing.JComboBox pageSizeCombo;
    public javax.swing.JComboBox filterCombo;
    public javax.swing.JComboBox subFilterCombo;
    public javax.swing.JComboBox layoutCombo;
    public javax.swing.JComboBox styleCombo;
    private javax.swing.JLabel groupLabel;
    public javax.swing.JLabel fontLabel;
    private javax.swing.JLabel sizeLabel;
    private javax.swing.JLabel editLabel;
    private javax.swing.JLabel viewLabel;
    public javax.swing.JLabel predecessorLabel;
    private javax.swing.JLabel insertLabel;
    public javax.swing.JLabel subFilterLabel;
    public javax.swing.JLabel layoutLabel;
    public javax.swing.JLabel styleLabel;
    private javax.swing.JLabel clipboardLabel;
    private javax.swing.JLabel previewLabel;
    private javax.swing.JPanel fifthGroupCellB;
    private javax.swing.JPanel firstGroupBody;
    private javax.swing.JPanel fifthGroupRowA;
    private javax.swing.JPanel thirdGroupBody;
    private javax.swing.JPanel firstGroupButtons;
    private javax.swing.JPanel firstColumnB;
    private javax.swing.JPanel firstColumnC;
    private javax.swing.JPanel thirdGroupButtons;
    private javax.swing.JPanel thirdGroupColumn;
    private javax.swing.JPanel fourthGroupBody;
    private javax.swing.JPanel fifthGroupBody;
    private javax.swing.JPanel sixthGroupBody;
    private javax.swing.JPanel sixthGroupControls;
    private javax.swing.JPanel fourthGroupButtons;
    private javax.swing.JPanel fifthGroupPanel;
    private javax.swing.JPanel secondGroupBody;
    private javax.swing.JPanel secondGroupButtons;
    private javax.swing.JPanel secondGroupColumn;
    private javax.swing.JPanel fifthGroupCellA;
    private javax.swing.JPanel fifthGroupRowB;
    private javax.swing.JPanel firstColumnA;
    private javax.swing.JPanel fourthGroup;
    private javax.swing.JPanel secondGroup;
    private javax.swing.JPanel sixthGroup;
    private javax.swing.JPanel fifthGroup;
    private javax.swing.JPanel firstGroup;
    private javax.swing.JPanel thirdGroup;
    public javax.swing.JRadioButton resourceRadio;
    public javax.swing.JRadioButton criticalRadio;
    private javax.swing.JSeparator secondGroupSeparator;
    private javax.swing.JSeparator firstGroupSeparator;
    private javax.swing.JSeparator sixthGroupSeparator;
    private javax.swing.JSeparator thirdGroupSeparator;
    private javax.swing.JSeparator fourthGroupSeparator;
    private javax.swing.JSeparator fifthGroupSeparator;
    // the same controls under the names MainWindow and JFrameRibbonTest use
    public javax.swing.JButton tabGroup;
    public javax.swing.JButton defaultButton;
    public javax.swing.JButton viewButton;
    public javax.swing.JButton filterButton;
    public javax.swing.JButton fileButton;
    public javax.swing.JButton settingsButton;
    public javax.swing.JComponent selectionCommand1, selectionCommand2;
    public javax.swing.JComponent counterCommand1, counterCommand2, counterCommand3;
    public javax.swing.JComponent handlerCommand1, handlerCommand2, handlerCommand3, handlerCommand4, handlerCommand5,
            handlerCommand6, handlerCommand7, handlerCommand8, handlerCommand9, handlerCommand10, handlerCommand11,
            handlerCommand12, handlerCommand13;
    public javax.swing.JComponent documentCommand1, documentCommand2, documentCommand3, documentCommand4,
            documentCommand5, documentCommand6, documentCommand7, documentCommand8, documentCommand9,
            documentCommand10, documentCommand11, documentCommand12;
    private static final String[] strings;

    static {
        // the string table is stored XOR-obfuscated with a five-value rolling key
        String[] encoded = new String[]{
            "\u001d\u2593", "ODngqS\u0003vjqP\u0003cpj", "ODngqS\u0003zl{J\u0003odrXChdl", "ODngqS\u0003\u007f`rXNx+\u007fQA", "\u001d\u000b,", "ODngqS\u0003zl{J\u0003xlsXAek{", "ODngqS\u0003h`j\\D`+lX^cpl^H\u007f", "ODngqS\u0003kwqH]\"cwQYiw", "ODngqS\u0003h`j\\D`+vTIi", "ODngqS\u0003`lpV^\"drQ",
            "ODngqS\u0003ojrQL|v{", "ODngqS\u0003jlrIH~+\u007fQA", "ODngqS\u0003vjqP\u0003ek", "ODngqS\u0003i}n\\Ch", "ODngqS\u0003zl{J\u0003cqvX_", "ODngqS\u0003h`j\\D`+mUB{", "ODngqS\u0003zl{J\u0003~`mRX~f{\u0013X\u007fdyX", "ODngqS\u0003jlrIH~+jD]i", "ODngqS\u0003jlrIH~+z\\Yi", "ODngqS\u0003h`j\\D`+mHNo`mNB~v",
            "ODngqS\u0003ojnD", "ODngqS\u0003jlrIH~+mILxpm", "ODngqS\u0003h`j\\D`+}ODxl}\\A", "~Bah\u007fSI!iwSH,LZN", "ODngqS\u0003zl{J\u0003xdmV\u0003yv\u007fZH", "ODngqS\u0003kwqH]\"iwSF\u007f", "ODngqS\u0003`lpV^\"flTYef\u007fQ", "ODngqS\u0003zl{J\u0003kdpIY", "ODngqS\u0003zl{J\u0003~`mRX~f{\u0013J~dnU", "ODngqS\u0003zl{J\u0003~`mRX~f{\u0013^d`{I",
            "ODngqS\u0003jlrIH~+rX[ii", "ODngqS\u0003kwqH]\"a{ILeim", "ODngqS\u0003kwqH]\"`zTY", "ODngqS\u0003zl{J\u0003b`jJB~n", "ODngqS\u0003kwqH]\"\u007fqR@", "ODngqS\u0003kwqH]\"swXZ\u007f", "ODngqS\u0003h`j\\D`+nOHh`}X^\u007fjlN", "ODngqS\u0003jlrIH~+lX^cpl^H", "|A`", "",
            "", "", "", "", "", "QDbnm\u0010N~ljTNmi0MCk", "", "", "SHxrqOF\"upZ", "",
            "", "QDbnm\u0010L`i0MCk", "", "", "", "", "", "", "", "",
            "xL\u007fq", "", "~Hbq{O", "", "", "", "", "", "", "",
            "", "", "nByqv", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "uDkmrTJdq", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "sB~qv", "", "", "", "", "", "",
            "", "", "", "", "", "", "ODngqS\u0003h`j\\D`+vTIi+jT]"};
        strings = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            strings[index] = decode(encoded[index]);
        }
    }

    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 61;
                    break;
                case 1:
                    key = 45;
                    break;
                case 2:
                    key = 12;
                    break;
                case 3:
                    key = 5;
                    break;
                default:
                    key = 30;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    private void loadIcons() {
        undoButton.setIcon(new javax.swing.ImageIcon(ButtonFactory.getAltImageDir() + strings[54])); // NOI18N
        closeButton.setIcon(new javax.swing.ImageIcon(ButtonFactory.getAltImageDir() + strings[49])); // NOI18N
        printButton.setIcon(new javax.swing.ImageIcon(ButtonFactory.getAltImageDir() + strings[48])); // NOI18N
        openButton.setIcon(new javax.swing.ImageIcon(ButtonFactory.getAltImageDir() + strings[39])); // NOI18N
        newButton.setIcon(new javax.swing.ImageIcon(ButtonFactory.getAltImageDir() + strings[43])); // NOI18N
        saveButton.setIcon(new javax.swing.ImageIcon(ButtonFactory.getAltImageDir() + strings[55])); // NOI18N
        exportButton.setIcon(new javax.swing.ImageIcon(ButtonFactory.getAltImageDir() + strings[50])); // NOI18N
        zoomInButton.setIcon(new javax.swing.ImageIcon(ButtonFactory.getAltImageDir() + strings[47])); // NOI18N
        redoButton.setIcon(new javax.swing.ImageIcon(ButtonFactory.getAltImageDir() + strings[54])); // NOI18N
        cutButton.setIcon(new javax.swing.ImageIcon(ButtonFactory.getAltImageDir() + strings[41])); // NOI18N
        searchButton.setIcon(new javax.swing.ImageIcon(ButtonFactory.getAltImageDir() + strings[42])); // NOI18N
        refreshButton.setIcon(new javax.swing.ImageIcon(ButtonFactory.getAltImageDir() + strings[53])); // NOI18N
        deleteButton.setIcon(new javax.swing.ImageIcon(ButtonFactory.getAltImageDir() + strings[44])); // NOI18N
        previewButton.setIcon(new javax.swing.ImageIcon(ButtonFactory.getAltImageDir() + strings[40])); // NOI18N
        copyButton.setIcon(new javax.swing.ImageIcon(ButtonFactory.getAltImageDir() + strings[52])); // NOI18N
        pasteButton.setIcon(new javax.swing.ImageIcon(ButtonFactory.getAltImageDir() + strings[46])); // NOI18N
        dialogButton.setIcon(new javax.swing.ImageIcon(ButtonFactory.getAltImageDir() + strings[51])); // NOI18N
        helpButton.setIcon(new javax.swing.ImageIcon(ButtonFactory.getAltImageDir() + strings[45])); // NOI18N
    }

    private void initTexts() {
        String all = Localizer.getMessage(strings[11]);
        String[] sizes = new String[]{
            Localizer.getMessage(strings[6]) + strings[4] + Localizer.getMessage(strings[36]),
            Localizer.getMessage(strings[6]) + strings[4] + Localizer.getMessage(strings[22]),
            Localizer.getMessage(strings[36]) + strings[4] + Localizer.getMessage(strings[19])};
        pageSizeCombo.setModel(
                new javax.swing.DefaultComboBoxModel(sizes));
        String[] pred = new String[]{all, FilterToolBar.DATE_TODAY, FilterToolBar.DATE_CUSTOM,
            FilterToolBar.DATE_WEEK, FilterToolBar.DATE_WEEK_ALT, FilterToolBar.DATE_MONTH,
            FilterToolBar.DATE_MONTH_ALT, FilterToolBar.DATE_SPECIAL, FilterToolBar.DATE_PERIOD_S,
            FilterToolBar.DATE_PERIOD_T, FilterToolBar.DATE_PERIOD_U, FilterToolBar.DATE_PERIOD_V,
            FilterToolBar.DATE_PERIOD_W};
        predecessorCombo.setModel(
                new javax.swing.DefaultComboBoxModel(pred));
        subFilterCombo.setModel(
                new javax.swing.DefaultComboBoxModel(new String[]{all}));
        filterCombo.setModel(
                new javax.swing.DefaultComboBoxModel(new String[]{all, FilterToolBar.LEVEL_NONE, "", ""}));
        String[] layouts = new String[]{all, FilterToolBar.STATUS_OPEN, FilterToolBar.STATUS_CLOSED,
            FilterToolBar.STATUS_HOLD, FilterToolBar.STATUS_RESOLVED, FilterToolBar.STATUS_DONE,
            FilterToolBar.STATUS_ACTIVE, FilterToolBar.STATUS_PENDING};
        layoutCombo.setModel(
                new javax.swing.DefaultComboBoxModel(layouts));
        String[] styles;
        if (MainWindow.hasArguments()) {
            styles = new String[]{all, FilterToolBar.TYPE_A, FilterToolBar.TYPE_B,
                FilterToolBar.TYPE_C, FilterToolBar.TYPE_D, strings[23]};
            if (BasePanel.flag) {
                styles = new String[]{all, FilterToolBar.TYPE_A, FilterToolBar.TYPE_B,
                    FilterToolBar.TYPE_C, FilterToolBar.TYPE_D};
            }
        } else {
            styles = new String[]{all, FilterToolBar.TYPE_A, FilterToolBar.TYPE_B,
                FilterToolBar.TYPE_C, FilterToolBar.TYPE_D};
        }
        styleCombo.setModel(
                new javax.swing.DefaultComboBoxModel(styles));
        String redoTitle = Localizer.getMessage(strings[14]);
        redoButton.setText(redoTitle + strings[0]);
        String groupTitle = Localizer.getMessage(strings[31]);
        groupLabel.setText(groupTitle);

        String dialogTitle = Localizer.getMessage(strings[9]);
        dialogButton.setText(dialogTitle);
        String helpTitle = Localizer.getMessage(strings[26]);
        helpButton.setText(" " + helpTitle);

        String insertTitle = Localizer.getMessage(strings[25]);
        insertLabel.setText(insertTitle);
        String viewTitle = Localizer.getMessage(strings[7]);
        viewLabel.setText(viewTitle);

        String undoTitle = Localizer.getMessage(strings[27]);
        undoButton.setText(undoTitle);
        String closeTitle = Localizer.getMessage(strings[5]);
        closeButton.setText(closeTitle);
        String printTitle = Localizer.getMessage(strings[33]);
        printButton.setText(printTitle);
        String openTitle = Localizer.getMessage(strings[29]);
        openButton.setText(openTitle);
        String newTitle = Localizer.getMessage(strings[16]);
        newButton.setText(newTitle);
        String saveTitle = Localizer.getMessage(strings[28]);
        saveButton.setText(saveTitle);
        String exportTitle = Localizer.getMessage(strings[24]);
        exportButton.setText(exportTitle);
        String zoomTitle = Localizer.getMessage(strings[2]);
        zoomInButton.setText(zoomTitle);
        String clipboardTitle = Localizer.getMessage(strings[35]);
        clipboardLabel.setText(clipboardTitle);

        String cutTitle = Localizer.getMessage(strings[20]);
        cutButton.setText(cutTitle);
        String searchTitle = Localizer.getMessage(strings[3]);
        searchButton.setText(searchTitle);
        String editTitle = Localizer.getMessage(strings[32]);
        editLabel.setText(editTitle);

        String refreshTitle = Localizer.getMessage(strings[12]);
        refreshButton.setText(refreshTitle);
        String deleteLabel = Localizer.getMessage(strings[1]);
        deleteButton.setText(deleteLabel);
        String previewTitle = Localizer.getMessage(strings[34]);
        previewButton.setText(previewTitle + strings[0]);
        String previewGroupTitle = Localizer.getMessage(strings[34]);
        previewLabel.setText(previewGroupTitle);

        String copyTitle = Localizer.getMessage(strings[13]);
        copyButton.setText(copyTitle);
        String pasteTitle = Localizer.getMessage(strings[10]);
        pasteButton.setText(pasteTitle);
        String applyTitle = Localizer.getMessage(strings[8]);
        applyButton.setText(applyTitle);
        String sizeTitle = Localizer.getMessage(strings[15]);
        sizeLabel.setText(sizeTitle + ":");
        String fontTitle = Localizer.getMessage(strings[18]);
        fontLabel.setText(fontTitle + ":");

        String subFilterTitle = Localizer.getMessage(strings[37]);
        subFilterLabel.setText(subFilterTitle + ":");
        String predTitle = Localizer.getMessage(strings[30]);
        predecessorLabel.setText(predTitle + ":");
        String layoutTitle = Localizer.getMessage(strings[21]);
        layoutLabel.setText(layoutTitle + ":");
        String styleTitle = Localizer.getMessage(strings[17]);
        styleLabel.setText(styleTitle + ":");
    }

    /**
     * Creates new form GroupController
     */
    public GroupController() {
        super();
        boolean flag = BasePanel.flag;
        panels = new ArrayList<>();
        initComponents();
        loadIcons();
        initTexts();
        do {
            if (ButtonFactory.isWindowsHost()) {
                Dimension size = firstGroup.getPreferredSize();
                firstGroup.setPreferredSize(
                        new Dimension(size.width + 10, size.height));
                size = thirdGroup.getPreferredSize();
                thirdGroup.setPreferredSize(
                        new Dimension(size.width + 15, size.height));
                size = sixthGroup.getPreferredSize();
                sixthGroup.setPreferredSize(
                        new Dimension(size.width + 10, size.height));
                size = fourthGroup.getPreferredSize();
                fourthGroup.setPreferredSize(
                        new Dimension(size.width + 10, size.height));
                size = fifthGroup.getPreferredSize();
                fifthGroup.setPreferredSize(
                        new Dimension(size.width + 10, size.height));

                size = secondGroup.getPreferredSize();
                secondGroup.setPreferredSize(
                        new Dimension(size.width + 10, size.height));

                if (!flag) {
                    break;
                }
                MainWindow.debug = !MainWindow.debug;
            }

            if (Localizer.isDefaultLocale()) {
                break;
            }
            firstGroupButtons.remove(firstColumnB);
            firstGroupButtons.remove(firstColumnC);
            fourthGroupButtons.remove(applyButton);
            firstGroupButtons.add(firstColumnB,
                    new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 0, 124, 68));
            firstGroupButtons.add(firstColumnC,
                    new org.netbeans.lib.awtextra.AbsoluteConstraints(275, 0, 124, 68));
            fourthGroupButtons.add(applyButton,
                    new org.netbeans.lib.awtextra.AbsoluteConstraints(216, 0, 80, -1));
            Dimension size = firstGroup.getPreferredSize();
            firstGroup.setPreferredSize(
                    new Dimension(size.width + 20, size.height));
            size = secondGroup.getPreferredSize();
            secondGroup.setPreferredSize(
                    new Dimension(size.width + 20, size.height));
            size = fifthGroup.getPreferredSize();
            fifthGroup.setPreferredSize(
                    new Dimension(size.width + 30, size.height));
            size = fourthGroup.getPreferredSize();
            fourthGroup.setPreferredSize(
                    new Dimension(size.width + 15, size.height));
        } while (false);

        comboArrowButtonA.getParent().remove(comboArrowButtonA);
        comboArrowButtonB.getParent().remove(comboArrowButtonB);
        comboArrowButtonC.getParent().remove(comboArrowButtonC);
        comboArrowButtonD.getParent().remove(comboArrowButtonD);
        comboArrowButtonE.getParent().remove(comboArrowButtonE);
        pathArrowButton.getParent().remove(pathArrowButton);

        buttonGroup.add(resourceRadio);
        buttonGroup.add(criticalRadio);
        resourceRadio.setSelected(true);

        ((BasePanel) firstGroup).setPopupButton(
                new MenuPopupButton(new ImageIcon(ButtonFactory.getAltImageDir() + strings[120]), // NOI18N
                Localizer.getMessage(strings[35])));
        ((BasePanel) thirdGroup).setPopupButton(
                new MenuPopupButton(new ImageIcon(ButtonFactory.getAltImageDir() + strings[123]), // NOI18N
                Localizer.getMessage(strings[34])));
        ((BasePanel) sixthGroup).setPopupButton(
                new MenuPopupButton(new ImageIcon(ButtonFactory.getAltImageDir() + strings[125]), // NOI18N
                Localizer.getMessage(strings[7])));
        ((BasePanel) fourthGroup).setPopupButton(
                new MenuPopupButton(new ImageIcon(ButtonFactory.getAltImageDir() + strings[121]), // NOI18N
                Localizer.getMessage(strings[31])));
        ((BasePanel) fifthGroup).setPopupButton(
                new MenuPopupButton(new ImageIcon(ButtonFactory.getAltImageDir() + strings[122]), // NOI18N
                Localizer.getMessage(strings[25])));
        ((BasePanel) secondGroup).setPopupButton(
                new MenuPopupButton(new ImageIcon(ButtonFactory.getAltImageDir() + strings[124]), // NOI18N
                Localizer.getMessage(strings[32])));

        panels.add(firstGroup);
        panels.add(thirdGroup);
        panels.add(sixthGroup);
        panels.add(fourthGroup);
        panels.add(fifthGroup);
        panels.add(secondGroup);

        sheetMenu = new ButtonListPanel();
        sheetMenu.setPopupButton(new MenuPopupButton());
        toolMenu = new ViewContext();
        toolMenu.setPopupButton(new MenuPopupButton());

        tabGroup = redoButton;
        defaultButton = undoButton;
        viewButton = newButton;
        filterButton = openButton;
        fileButton = closeButton;
        settingsButton = zoomInButton;
        selectionCommand1 = cutButton;
        selectionCommand2 = searchButton;
        counterCommand1 = refreshButton;
        counterCommand2 = deleteButton;
        counterCommand3 = previewButton;
        handlerCommand1 = layoutCombo;
        handlerCommand2 = styleCombo;
        handlerCommand3 = predecessorCombo;
        handlerCommand4 = filterCombo;
        handlerCommand5 = subFilterCombo;
        handlerCommand6 = layoutLabel;
        handlerCommand7 = styleLabel;
        handlerCommand8 = fontLabel;
        handlerCommand9 = predecessorLabel;
        handlerCommand10 = subFilterLabel;
        handlerCommand11 = enableCheckBox;
        handlerCommand12 = copyButton;
        handlerCommand13 = pasteButton;
        documentCommand1 = undoButton;
        documentCommand2 = closeButton;
        documentCommand3 = printButton;
        documentCommand4 = openButton;
        documentCommand5 = newButton;
        documentCommand6 = saveButton;
        documentCommand7 = exportButton;
        documentCommand8 = zoomInButton;
        documentCommand9 = resourceRadio;
        documentCommand10 = dialogButton;
        documentCommand11 = criticalRadio;
        documentCommand12 = helpButton;

        JFrameRibbonTest.applyFont(this);
        setLayout(new RibbonLayout());
        applyButton.setToolTipText(Localizer.getMessage(strings[126]));
    }

    public void refresh() {
        boolean save = BasePanel.flag;
        String all = Localizer.getMessage(strings[11]);
        String[] styles;
        if (MainWindow.hasArguments()) {
            styles = new String[]{all, FilterToolBar.TYPE_A, FilterToolBar.TYPE_B,
                FilterToolBar.TYPE_C, FilterToolBar.TYPE_D, strings[23]};
            if (save) {
                styles = new String[]{all, FilterToolBar.TYPE_A, FilterToolBar.TYPE_B,
                    FilterToolBar.TYPE_C, FilterToolBar.TYPE_D};
            }
        } else {
            styles = new String[]{all, FilterToolBar.TYPE_A, FilterToolBar.TYPE_B,
                FilterToolBar.TYPE_C, FilterToolBar.TYPE_D};
        }
        styleCombo.setModel(
                new javax.swing.DefaultComboBoxModel(styles));

        if (MainWindow.hasArguments()) {
            styleCombo.setSelectedIndex(5);
            enableCheckBox.setSelected(MainWindow.isLoading());
            if (!save) {
                return;
            }
        }

        styleCombo.setSelectedIndex(0);
        enableCheckBox.setSelected(false);
    }

    public void clearItems() {
        sheetMenu.clearList();
    }

    public void addItem(String command, AbstractAction action) {
        sheetMenu.addButton(command, action);
    }

    public Component getPanel(int index) {
        return panels.get(index);
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
    }

    @Override
    public void paintComponent(Graphics g) {
        Rectangle bounds = g.getClipBounds();
        bounds = getBounds();
        int width = bounds.width;
        int height = bounds.height;
        Color c1 = Color.WHITE;
        Color c2 = new Color(234, 237, 241);
        GradientPaint gradient = new GradientPaint(0, 0, c1, 0, height - 1, c2);
        Graphics2D g2d = (Graphics2D) g;

        // vertical gradient background
        g2d.setPaint(gradient);
        g2d.fillRect(0, 0, width, height);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        buttonGroup = new javax.swing.ButtonGroup();
        firstGroup = new BasePanel();
        firstGroupBody = new javax.swing.JPanel();
        firstGroupButtons = new javax.swing.JPanel();
        firstColumnA = new javax.swing.JPanel();
        undoButton = new HighlightButton();
        closeButton = new HighlightButton();
        printButton = new HighlightButton();
        firstColumnB = new javax.swing.JPanel();
        openButton = new HighlightButton();
        newButton = new HighlightButton();
        saveButton = new HighlightButton();
        firstColumnC = new javax.swing.JPanel();
        exportButton = new HighlightButton();
        zoomInButton = new HighlightButton();
        redoButton = new HighlightButton();
        clipboardLabel = new javax.swing.JLabel();
        firstGroupSeparator = new javax.swing.JSeparator();
        secondGroup = new BasePanel();
        secondGroupBody = new javax.swing.JPanel();
        secondGroupButtons = new javax.swing.JPanel();
        secondGroupColumn = new javax.swing.JPanel();
        cutButton = new HighlightButton();
        searchButton = new HighlightButton();
        editLabel = new javax.swing.JLabel();
        secondGroupSeparator = new javax.swing.JSeparator();
        thirdGroup = new BasePanel();
        thirdGroupBody = new javax.swing.JPanel();
        thirdGroupButtons = new javax.swing.JPanel();
        thirdGroupColumn = new javax.swing.JPanel();
        refreshButton = new HighlightButton();
        deleteButton = new HighlightButton();
        previewButton = new HighlightButton();
        previewLabel = new javax.swing.JLabel();
        thirdGroupSeparator = new javax.swing.JSeparator();
        fourthGroup = new BasePanel();
        fourthGroupBody = new javax.swing.JPanel();
        fourthGroupButtons = new javax.swing.JPanel();
        pathArrowButton = new javax.swing.JButton();
        copyButton = new HighlightButton();
        pasteButton = new HighlightButton();
        pageSizeCombo = new RibbonComboBox(this, pathArrowButton);
        applyButton = new HighlightButton();
        sizeLabel = new javax.swing.JLabel();
        groupLabel = new javax.swing.JLabel();
        fourthGroupSeparator = new javax.swing.JSeparator();
        fifthGroup = new BasePanel();
        fifthGroupBody = new javax.swing.JPanel();
        fifthGroupPanel = new javax.swing.JPanel();
        fifthGroupRowA = new javax.swing.JPanel();
        fifthGroupCellA = new javax.swing.JPanel();
        resourceRadio = new javax.swing.JRadioButton();
        dialogButton = new HighlightButton();
        fifthGroupRowB = new javax.swing.JPanel();
        fifthGroupCellB = new javax.swing.JPanel();
        criticalRadio = new javax.swing.JRadioButton();
        helpButton = new HighlightButton();
        insertLabel = new javax.swing.JLabel();
        fifthGroupSeparator = new javax.swing.JSeparator();
        sixthGroup = new BasePanel();
        sixthGroupBody = new javax.swing.JPanel();
        viewLabel = new javax.swing.JLabel();
        sixthGroupControls = new javax.swing.JPanel();
        comboArrowButtonA = new javax.swing.JButton();
        comboArrowButtonB = new javax.swing.JButton();
        comboArrowButtonC = new javax.swing.JButton();
        comboArrowButtonD = new javax.swing.JButton();
        comboArrowButtonE = new javax.swing.JButton();
        predecessorCombo = new RibbonComboBox(this, comboArrowButtonC);
        fontLabel = new javax.swing.JLabel();
        subFilterLabel = new javax.swing.JLabel();
        subFilterCombo = new RibbonComboBox(this, comboArrowButtonE);
        predecessorLabel = new javax.swing.JLabel();
        filterCombo = new RibbonComboBox(this, comboArrowButtonD);
        layoutCombo = new RibbonComboBox(this, comboArrowButtonA);
        layoutLabel = new javax.swing.JLabel();
        styleCombo = new RibbonComboBox(this, comboArrowButtonB);
        styleLabel = new javax.swing.JLabel();
        enableCheckBox = new javax.swing.JCheckBox();
        sixthGroupSeparator = new javax.swing.JSeparator();

        setPreferredSize(new java.awt.Dimension(889, 87));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        firstGroup.setMinimumSize(new java.awt.Dimension(350, 95));
        firstGroup.setOpaque(false);
        firstGroup.setPreferredSize(new java.awt.Dimension(353, 84));
        firstGroup.setLayout(new java.awt.BorderLayout());

        firstGroupBody.setOpaque(false);
        firstGroupBody.setPreferredSize(new java.awt.Dimension(300, 84));
        firstGroupBody.setLayout(new java.awt.BorderLayout());

        firstGroupButtons.setOpaque(false);
        firstGroupButtons.setPreferredSize(new java.awt.Dimension(200, 100));
        firstGroupButtons.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        firstColumnA.setOpaque(false);
        firstColumnA.setLayout(new java.awt.GridLayout(3, 0));

        undoButton.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        undoButton.setText(strings[70]);
        undoButton.setBorder(null);
        undoButton.setBorderPainted(false);
        undoButton.setContentAreaFilled(false);
        undoButton.setEnabled(false);
        undoButton.setFocusPainted(false);
        undoButton.setHorizontalAlignment(SwingConstants.LEFT);
        undoButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        undoButton.addActionListener(new UndoButtonListener(this));
        firstColumnA.add(undoButton);

        closeButton.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        closeButton.setText(strings[73]);
        closeButton.setBorder(null);
        closeButton.setBorderPainted(false);
        closeButton.setContentAreaFilled(false);
        closeButton.setEnabled(false);
        closeButton.setFocusPainted(false);
        closeButton.setHorizontalAlignment(SwingConstants.LEFT);
        closeButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        closeButton.addActionListener(new CloseButtonListener(this));
        firstColumnA.add(closeButton);

        printButton.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        printButton.setText(strings[112]);
        printButton.setBorder(null);
        printButton.setBorderPainted(false);
        printButton.setContentAreaFilled(false);
        printButton.setEnabled(false);
        printButton.setFocusPainted(false);
        printButton.setHorizontalAlignment(SwingConstants.LEFT);
        printButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        printButton.addActionListener(new PrintButtonListener(this));
        firstColumnA.add(printButton);

        firstGroupButtons.add(firstColumnA, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 68));

        firstColumnB.setOpaque(false);
        firstColumnB.setLayout(new java.awt.GridLayout(3, 0));

        openButton.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        openButton.setText(strings[71]);
        openButton.setActionCommand("");
        openButton.setBorder(null);
        openButton.setBorderPainted(false);
        openButton.setContentAreaFilled(false);
        openButton.setEnabled(false);
        openButton.setFocusPainted(false);
        openButton.setHorizontalAlignment(SwingConstants.LEFT);
        openButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        openButton.addActionListener(new OpenButtonListener(this));
        firstColumnB.add(openButton);

        newButton.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        newButton.setText(strings[91]);
        newButton.setActionCommand("");
        newButton.setBorder(null);
        newButton.setBorderPainted(false);
        newButton.setContentAreaFilled(false);
        newButton.setEnabled(false);
        newButton.setFocusPainted(false);
        newButton.setHorizontalAlignment(SwingConstants.LEFT);
        newButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        newButton.addActionListener(new NewButtonListener(this));
        firstColumnB.add(newButton);

        saveButton.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        saveButton.setText(strings[104]);
        saveButton.setActionCommand("");
        saveButton.setBorder(null);
        saveButton.setBorderPainted(false);
        saveButton.setContentAreaFilled(false);
        saveButton.setEnabled(false);
        saveButton.setFocusPainted(false);
        saveButton.setHorizontalAlignment(SwingConstants.LEFT);
        saveButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        saveButton.addActionListener(new SaveButtonListener(this));
        firstColumnB.add(saveButton);

        firstGroupButtons.add(firstColumnB, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 0, 124, 68));

        firstColumnC.setOpaque(false);
        firstColumnC.setPreferredSize(new java.awt.Dimension(100, 78));
        firstColumnC.setLayout(new java.awt.GridLayout(3, 0));

        exportButton.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        exportButton.setText(strings[119]);
        exportButton.setActionCommand("");
        exportButton.setBorder(null);
        exportButton.setBorderPainted(false);
        exportButton.setContentAreaFilled(false);
        exportButton.setEnabled(false);
        exportButton.setFocusPainted(false);
        exportButton.setHorizontalAlignment(SwingConstants.LEFT);
        exportButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        exportButton.addActionListener(new ExportButtonListener(this));
        firstColumnC.add(exportButton);

        zoomInButton.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        zoomInButton.setText(strings[56]);
        zoomInButton.setActionCommand("");
        zoomInButton.setBorder(null);
        zoomInButton.setBorderPainted(false);
        zoomInButton.setContentAreaFilled(false);
        zoomInButton.setEnabled(false);
        zoomInButton.setFocusPainted(false);
        zoomInButton.setHorizontalAlignment(SwingConstants.LEFT);
        zoomInButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        zoomInButton.addActionListener(new ZoomInButtonListener(this));
        firstColumnC.add(zoomInButton);

        redoButton.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        redoButton.setText(strings[82]);
        redoButton.setBorder(null);
        redoButton.setBorderPainted(false);
        redoButton.setContentAreaFilled(false);
        redoButton.setEnabled(false);
        redoButton.setFocusPainted(false);
        redoButton.setHorizontalAlignment(SwingConstants.LEFT);
        redoButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        redoButton.addActionListener(new SheetMenuButtonListener(this));
        firstColumnC.add(redoButton);

        firstGroupButtons.add(firstColumnC, new org.netbeans.lib.awtextra.AbsoluteConstraints(248, 0, 124, 68));

        firstGroupBody.add(firstGroupButtons, strings[62]);

        clipboardLabel.setFont(new java.awt.Font(strings[84], 1, 12)); // NOI18N
        clipboardLabel.setForeground(new java.awt.Color(102, 109, 124));
        clipboardLabel.setHorizontalAlignment(SwingConstants.CENTER);
        clipboardLabel.setText(strings[65]);
        clipboardLabel.setFocusable(false);
        clipboardLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        firstGroupBody.add(clipboardLabel, strings[72]);

        firstGroup.add(firstGroupBody, strings[62]);

        firstGroupSeparator.setOrientation(SwingConstants.VERTICAL);
        firstGroup.add(firstGroupSeparator, strings[60]);

        add(firstGroup, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 353, -1));

        secondGroup.setOpaque(false);
        secondGroup.setPreferredSize(new java.awt.Dimension(90, 84));
        secondGroup.setLayout(new java.awt.BorderLayout());

        secondGroupBody.setOpaque(false);
        secondGroupBody.setPreferredSize(new java.awt.Dimension(300, 84));
        secondGroupBody.setLayout(new java.awt.BorderLayout());

        secondGroupButtons.setOpaque(false);
        secondGroupButtons.setPreferredSize(new java.awt.Dimension(200, 100));
        secondGroupButtons.setLayout(new java.awt.GridLayout(1, 0));

        secondGroupColumn.setOpaque(false);
        secondGroupColumn.setLayout(new java.awt.GridLayout(3, 0));

        cutButton.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        cutButton.setText(strings[76]);
        cutButton.setBorder(null);
        cutButton.setBorderPainted(false);
        cutButton.setContentAreaFilled(false);
        cutButton.setEnabled(false);
        cutButton.setFocusPainted(false);
        cutButton.setHorizontalAlignment(SwingConstants.LEFT);
        cutButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        cutButton.addActionListener(new CutButtonListener(this));
        secondGroupColumn.add(cutButton);

        searchButton.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        searchButton.setText(strings[107]);
        searchButton.setBorder(null);
        searchButton.setBorderPainted(false);
        searchButton.setContentAreaFilled(false);
        searchButton.setEnabled(false);
        searchButton.setFocusPainted(false);
        searchButton.setHorizontalAlignment(SwingConstants.LEFT);
        searchButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        searchButton.addActionListener(new SearchButtonListener(this));
        secondGroupColumn.add(searchButton);

        secondGroupButtons.add(secondGroupColumn);

        secondGroupBody.add(secondGroupButtons, strings[62]);

        editLabel.setFont(new java.awt.Font(strings[84], 1, 12)); // NOI18N
        editLabel.setForeground(new java.awt.Color(102, 109, 124));
        editLabel.setHorizontalAlignment(SwingConstants.CENTER);
        editLabel.setText(strings[85]);
        editLabel.setFocusable(false);
        editLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        secondGroupBody.add(editLabel, strings[72]);

        secondGroup.add(secondGroupBody, strings[62]);

        secondGroupSeparator.setOrientation(SwingConstants.VERTICAL);
        secondGroup.add(secondGroupSeparator, strings[60]);

        add(secondGroup, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 0, 90, -1));

        thirdGroup.setOpaque(false);
        thirdGroup.setPreferredSize(new java.awt.Dimension(85, 84));
        thirdGroup.setLayout(new java.awt.BorderLayout());

        thirdGroupBody.setOpaque(false);
        thirdGroupBody.setPreferredSize(new java.awt.Dimension(300, 84));
        thirdGroupBody.setLayout(new java.awt.BorderLayout());

        thirdGroupButtons.setOpaque(false);
        thirdGroupButtons.setPreferredSize(new java.awt.Dimension(200, 100));
        thirdGroupButtons.setLayout(new java.awt.GridLayout(1, 0));

        thirdGroupColumn.setOpaque(false);
        thirdGroupColumn.setLayout(new java.awt.GridLayout(3, 0));

        refreshButton.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        refreshButton.setText(strings[109]);
        refreshButton.setBorder(null);
        refreshButton.setBorderPainted(false);
        refreshButton.setContentAreaFilled(false);
        refreshButton.setEnabled(false);
        refreshButton.setFocusPainted(false);
        refreshButton.setHorizontalAlignment(SwingConstants.LEFT);
        refreshButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        refreshButton.addActionListener(new RefreshButtonListener(this));
        thirdGroupColumn.add(refreshButton);

        deleteButton.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        deleteButton.setText(strings[110]);
        deleteButton.setBorder(null);
        deleteButton.setBorderPainted(false);
        deleteButton.setContentAreaFilled(false);
        deleteButton.setEnabled(false);
        deleteButton.setFocusPainted(false);
        deleteButton.setHorizontalAlignment(SwingConstants.LEFT);
        deleteButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        deleteButton.addActionListener(new DeleteButtonListener(this));
        thirdGroupColumn.add(deleteButton);

        previewButton.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        previewButton.setText(strings[57]);
        previewButton.setBorder(null);
        previewButton.setBorderPainted(false);
        previewButton.setContentAreaFilled(false);
        previewButton.setEnabled(false);
        previewButton.setFocusPainted(false);
        previewButton.setHorizontalAlignment(SwingConstants.LEFT);
        previewButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        previewButton.addActionListener(new PreviewButtonListener(this));
        thirdGroupColumn.add(previewButton);

        thirdGroupButtons.add(thirdGroupColumn);

        thirdGroupBody.add(thirdGroupButtons, strings[62]);

        previewLabel.setFont(new java.awt.Font(strings[84], 1, 12)); // NOI18N
        previewLabel.setForeground(new java.awt.Color(102, 109, 124));
        previewLabel.setHorizontalAlignment(SwingConstants.CENTER);
        previewLabel.setText(strings[114]);
        previewLabel.setFocusable(false);
        previewLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        thirdGroupBody.add(previewLabel, strings[72]);

        thirdGroup.add(thirdGroupBody, strings[62]);

        thirdGroupSeparator.setOrientation(SwingConstants.VERTICAL);
        thirdGroup.add(thirdGroupSeparator, strings[60]);

        add(thirdGroup, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 0, 85, -1));

        fourthGroup.setOpaque(false);
        fourthGroup.setPreferredSize(new java.awt.Dimension(285, 84));
        fourthGroup.setLayout(new java.awt.BorderLayout());

        fourthGroupBody.setOpaque(false);
        fourthGroupBody.setPreferredSize(new java.awt.Dimension(300, 84));
        fourthGroupBody.setLayout(new java.awt.BorderLayout());

        fourthGroupButtons.setMinimumSize(new java.awt.Dimension(200, 100));
        fourthGroupButtons.setOpaque(false);
        fourthGroupButtons.setPreferredSize(new java.awt.Dimension(200, 100));
        fourthGroupButtons.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        pathArrowButton.setBorder(null);
        pathArrowButton.setBorderPainted(false);
        pathArrowButton.setContentAreaFilled(false);
        pathArrowButton.setFocusable(false);
        pathArrowButton.setRequestFocusEnabled(false);
        pathArrowButton.addActionListener(new PathArrowListener(this));
        fourthGroupButtons.add(pathArrowButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(193, 2, 15, 16));

        copyButton.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        copyButton.setText(strings[117]);
        copyButton.setBorder(null);
        copyButton.setBorderPainted(false);
        copyButton.setContentAreaFilled(false);
        copyButton.setEnabled(false);
        copyButton.setFocusPainted(false);
        copyButton.setHorizontalAlignment(SwingConstants.LEFT);
        copyButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        copyButton.setPreferredSize(new java.awt.Dimension(110, 20));
        copyButton.addActionListener(new CopyButtonListener(this));
        fourthGroupButtons.add(copyButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 25, 200, -1));

        pasteButton.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        pasteButton.setText(strings[89]);
        pasteButton.setBorder(null);
        pasteButton.setBorderPainted(false);
        pasteButton.setContentAreaFilled(false);
        pasteButton.setEnabled(false);
        pasteButton.setFocusPainted(false);
        pasteButton.setHorizontalAlignment(SwingConstants.LEFT);
        pasteButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        pasteButton.setPreferredSize(new java.awt.Dimension(110, 20));
        pasteButton.addActionListener(new PasteButtonListener(this));
        fourthGroupButtons.add(pasteButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 46, 200, -1));

        pageSizeCombo.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        pageSizeCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{strings[67], strings[106], strings[69]}));
        pageSizeCombo.setFocusable(false);
        pageSizeCombo.addActionListener(new PageSizeComboListener(this));
        fourthGroupButtons.add(pageSizeCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 0, 170, 22));

        applyButton.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        applyButton.setText(strings[80]);
        applyButton.setEnabled(false);
        applyButton.setFocusPainted(false);
        applyButton.setPreferredSize(new java.awt.Dimension(73, 22));
        applyButton.addActionListener(new ApplyButtonListener(this));
        fourthGroupButtons.add(applyButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(216, 0, 65, -1));

        sizeLabel.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        sizeLabel.setText(strings[94]);
        sizeLabel.setMaximumSize(new java.awt.Dimension(36, 15));
        sizeLabel.setPreferredSize(new java.awt.Dimension(40, 15));
        fourthGroupButtons.add(sizeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 2, 40, 20));

        fourthGroupBody.add(fourthGroupButtons, strings[62]);

        groupLabel.setFont(new java.awt.Font(strings[84], 1, 12)); // NOI18N
        groupLabel.setForeground(new java.awt.Color(102, 109, 124));
        groupLabel.setHorizontalAlignment(SwingConstants.CENTER);
        groupLabel.setText(strings[66]);
        groupLabel.setFocusable(false);
        groupLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        fourthGroupBody.add(groupLabel, strings[72]);

        fourthGroup.add(fourthGroupBody, strings[62]);

        fourthGroupSeparator.setOrientation(SwingConstants.VERTICAL);
        fourthGroup.add(fourthGroupSeparator, strings[60]);

        add(fourthGroup, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 210, 285, -1));

        fifthGroup.setOpaque(false);
        fifthGroup.setPreferredSize(new java.awt.Dimension(140, 84));
        fifthGroup.setLayout(new java.awt.BorderLayout());

        fifthGroupBody.setOpaque(false);
        fifthGroupBody.setPreferredSize(new java.awt.Dimension(300, 84));
        fifthGroupBody.setLayout(new java.awt.BorderLayout());

        fifthGroupPanel.setOpaque(false);
        fifthGroupPanel.setLayout(new java.awt.GridLayout(3, 0));

        fifthGroupRowA.setOpaque(false);
        fifthGroupRowA.setLayout(new java.awt.GridLayout(1, 0));

        fifthGroupCellA.setMinimumSize(new java.awt.Dimension(107, 71));
        fifthGroupCellA.setOpaque(false);
        fifthGroupCellA.setPreferredSize(new java.awt.Dimension(100, 27));
        fifthGroupCellA.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        resourceRadio.setEnabled(false);
        resourceRadio.setOpaque(false);
        resourceRadio.addActionListener(new ResourceRadioListener(this));
        fifthGroupCellA.add(resourceRadio);

        dialogButton.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        dialogButton.setText(strings[74]);
        dialogButton.setBorder(null);
        dialogButton.setBorderPainted(false);
        dialogButton.setContentAreaFilled(false);
        dialogButton.setEnabled(false);
        dialogButton.setFocusPainted(false);
        dialogButton.setHorizontalAlignment(SwingConstants.LEFT);
        dialogButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        dialogButton.addActionListener(new DialogButtonListener(this));
        fifthGroupCellA.add(dialogButton);

        fifthGroupRowA.add(fifthGroupCellA);

        fifthGroupPanel.add(fifthGroupRowA);

        fifthGroupRowB.setOpaque(false);
        fifthGroupRowB.setLayout(new java.awt.GridLayout(1, 0));

        fifthGroupCellB.setMinimumSize(new java.awt.Dimension(107, 71));
        fifthGroupCellB.setOpaque(false);
        fifthGroupCellB.setPreferredSize(new java.awt.Dimension(100, 27));
        fifthGroupCellB.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        criticalRadio.setEnabled(false);
        criticalRadio.setOpaque(false);
        criticalRadio.addActionListener(new CriticalRadioListener(this));
        fifthGroupCellB.add(criticalRadio);

        helpButton.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        helpButton.setText(strings[98]);
        helpButton.setBorder(null);
        helpButton.setBorderPainted(false);
        helpButton.setContentAreaFilled(false);
        helpButton.setEnabled(false);
        helpButton.setFocusPainted(false);
        helpButton.setHorizontalAlignment(SwingConstants.LEFT);
        helpButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        helpButton.addActionListener(new HelpButtonListener(this));
        fifthGroupCellB.add(helpButton);

        fifthGroupRowB.add(fifthGroupCellB);

        fifthGroupPanel.add(fifthGroupRowB);

        fifthGroupBody.add(fifthGroupPanel, strings[113]);

        insertLabel.setFont(new java.awt.Font(strings[84], 1, 12)); // NOI18N
        insertLabel.setForeground(new java.awt.Color(102, 109, 124));
        insertLabel.setHorizontalAlignment(SwingConstants.CENTER);
        insertLabel.setText(strings[83]);
        insertLabel.setFocusable(false);
        insertLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        fifthGroupBody.add(insertLabel, strings[72]);

        fifthGroup.add(fifthGroupBody, strings[62]);

        fifthGroupSeparator.setOrientation(SwingConstants.VERTICAL);
        fifthGroup.add(fifthGroupSeparator, strings[60]);

        add(fifthGroup, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 0, 140, -1));

        sixthGroup.setMinimumSize(new java.awt.Dimension(350, 95));
        sixthGroup.setOpaque(false);
        sixthGroup.setPreferredSize(new java.awt.Dimension(400, 84));
        sixthGroup.setLayout(new java.awt.BorderLayout());

        sixthGroupBody.setOpaque(false);
        sixthGroupBody.setPreferredSize(new java.awt.Dimension(300, 84));
        sixthGroupBody.setLayout(new java.awt.BorderLayout());

        viewLabel.setFont(new java.awt.Font(strings[84], 1, 12)); // NOI18N
        viewLabel.setForeground(new java.awt.Color(102, 109, 124));
        viewLabel.setHorizontalAlignment(SwingConstants.CENTER);
        viewLabel.setText(strings[102]);
        viewLabel.setFocusable(false);
        viewLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        sixthGroupBody.add(viewLabel, strings[72]);

        sixthGroupControls.setOpaque(false);
        sixthGroupControls.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        comboArrowButtonA.setBorder(null);
        comboArrowButtonA.setBorderPainted(false);
        comboArrowButtonA.setContentAreaFilled(false);
        comboArrowButtonA.setFocusable(false);
        comboArrowButtonA.setRequestFocusEnabled(false);
        comboArrowButtonA.addActionListener(new LayoutPopupActionListener(this));
        sixthGroupControls.add(comboArrowButtonA, new org.netbeans.lib.awtextra.AbsoluteConstraints(168, 2, 15, 16));

        comboArrowButtonB.setBorder(null);
        comboArrowButtonB.setBorderPainted(false);
        comboArrowButtonB.setContentAreaFilled(false);
        comboArrowButtonB.setFocusable(false);
        comboArrowButtonB.setRequestFocusEnabled(false);
        comboArrowButtonB.addActionListener(new StyleButtonListener(this));
        sixthGroupControls.add(comboArrowButtonB, new org.netbeans.lib.awtextra.AbsoluteConstraints(168, 26, 15, 16));

        comboArrowButtonC.setBorder(null);
        comboArrowButtonC.setBorderPainted(false);
        comboArrowButtonC.setContentAreaFilled(false);
        comboArrowButtonC.setFocusable(false);
        comboArrowButtonC.setRequestFocusEnabled(false);
        comboArrowButtonC.addActionListener(new PredecessorPopupListener(this));
        sixthGroupControls.add(comboArrowButtonC, new org.netbeans.lib.awtextra.AbsoluteConstraints(227, 50, 15, 16));

        comboArrowButtonD.setBorder(null);
        comboArrowButtonD.setBorderPainted(false);
        comboArrowButtonD.setContentAreaFilled(false);
        comboArrowButtonD.setFocusable(false);
        comboArrowButtonD.setRequestFocusEnabled(false);
        comboArrowButtonD.addActionListener(new FilterArrowListener(this));
        sixthGroupControls.add(comboArrowButtonD, new org.netbeans.lib.awtextra.AbsoluteConstraints(375, 2, 15, 16));

        comboArrowButtonE.setBorder(null);
        comboArrowButtonE.setBorderPainted(false);
        comboArrowButtonE.setContentAreaFilled(false);
        comboArrowButtonE.setFocusable(false);
        comboArrowButtonE.setRequestFocusEnabled(false);
        comboArrowButtonE.addActionListener(new SubFilterArrowListener(this));
        sixthGroupControls.add(comboArrowButtonE, new org.netbeans.lib.awtextra.AbsoluteConstraints(375, 26, 15, 16));

        predecessorCombo.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        predecessorCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{strings[38], strings[58], strings[64], strings[105], strings[116], strings[59], strings[103], strings[79], strings[75], strings[118], strings[93], strings[95], strings[97], "", ""}));
        predecessorCombo.setEnabled(false);
        predecessorCombo.setFocusable(false);
        predecessorCombo.setMinimumSize(new java.awt.Dimension(126, 20));
        predecessorCombo.setPreferredSize(null);
        predecessorCombo.addActionListener(new PredecessorComboListener(this));
        sixthGroupControls.add(predecessorCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 48, 200, 22));

        fontLabel.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        fontLabel.setText(strings[61]);
        fontLabel.setEnabled(false);
        fontLabel.setPreferredSize(new java.awt.Dimension(40, 15));
        sixthGroupControls.add(fontLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 48, -1, 20));

        subFilterLabel.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        subFilterLabel.setText(strings[108]);
        subFilterLabel.setEnabled(false);
        subFilterLabel.setMaximumSize(new java.awt.Dimension(36, 15));
        subFilterLabel.setPreferredSize(new java.awt.Dimension(60, 15));
        sixthGroupControls.add(subFilterLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(195, 24, 53, 20));

        subFilterCombo.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        subFilterCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{strings[38]}));
        subFilterCombo.setEnabled(false);
        subFilterCombo.setFocusable(false);
        subFilterCombo.setMinimumSize(new java.awt.Dimension(126, 20));
        subFilterCombo.addActionListener(new SubFilterComboListener(this));
        sixthGroupControls.add(subFilterCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(252, 24, 140, 22));

        predecessorLabel.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        predecessorLabel.setText(strings[92]);
        predecessorLabel.setEnabled(false);
        predecessorLabel.setMaximumSize(new java.awt.Dimension(36, 15));
        predecessorLabel.setPreferredSize(new java.awt.Dimension(40, 15));
        sixthGroupControls.add(predecessorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(195, 0, -1, 20));

        filterCombo.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        filterCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{strings[38], strings[78], "", ""}));
        filterCombo.setEnabled(false);
        filterCombo.setFocusable(false);
        filterCombo.setMinimumSize(new java.awt.Dimension(126, 20));
        filterCombo.setPreferredSize(null);
        filterCombo.addActionListener(new FilterComboListener(this));
        sixthGroupControls.add(filterCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(252, 0, 140, 22));

        layoutCombo.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        layoutCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{strings[38], strings[101], strings[100], strings[68], strings[77], strings[88], strings[99], strings[63]}));
        layoutCombo.setEnabled(false);
        layoutCombo.setFocusable(false);
        layoutCombo.setMinimumSize(new java.awt.Dimension(126, 20));
        layoutCombo.setPreferredSize(null);
        layoutCombo.addActionListener(new LayoutComboListener(this));
        sixthGroupControls.add(layoutCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 0, 140, 22));

        layoutLabel.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        layoutLabel.setText(strings[90]);
        layoutLabel.setEnabled(false);
        layoutLabel.setMaximumSize(new java.awt.Dimension(36, 15));
        layoutLabel.setPreferredSize(new java.awt.Dimension(40, 15));
        sixthGroupControls.add(layoutLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 0, -1, 20));

        styleCombo.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        styleCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{strings[38], strings[96], strings[115], strings[87], strings[81]}));
        styleCombo.setEnabled(false);
        styleCombo.setFocusable(false);
        styleCombo.setMinimumSize(new java.awt.Dimension(126, 20));
        styleCombo.setPreferredSize(null);
        styleCombo.addActionListener(new StyleComboListener(this));
        sixthGroupControls.add(styleCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 24, 140, 22));

        styleLabel.setFont(new java.awt.Font(strings[84], 0, 12)); // NOI18N
        styleLabel.setText(strings[111]);
        styleLabel.setEnabled(false);
        styleLabel.setPreferredSize(new java.awt.Dimension(40, 15));
        sixthGroupControls.add(styleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 24, -1, 20));

        enableCheckBox.setText(strings[86]);
        enableCheckBox.setEnabled(false);
        enableCheckBox.setFocusPainted(false);
        enableCheckBox.setOpaque(false);
        enableCheckBox.addActionListener(new EnableCheckBoxListener(this));
        sixthGroupControls.add(enableCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 50, 90, -1));

        sixthGroupBody.add(sixthGroupControls, strings[62]);

        sixthGroup.add(sixthGroupBody, strings[62]);

        sixthGroupSeparator.setOrientation(SwingConstants.VERTICAL);
        sixthGroup.add(sixthGroupSeparator, strings[60]);

        add(sixthGroup, new org.netbeans.lib.awtextra.AbsoluteConstraints(990, 170, 400, 90));
    }

    private void onCloseClick(ActionEvent evt) {
        MainWindow.getMenus().collapseAll(evt);
    }

    private void onNewClick(java.awt.event.ActionEvent evt) {
        boolean save = BasePanel.flag;
        do {

            if (evt.getSource().equals(undoButton)) {
                MainWindow.showView(0, null);
                if (!save) {
                    break;
                }
            }
            if (evt.getSource().equals(closeButton)) {
                MainWindow.showView(11, null);
                if (!save) {
                    break;
                }
            }
            if (evt.getSource().equals(printButton)) {
                JFrameRibbonTest.instance2.performAction(evt);
                if (!save) {
                    break;
                }
            }
            if (evt.getSource().equals(openButton)) {
                MainWindow.showView(1, null);
                if (!save) {
                    break;
                }
            }
            if (evt.getSource().equals(newButton)) {
                MainWindow.showView(2, null);
                if (!save) {
                    break;
                }
            }
            if (evt.getSource().equals(exportButton)) {
                MainWindow.showView(3, null);
                if (!save) {
                    break;
                }
            }
            if (evt.getSource().equals(zoomInButton)) {
                MainWindow.showView(4, null);
                if (!save) {
                    break;
                }
            }
            if (evt.getSource().equals(saveButton)) {
                MainWindow.showView(9, null);
                if (!save) {
                    break;
                }
            }
            if (evt.getSource().equals(previewButton)) {
                Point point = ((JButton) evt.getSource()).getLocationOnScreen();
                point.y += ((JButton) evt.getSource()).getHeight() - 1;
                ((MenuPopupButton) toolMenu.popupButton).showPopup(point);
                if (!save) {
                    break;
                }
            }
            if (evt.getSource().equals(refreshButton)) {
                JFrameRibbonTest.instance2.zoom(true);
                if (!save) {
                    break;
                }
            }
            if (evt.getSource().equals(deleteButton)) {
                JFrameRibbonTest.instance2.zoom(false);
                break;
            }
        } while (false);
    }

    private void onSaveClick(ActionEvent action) {
        MainWindow.getMenus().expandAll(action);
    }

    private void onRadioClick(ActionEvent action) {
        if (action.getSource().equals(resourceRadio)
                || action.getSource().equals(dialogButton)) {
            if (!resourceRadio.isSelected()) {
                resourceRadio.setSelected(true);
            }

            MainWindow.getMenus().criticalModeItem.setSelected(false);
            MainWindow.getMenus().resourceModeItem.setSelected(true);
            MainWindow.getMenus().resourceModeItem.getAction().actionPerformed(action);
            if (!BasePanel.flag) {
                return;
            }
        }

        if (!criticalRadio.isSelected()) {
            criticalRadio.setSelected(true);
        }
        MainWindow.getMenus().resourceModeItem.setSelected(false);
        MainWindow.getMenus().criticalModeItem.setSelected(true);
        MainWindow.getMenus().criticalModeItem.getAction().actionPerformed(action);
    }

    private void onPredecessorChanged(ActionEvent action) {
        boolean save = BasePanel.flag;
        int index = ((JComboBox) action.getSource()).getSelectedIndex();
        do {
            if (index == 0) {
                TaskDetailPane.setPredecessorMode(TaskDetailMode.RESOURCE_PREDECESSOR);
                if (!save) {
                    break;
                }
            }
            if (index == 1) {
                TaskDetailPane.setPredecessorMode(TaskDetailMode.CRITICAL_PREDECESSOR);
                if (!save) {
                    break;
                }
            }
            if (index == 2) {
                TaskDetailPane.setPredecessorMode(TaskDetailMode.SUCCESSOR_PREDECESSOR);
            }
        } while (false);
    }

    private void onPreviewClick(ActionEvent action) {
        MainWindow.getMenus().hideDetailPane(action);
    }

    public void addComboBox(javax.swing.JComboBox combo) {
        boolean save = BasePanel.flag;
        subFilterCombo.removeAllItems();
        subFilterCombo.addItem(strings[38]);
        int size = combo.getItemCount();
        int index = 1;
        while (index < size) {
            subFilterCombo.addItem(
                    combo.getItemAt(index));
            ++index;
            if (save) {
                return;
            }
        }
        subFilterCombo.setSelectedIndex(0);
    }

    private void onComboChanged(java.awt.event.ActionEvent action) {
        Component2 currentPanel = MainWindow.currentView.getActivePanel();
        if (currentPanel == null || !(currentPanel instanceof TablePanel)) {
            return;
        }
        TablePanel panel = (TablePanel) currentPanel;

        javax.swing.JComboBox combo = null;
        int selectedIndex = 0;
        if (action.getSource() instanceof javax.swing.JComboBox) {
            combo = (javax.swing.JComboBox) (action.getSource());
            selectedIndex = combo.getSelectedIndex();
        }

        javax.swing.JComboBox toSync = null;
        if (combo == null) {
            toSync = panel.getFilterToolBar().getTypeCombo(true);
            selectedIndex = toSync.getSelectedIndex();
        } else if (combo.equals(layoutCombo)) {
            toSync = panel.getFilterToolBar().getStatusCombo(true);
        } else if (combo.equals(styleCombo)) {
            toSync = panel.getFilterToolBar().getTypeCombo(true);
        } else if (combo.equals(predecessorCombo)) {
            toSync = panel.getFilterToolBar().getDateCombo(true);
        } else if (combo.equals(subFilterCombo)) {
            toSync = panel.getFilterToolBar().getResourceCombo(true);
        } else if (combo.equals(filterCombo)) {
            toSync = panel.getFilterToolBar().getLevelCombo(true);
        } else {
            return;
        }
        toSync.setSelectedIndex(selectedIndex);
    }

    private void onSearchClick(java.awt.event.ActionEvent action) {
        do {
            if (action.getSource().equals(cutButton)) {
                MainWindow.getMenus().copyItem.getAction().actionPerformed(action);
                if (!BasePanel.flag) {
                    break;
                }
            }
            if (action.getSource().equals(searchButton)) {
                MainWindow.getMenus().selectAllItem.getAction().actionPerformed(action);
            }
        } while (false);
    }

    private void onSheetMenuClick(java.awt.event.ActionEvent action) {
        sheetMenu.refresh();
        Point point = ((JButton) action.getSource()).getLocationOnScreen();
        point.y += ((JButton) action.getSource()).getHeight() - 1;
        ((MenuPopupButton) sheetMenu.popupButton).showPopup(point);
    }

    private void showLayoutPopup(java.awt.event.ActionEvent action) {
        if (layoutCombo.isPopupVisible()) {
            layoutCombo.setPopupVisible(false);
            if (!BasePanel.flag) {
                return;
            }
        }
        layoutCombo.setPopupVisible(true);
    }

    private void showStylePopup(java.awt.event.ActionEvent action) {
        if (styleCombo.isPopupVisible()) {
            styleCombo.setPopupVisible(false);
            if (!BasePanel.flag) {
                return;
            }
        }
        styleCombo.setPopupVisible(true);
    }

    private void showPredecessorPopup(java.awt.event.ActionEvent action) {
        if (predecessorCombo.isPopupVisible()) {
            predecessorCombo.setPopupVisible(false);
            if (!BasePanel.flag) {
                return;
            }
        }
        predecessorCombo.setPopupVisible(true);
    }

    private void showFilterPopup(java.awt.event.ActionEvent action) {
        if (filterCombo.isPopupVisible()) {
            filterCombo.setPopupVisible(false);
            if (!BasePanel.flag) {
                return;
            }
        }
        filterCombo.setPopupVisible(true);
    }

    private void showSubFilterPopup(java.awt.event.ActionEvent action) {
        if (subFilterCombo.isPopupVisible()) {
            subFilterCombo.setPopupVisible(false);
            if (!BasePanel.flag) {
                return;
            }
        }
        subFilterCombo.setPopupVisible(true);
    }

    private void showPageSizePopup(java.awt.event.ActionEvent action) {
        if (pageSizeCombo.isPopupVisible()) {
            pageSizeCombo.setPopupVisible(false);
            if (!BasePanel.flag) {
                return;
            }
        }
        pageSizeCombo.setPopupVisible(true);
    }

    private void onEnableChanged(java.awt.event.ActionEvent action) {
        Component2 currentPanel = MainWindow.currentView.getActivePanel();
        if (currentPanel == null || !(currentPanel instanceof TablePanel)) {
            return;
        }
        TablePanel panel = (TablePanel) currentPanel;

        panel.getFilterToolBar().setModified(enableCheckBox.isSelected());
        onComboChanged(action);
    }

    // entry points used by the listener classes of this panel
    static void dispatchNewClick(GroupController controller, ActionEvent event) {
        controller.onNewClick(event);
    }

    static void dispatchSheetMenuClick(GroupController controller, ActionEvent event) {
        controller.onSheetMenuClick(event);
    }

    static void dispatchSearchClick(GroupController controller, ActionEvent event) {
        controller.onSearchClick(event);
    }

    static void dispatchPageSizePopup(GroupController controller, ActionEvent event) {
        controller.showPageSizePopup(event);
    }

    static void dispatchSaveClick(GroupController controller, ActionEvent event) {
        controller.onSaveClick(event);
    }

    static void dispatchCloseClick(GroupController controller, ActionEvent event) {
        controller.onCloseClick(event);
    }

    static void dispatchPredecessorChanged(GroupController controller, ActionEvent event) {
        controller.onPredecessorChanged(event);
    }

    static void dispatchPreviewClick(GroupController controller, ActionEvent event) {
        controller.onPreviewClick(event);
    }

    static void dispatchRadioClick(GroupController controller, ActionEvent event) {
        controller.onRadioClick(event);
    }

    static void dispatchLayoutPopup(GroupController controller, ActionEvent event) {
        controller.showLayoutPopup(event);
    }

    static void dispatchStylePopup(GroupController controller, ActionEvent event) {
        controller.showStylePopup(event);
    }

    static void dispatchPredecessorPopup(GroupController controller, ActionEvent event) {
        controller.showPredecessorPopup(event);
    }

    static void dispatchFilterPopup(GroupController controller, ActionEvent event) {
        controller.showFilterPopup(event);
    }

    static void dispatchSubFilterPopup(GroupController controller, ActionEvent event) {
        controller.showSubFilterPopup(event);
    }

    static void dispatchComboChanged(GroupController controller, ActionEvent event) {
        controller.onComboChanged(event);
    }

    static void dispatchEnableChanged(GroupController controller, ActionEvent event) {
        controller.onEnableChanged(event);
    }

    // entry point of the listener classes that name no handler: the control that fired picks it
    static void handleAction(GroupController controller, ActionEvent event) {
        Object source = event.getSource();
        if (source == controller.redoButton) {
            controller.onSheetMenuClick(event);
        } else if (source == controller.cutButton || source == controller.searchButton) {
            controller.onSearchClick(event);
        } else if (source == controller.pathArrowButton) {
            controller.showPageSizePopup(event);
        } else if (source == controller.copyButton) {
            controller.onSaveClick(event);
        } else if (source == controller.pasteButton) {
            controller.onCloseClick(event);
        } else if (source == controller.pageSizeCombo) {
            controller.onPredecessorChanged(event);
        } else if (source == applyButton) {
            controller.onPreviewClick(event);
        } else if (source == controller.resourceRadio || source == controller.dialogButton
                || source == controller.criticalRadio || source == controller.helpButton) {
            controller.onRadioClick(event);
        } else if (source == controller.comboArrowButtonA) {
            controller.showLayoutPopup(event);
        } else if (source == controller.comboArrowButtonB) {
            controller.showStylePopup(event);
        } else if (source == controller.comboArrowButtonC) {
            controller.showPredecessorPopup(event);
        } else if (source == controller.comboArrowButtonD) {
            controller.showFilterPopup(event);
        } else if (source == controller.comboArrowButtonE) {
            controller.showSubFilterPopup(event);
        } else if (source == controller.enableCheckBox) {
            controller.onEnableChanged(event);
        } else if (source instanceof JComboBox) {
            controller.onComboChanged(event);
        } else {
            controller.onNewClick(event);
        }
    }
}
