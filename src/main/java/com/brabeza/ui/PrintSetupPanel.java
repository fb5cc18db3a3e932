package com.brabeza.ui;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.text.DecimalFormat;
import java.util.HashMap;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.Size2DSyntax;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;

public class PrintSetupPanel extends JPanel {
    TablePrintable host = null;

    private PrintService[] printServices = null;
    PrintService selectedService = null;

    private static HashMap<String, MediaEntry> mediaInfoByTitle;
    private static HashMap<String, MediaEntry> mediaInfoByAlias;
    private static HashMap<String, Media> mediaByLabel;

    PaperSizeComboBox paperSizeCombo = null;
    JRadioButton landscapeRadio;
    JRadioButton portraitRadio;
    JRadioButton allPagesRadio;
    JRadioButton pagesRadio;
    JTextField fromPageField;
    JTextField toPageField;
    JTextField copiesField;
    JCheckBox fitCheckBox;
    JLabel summaryLabel;

    JTextField leftMarginField;
    JTextField rightMarginField;
    JTextField topMarginField;
    JTextField bottomMarginField;

    JSlider scaleSlider;
    JTextField fitPagesField;
    JRadioButton percentRadio;
    JRadioButton fitRadio;

    JComboBox fitDirectionCombo;
    JCheckBox tableOnlyCheckBox;
    JCheckBox pageNumbersCheckBox;

    JComboBox headerRepeatCombo;

    PageSetupSettings settings = null;

    private float printableTop = 1.0f;
    private float printableBottom = 1.0f;
    private float printableLeft = 1.0f;
    private float printableRight = 1.0f;

    public static boolean sharedFlag = false;
    public static boolean bypassFlag = false;


    // string table, each entry XOR-decoded with a repeating five-value key
    static {
        String[] up = new String[47];
        String[] encoded = new String[] {
                "w\u007f\no`}z", "w\u007f\nlhus", "Tx\n^s1w^Li~z\u001b\u001bod{\u001c^s1y\u0018\u001bqpq\u001bH/", "Aw\u0019^!bs\nNq", "8", "1>", "1n^", "aw\u0019^", "Pz\u0012", "ad\u0017Uu?e\u001dZmt8\u001f_kde\n",
                "ad\u0017Uu?f\u0011Iucw\u0017O", "\u007fwSWdeb\u001bI", "xe\u0011\u0016`%", "]s\u0019Zm", "\u007fwSWdvw\u0012", "]s\nOdc", "P\"", "ad\u0017Uu?{\u001fIfxxPIhv~\n", "ad\u0017Uu?~\u001bZetd\r\u0015dgs\u000cB", "ad\u0017Uu?{\u001fIfxxPYneb\u0011V",
                "Aw\u000e^s+", "ad\u0017Uu?{\u001fIfxxPOna", "ad\u0017Uu?{\u001fIfxxPWdwb", "ad\u0017Uu?a\u0017_d", "Ad\u0017Uu1d\u001fUft,", "Aw\u0019^!bs\nNq", "ad\u0017Uu?~\u001bZetd\r\u0015gxd\rO", "Ry\u0012Nl\u007f6\u0016^`us\u000cH;", "ad\u0017Uu?p\u0017O", "ad\u0017Uu?e\u001dZmxx\u0019",
                "ad\u0017Uu?{\u001fIfxx\r", "Ad\u0017UutdD", "ey", "ad\u0017Uu?y\u000cRd\u007fb\u001fOh~x", "Ad\u0017Uutd", "ad\u0017Uu?z\u001fUebu\u001fKd", "ad\u0017Uu?~\u001bZetd\r\u0015upt\u0012^", "ad\u0017Uu?b\u001fYmty\u0010Wx", "^f\nRn\u007feD", "ad\u0017Uu?f\u001f\\db",
                "ad\u0017Uu?f\u001f\\d\u007fc\u0013Ydce", "Ry\u0012W`es", "ad\u0017Uu?b\u001fWm", "w\u007f\u001bWeXx\u001a^y", "Ry\u000eRdb,", "Aw\u0019^r", "\\s\u001aR`B\u007f\u0004^Op{\u001b"
        };
        for (int idx = 0; idx < up.length; idx++) {
            char[] buf = encoded[idx].toCharArray();
            for (int pos = 0; pos < buf.length; pos++) {
                int mask;
                switch (pos % 5) {
                    case 0: mask = 17; break;
                    case 1: mask = 22; break;
                    case 2: mask = 126; break;
                    case 3: mask = 59; break;
                    default: mask = 1; break;
                }
                buf[pos] = (char) (buf[pos] ^ mask);
            }
            up[idx] = new String(buf).intern();
        }
        stringTable = up;
    }

    public PrintSetupPanel(TablePrintable dd) {
        super();
        boolean splitOrMerge = sharedFlag;
        host = dd;
        initMediaMaps();

        settings = MainWindow.getPreferences();

        Box holdingBox = Box.createVerticalBox();

        JPanel upperPanel = new JPanel();
        upperPanel.setBorder(BorderFactory.createTitledBorder(stringTable[34]));

        Box leftBox = Box.createVerticalBox();

        // printer row

        Box p1 = Box.createHorizontalBox();
        JLabel printerLabel = new JLabel(stringTable[31], JLabel.LEFT);
        p1.add(printerLabel);
        p1.add(Box.createHorizontalStrut(4));

        printServices = PrintServiceLookup.lookupPrintServices(null, null);
        String[] printerNames = new String[printServices.length];

        int displayIndex = 0;
        PrintService defaultDevice = PrintServiceLookup.lookupDefaultPrintService();

        if (printServices.length > 0) {
            String defaultName = defaultDevice != null ? defaultDevice.getName() : "";
            int i = 0;
            while (i < printServices.length) {
                printerNames[i] = printServices[i].getName();
                if (printerNames[i].compareTo(defaultName) == 0)
                    displayIndex = i;
                i = i + 1;
                if (splitOrMerge) {
                    MainWindow.debug = !MainWindow.debug;
                    break;
                }
            }
        }

        PrinterComboBox pCombo = new PrinterComboBox(this, printerNames, null);
        if (defaultDevice != null)
            pCombo.setSelectedIndex(displayIndex);

        pCombo.addItemListener(new PrinterSelectListener(this));
        p1.add(pCombo);
        p1.add(Box.createHorizontalGlue());
        leftBox.add(p1);
        leftBox.add(Box.createVerticalStrut(4));

        Box p2 = Box.createHorizontalBox();
        JLabel offsetLabel = new JLabel(stringTable[24], JLabel.LEFT);
        p2.add(offsetLabel);
        p2.add(Box.createHorizontalStrut(4));

        ButtonGroup pgg = new ButtonGroup();
        allPagesRadio = new JRadioButton(stringTable[8]);
        allPagesRadio.setSelected(true);

        pagesRadio = new JRadioButton(stringTable[45]);

        PrintRangeListener rangeListener = new PrintRangeListener(this);
        allPagesRadio.addActionListener(rangeListener);
        pagesRadio.addActionListener(rangeListener);

        fromPageField = new JTextField(2);
        fromPageField.setText("1");
        fromPageField.putClientProperty(stringTable[43], Integer.valueOf(0));

        JLabel commaLabel = new JLabel(stringTable[32], JLabel.LEFT);

        toPageField = new JTextField(4);
        toPageField.setText("" + dd.getPageCount());
        toPageField.putClientProperty(stringTable[43], Integer.valueOf(1));

        pgg.add(allPagesRadio);
        pgg.add(pagesRadio);
        p2.add(allPagesRadio);
        p2.add(Box.createHorizontalStrut(4));
        p2.add(pagesRadio);
        p2.add(Box.createHorizontalStrut(4));
        p2.add(fromPageField);
        p2.add(Box.createHorizontalStrut(4));
        p2.add(commaLabel);
        p2.add(Box.createHorizontalStrut(4));
        p2.add(toPageField);
        p2.add(Box.createHorizontalGlue());

        leftBox.add(p2);
        leftBox.add(Box.createVerticalStrut(4));

        IntegerFieldVerifier ifv = new IntegerFieldVerifier(this);
        fromPageField.setInputVerifier(ifv);
        toPageField.setInputVerifier(ifv);

        Box copiesRow = Box.createHorizontalBox();
        JLabel copiesLabel = new JLabel(stringTable[44], JLabel.LEFT);
        copiesRow.add(copiesLabel);
        copiesRow.add(Box.createHorizontalStrut(4));

        copiesField = new JTextField(2);
        copiesField.setText("1");
        copiesField.setInputVerifier(new CopiesInputVerifier(this));

        copiesRow.add(copiesField);
        copiesRow.add(Box.createHorizontalStrut(4));

        fitCheckBox = new JCheckBox(stringTable[41], false);
        ToggleListener toggle = new ToggleListener(this);
        fitCheckBox.addActionListener(toggle);

        copiesRow.add(fitCheckBox);
        leftBox.add(copiesRow);
        leftBox.add(Box.createVerticalGlue());

        upperPanel.add(leftBox);

        JPanel lowerPanel = new JPanel();
        lowerPanel.setBorder(BorderFactory.createTitledBorder(stringTable[25]));

        Box rightBox = Box.createVerticalBox();

        // paper size row

        Box p3 = Box.createHorizontalBox();
        JLabel paperLabel = new JLabel(stringTable[20], JLabel.LEFT);
        p3.add(paperLabel);
        p3.add(Box.createHorizontalStrut(4));

        String[] typenames = new String[] { "" };
        paperSizeCombo = new PaperSizeComboBox(this, typenames, null);
        selectPrinter(displayIndex);
        PaperSizeListener paperSizeListener = new PaperSizeListener(this);
        paperSizeCombo.addItemListener(paperSizeListener);
        p3.add(paperSizeCombo);
        p3.add(Box.createHorizontalGlue());

        rightBox.add(p3);
        rightBox.add(Box.createVerticalStrut(4));

        // orientation row

        Box p4 = Box.createHorizontalBox();
        JLabel orientLabel = new JLabel(Localizer.getMessage(stringTable[33]), JLabel.LEFT);
        p4.add(orientLabel);
        p4.add(Box.createHorizontalStrut(8));

        int d = settings.getMaxDepth();
        ButtonGroup group = new ButtonGroup();
        landscapeRadio = new JRadioButton(Localizer.getMessage(stringTable[10]));

        if (d == 1)
            landscapeRadio.setSelected(true);

        portraitRadio = new JRadioButton(Localizer.getMessage(stringTable[35]));
        if (d == 0)
            portraitRadio.setSelected(true);

        group.add(landscapeRadio);
        group.add(portraitRadio);
        OrientationListener oListener = new OrientationListener(this);
        landscapeRadio.addActionListener(oListener);
        portraitRadio.addActionListener(oListener);
        p4.add(landscapeRadio);
        p4.add(Box.createHorizontalStrut(4));
        p4.add(portraitRadio);
        p4.add(Box.createHorizontalGlue());
        rightBox.add(p4);
        rightBox.add(Box.createVerticalStrut(4));

        // margins row

        Box p5 = Box.createHorizontalBox();
        JLabel marginsLabel = new JLabel(Localizer.getMessage(stringTable[30]), JLabel.LEFT);
        marginsLabel.setAlignmentY(1.0f);
        p5.add(marginsLabel);
        p5.add(Box.createHorizontalStrut(4));

        double gutter = settings.getMarginLeft();
        double header = settings.getMarginTop();
        double dscY = settings.getOffsetY();
        double dscX = settings.getOffsetX();
        double mTop = settings.getScaleX();
        double mBottom = settings.getScaleY();

        double showL = settings.getScaleX();
        showL = showL / 72.0;
        double showR = settings.getScaleY();
        showR = showR / 72.0;

        double mLeft = 0.0;
        if (gutter != 0.0)
            mLeft = (gutter - dscY - mTop) / 72.0;

        double mRight = (header - dscX - mBottom) / 72.0;

        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(0);

        MarginVerifier mv = new MarginVerifier(this);

        Box lBox = Box.createVerticalBox();
        leftMarginField = new JTextField(3);
        leftMarginField.putClientProperty(stringTable[43], Integer.valueOf(0));
        leftMarginField.setText(df.format(showL));
        leftMarginField.setInputVerifier(mv);

        lBox.add(leftMarginField);

        JLabel letterLabel = new JLabel(Localizer.getMessage(stringTable[22]), JLabel.LEFT);
        Font lFont = letterLabel.getFont();
        int rawSize = lFont.getSize();
        int effectiveSize = rawSize - 2;
        Font newFilter = new Font(lFont.getName(), lFont.getStyle(), effectiveSize);

        letterLabel.setFont(newFilter);
        lBox.add(letterLabel);
        p5.add(lBox);
        p5.add(Box.createHorizontalStrut(4));

        Box rBox = Box.createVerticalBox();
        rightMarginField = new JTextField(3);
        rightMarginField.putClientProperty(stringTable[43], Integer.valueOf(1));
        rightMarginField.setText(df.format(mLeft));
        rightMarginField.setInputVerifier(mv);

        rBox.add(rightMarginField);

        JLabel rightMarginLabel = new JLabel(Localizer.getMessage(stringTable[17]), JLabel.LEFT);
        rightMarginLabel.setFont(newFilter);
        rBox.add(rightMarginLabel);
        p5.add(rBox);
        p5.add(Box.createHorizontalStrut(4));

        Box tBox = Box.createVerticalBox();
        topMarginField = new JTextField(3);
        topMarginField.putClientProperty(stringTable[43], Integer.valueOf(2));
        topMarginField.setText(df.format(showR));
        topMarginField.setInputVerifier(mv);

        tBox.add(topMarginField);
        JLabel topLabel = new JLabel(Localizer.getMessage(stringTable[21]), JLabel.LEFT);
        topLabel.setFont(newFilter);
        tBox.add(topLabel);
        p5.add(tBox);
        p5.add(Box.createHorizontalStrut(4));

        Box bBox = Box.createVerticalBox();
        bottomMarginField = new JTextField(3);
        bottomMarginField.putClientProperty(stringTable[43], Integer.valueOf(3));
        bottomMarginField.setText(df.format(mRight));
        bottomMarginField.setInputVerifier(mv);

        bBox.add(bottomMarginField);
        JLabel bottomLabel = new JLabel(Localizer.getMessage(stringTable[19]), JLabel.LEFT);
        bottomLabel.setFont(newFilter);
        bBox.add(bottomLabel);
        p5.add(bBox);
        rightBox.add(p5);
        rightBox.add(Box.createVerticalStrut(4));

        // scale row

        String scaleMode = settings.getLabel();
        int pagesTall = settings.getPrecision();
        int pagesWide = settings.getDashLength();
        boolean showSlider = scaleMode.equals(Localizer.getMessage(stringTable[9]));
        int sliderValue = settings.getLineWidth();

        ButtonGroup scaleGroup = new ButtonGroup();

        Box scaleRow = Box.createHorizontalBox();
        scaleRow.add(new JLabel(Localizer.getMessage(stringTable[29]), JLabel.LEFT));
        scaleRow.add(Box.createHorizontalGlue());

        rightBox.add(scaleRow);

        Box p6 = Box.createHorizontalBox();
        percentRadio = new JRadioButton(Localizer.getMessage(stringTable[9]));
        p6.add(percentRadio);
        p6.add(Box.createHorizontalStrut(4));

        percentRadio.setSelected(showSlider);
        scaleSlider = new JSlider(JSlider.HORIZONTAL, 0, 100, sliderValue);
        scaleSlider.setMajorTickSpacing(25);
        scaleSlider.setMinorTickSpacing(5);
        scaleSlider.setPaintTicks(true);
        scaleSlider.setPaintLabels(true);
        scaleSlider.addChangeListener(new ScaleSliderListener(this));
        p6.add(scaleSlider);
        p6.add(Box.createHorizontalStrut(4));

        JLabel percentageLabel = new JLabel("%", JLabel.LEFT);
        p6.add(percentageLabel);

        rightBox.add(p6);
        rightBox.add(Box.createVerticalStrut(4));

        Box p7 = Box.createHorizontalBox();
        fitRadio = new JRadioButton(Localizer.getMessage(stringTable[28]));
        fitRadio.setSelected(!showSlider);

        p7.add(fitRadio);
        p7.add(Box.createHorizontalStrut(4));

        PositiveIntegerVerifier piv = new PositiveIntegerVerifier(this);
        fitPagesField = new JTextField(3);
        fitPagesField.setInputVerifier(piv);

        p7.add(fitPagesField);
        p7.add(Box.createHorizontalStrut(4));

        JLabel cmnLabel = new JLabel(Localizer.getMessage(stringTable[39]), JLabel.LEFT);
        p7.add(cmnLabel);
        p7.add(Box.createHorizontalStrut(4));

        String[] units = new String[] { Localizer.getMessage(stringTable[23]),
                Localizer.getMessage(stringTable[42]) };
        fitDirectionCombo = new JComboBox(units);

        p7.add(fitDirectionCombo);
        p7.add(Box.createHorizontalStrut(100));

        rightBox.add(p7);
        rightBox.add(Box.createVerticalStrut(8));

        scaleGroup.add(percentRadio);
        scaleGroup.add(fitRadio);

        if (!scaleMode.equals(stringTable[0])) {
            fitPagesField.setText(Integer.toString(pagesWide));
            fitDirectionCombo.setSelectedIndex(0);
        } else {
            fitPagesField.setText(Integer.toString(pagesTall));
            fitDirectionCombo.setSelectedIndex(1);
            if (splitOrMerge) {
                fitPagesField.setText(Integer.toString(pagesWide));
                fitDirectionCombo.setSelectedIndex(0);
            }
        }

        ToggleActionListener toggleAction = new ToggleActionListener(this);
        percentRadio.addActionListener(toggleAction);
        fitRadio.addActionListener(toggleAction);
        FitToPagesListener fitListener = new FitToPagesListener(this);
        fitDirectionCombo.addActionListener(fitListener);

        String preview = "";
        int total = dd.getPageCount();
        String plural = "";

        if (total != 1) plural = plural + "s";

        preview += dd.getPageCount() + " " + stringTable[7] + plural;

        preview += stringTable[5] + dd.getHorizontalPageCount() + stringTable[6]
                +  dd.getVerticalPageCount() + stringTable[4];

        Box summaryBox = Box.createHorizontalBox();
        summaryLabel = new JLabel(preview, JLabel.LEFT);
        summaryBox.add(summaryLabel);
        summaryBox.add(Box.createHorizontalGlue());
        rightBox.add(summaryBox);
        rightBox.add(Box.createVerticalStrut(14));

        Box p9 = Box.createHorizontalBox();
        p9.add(new JLabel(stringTable[38], JLabel.LEFT));
        p9.add(Box.createHorizontalGlue());
        rightBox.add(p9);
        rightBox.add(Box.createVerticalStrut(4));

        boolean tableOnly = settings.isGrid();
        Box straightLine = Box.createHorizontalBox();
        tableOnlyCheckBox = new JCheckBox(Localizer.getMessage(stringTable[37]));
        tableOnlyCheckBox.setSelected(tableOnly);
        straightLine.add(tableOnlyCheckBox);
        straightLine.add(Box.createHorizontalGlue());
        rightBox.add(straightLine);
        rightBox.add(Box.createVerticalStrut(4));

        TableOnlyListener tableOnlyListener = new TableOnlyListener(this);
        tableOnlyCheckBox.addActionListener(tableOnlyListener);

        boolean pageNumbers = settings.isAntialias();
        Box p10 = Box.createHorizontalBox();
        pageNumbersCheckBox = new JCheckBox(Localizer.getMessage(stringTable[40]));
        pageNumbersCheckBox.setSelected(pageNumbers);
        p10.add(pageNumbersCheckBox);
        p10.add(Box.createHorizontalGlue());

        rightBox.add(p10);
        rightBox.add(Box.createVerticalStrut(4));

        PageNumbersListener pageNumbersListener = new PageNumbersListener(this);
        pageNumbersCheckBox.addActionListener(pageNumbersListener);

        String headerRepeat = settings.getFontName();

        Box p8 = Box.createHorizontalBox();
        p8.add(new JLabel(stringTable[27], JLabel.LEFT));
        p8.add(Box.createHorizontalStrut(4));

        String[] headerRepeatOptions = new String[] { Localizer.getMessage(stringTable[18]),
                Localizer.getMessage(stringTable[26]) };

        headerRepeatCombo = new JComboBox(headerRepeatOptions);
        headerRepeatCombo.setSelectedItem(headerRepeat);

        p8.add(headerRepeatCombo);
        p8.add(Box.createHorizontalStrut(4));
        HeaderRepeatListener headerRepeatListener = new HeaderRepeatListener(this);
        headerRepeatCombo.addActionListener(headerRepeatListener);
        p8.add(new JLabel(Localizer.getMessage(stringTable[36]), JLabel.LEFT));
        p8.add(Box.createHorizontalGlue());

        rightBox.add(p8);
        rightBox.add(Box.createVerticalGlue());

        lowerPanel.add(rightBox);

        holdingBox.add(upperPanel);
        holdingBox.add(lowerPanel);
        add(holdingBox);
    }

    public boolean commit() {
        settings.saveSettings();
        return true;
    }

    private void applyMarginFields() {
        String a = leftMarginField.getText();
        String b = rightMarginField.getText();
        String c = topMarginField.getText();
        String d = bottomMarginField.getText();

        double left = Double.parseDouble(a);
        double right = Double.parseDouble(b);
        double top = Double.parseDouble(c);
        double bottom = Double.parseDouble(d);

        left = left * 72.0;
        right = right * 72.0;
        top = top * 72.0;
        bottom = bottom * 72.0;

        double mWidth = settings.getMarginLeft();
        double mHeight = settings.getMarginTop();

        settings.setScaleX(left);
        settings.setScaleY(top);
        settings.setOffsetY(mWidth - left - right);
        settings.setOffsetX(mHeight - top - bottom);
        MainWindow.appState.refreshAll();
    }

    private void applyScale() {
        int value = scaleSlider.getValue();
        if (value == 0)
            value = 1;
        percentRadio.setSelected(true);
        settings.setLabel(Localizer.getMessage(stringTable[9]));
        settings.setLineWidth(value);
        MainWindow.appState.refreshAll();
    }

    private void applyCopies() {
        int n = Integer.parseInt(copiesField.getText());
        settings.setDpi(n);
    }

    private void applyPrintRange() {
        int x = Integer.parseInt(fromPageField.getText());
        int y = Integer.parseInt(toPageField.getText());
        settings.setWidth(x);
        settings.setHeight(y);
    }

    private void applyFitToPages() {
        fitRadio.setSelected(true);
        boolean multiMode = fitDirectionCombo.getSelectedIndex() == 1;
        int value;
        try {
            value = Integer.parseInt(fitPagesField.getText());
        }
        catch (NumberFormatException x) {
            JOptionPane.showMessageDialog(null, stringTable[2], stringTable[3],
                    JOptionPane.ERROR_MESSAGE);
            return;
        }

        if (multiMode) {
            settings.setLabel(stringTable[0]);
            settings.setPrecision(value);
            if (sharedFlag) {
                settings.setLabel(stringTable[1]);
                settings.setDashLength(value);
            }
        } else {
            settings.setLabel(stringTable[1]);
            settings.setDashLength(value);

        }
        MainWindow.appState.refreshAll();
    }

    private void onPrintRangeChanged(ActionEvent e) {

        if (e.getActionCommand().compareTo(stringTable[8]) == 0) {
            settings.setWidth(0);
            settings.setHeight(0);
            if (!sharedFlag)
                return;
        }

        int offsetX = Integer.parseInt(fromPageField.getText());
        int offsetY = Integer.parseInt(toPageField.getText());
        settings.setWidth(offsetX);
        settings.setHeight(offsetY);
    }

    private void onOrientationChanged(ActionEvent e) {
        String s = e.getActionCommand();
        int d = settings.getMaxDepth();
        int r = 0;

        if (s.compareTo(Localizer.getMessage(stringTable[10])) == 0) {
            r = 1;
            if (sharedFlag)
                r = 0;
        }

        if (r != d) {
            settings.setMaxDepth(r);
            MainWindow.appState.refreshAll();
        }
    }

    public void refreshState() {
        int d = settings.getMaxDepth();

        if (d == 1)
            landscapeRadio.setSelected(true);
        if (d == 0)
            portraitRadio.setSelected(true);

        String numOfPages = "";
        int total = host.getPageCount();

        String plural = "";
        if (total != 1) plural = plural + "s";

        numOfPages += total + " " + stringTable[7] + plural;

        numOfPages += stringTable[5] + host.getHorizontalPageCount() + stringTable[6]
                +  host.getVerticalPageCount() + stringTable[4];
        summaryLabel.setText(numOfPages);

        toPageField.setText("" + total);

    }

    private void selectPrinter(int n) {
        if (printServices.length <= 0)
            return;
        selectedService = printServices[n];
        host.setPrintService(selectedService);
        updateMediaList(n);
    }

    private void updateMediaList(int index) {
        boolean mirrorFlag = sharedFlag;
        MediaSizeName desired = null;
        double marginX = settings.getMarginLeft();
        double marginY = settings.getMarginTop();
        desired = MediaSize.findMedia((float)(marginX / 72.0), (float)(marginY / 72.0), Size2DSyntax.INCH);

        Media[] supportedMedia = null;
        supportedMedia = (Media[]) printServices[index]
                .getSupportedAttributeValues(Media.class, null, null);
        if (supportedMedia == null)
            supportedMedia = new Media[0];
        paperSizeCombo.removeAllItems();
        mediaByLabel.clear();

        int desiredValue = 0;
        String earlyName = "";

        int matchIndex;
        int iteration = 0;
        while (true) {
            if (iteration < supportedMedia.length) {
                Media each = supportedMedia[iteration];
                int myValue = each.getValue();

                String categoryName = each.getClass().toString();
                matchIndex = categoryName.indexOf(stringTable[46]);
                if (mirrorFlag)
                    break;
                if (matchIndex >= 0) {
                    String entity = each.toString();
                    String label = displayName(entity);
                    paperSizeCombo.addItem(label);
                    mediaByLabel.put(entity, each);
                    if (desiredValue == 0) {
                        if (desired != null)
                            if (myValue == desired.getValue()) {
                                earlyName = label;
                                desiredValue = 1;
                            }
                    }
                }
                iteration++;
                if (!mirrorFlag)
                    continue;
            }
            matchIndex = earlyName.length();
            break;
        }

        if (matchIndex > 0) {
            paperSizeCombo.setSelectedItem(earlyName);
            selectMedia(earlyName);
            if (!mirrorFlag)
                return;
        }
        paperSizeCombo.setSelectedItem(stringTable[15]);
        selectMedia(stringTable[11]);
    }

    private void selectMedia(String name) {
        MediaEntry info = null;

        if (mediaInfoByAlias.containsKey(name))
            info = (MediaEntry) mediaInfoByAlias.get(name);

        MediaSizeName mn = null;

        if (info != null) {
            mn = info.getMediaSizeName();
            if (sharedFlag)
                mn = (MediaSizeName) mediaByLabel.get(name);
        } else {
            mn = (MediaSizeName) mediaByLabel.get(name);
        }

        MediaSize ms = MediaSize.getMediaSizeForName(mn);

        float width = 8.5f;
        float height = 11.0f;

        try {
            float inches[] = ms.getSize(Size2DSyntax.INCH);
            width = inches[0];
            height = inches[1];
        } catch (Exception x) {
            // unknown size: keep the letter-size default
        }

        settings.setMarginLeft(width * 72.0);
        settings.setMarginTop(height * 72.0);

        double drawWidth = height - printableTop - printableBottom;
        double drawHeight = width - printableLeft - printableRight;

        settings.setOffsetX(drawWidth * 72.0);
        settings.setOffsetY(drawHeight * 72.0);

        if (MainWindow.appState != null)
            MainWindow.appState.refreshAll();
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent((Graphics2D) g);
    }

    public void setHost(TablePrintable spd) {
        host = spd;
    }

    private void initMediaMaps() {
        mediaInfoByTitle = new HashMap();
        mediaInfoByAlias = new HashMap();
        mediaByLabel = new HashMap();

        registerMedia(stringTable[11], stringTable[15], MediaSizeName.NA_LETTER);
        registerMedia(stringTable[14], stringTable[13], MediaSizeName.NA_LEGAL);
        registerMedia(stringTable[12], stringTable[16], MediaSizeName.ISO_A4);
    }

    private void registerMedia(String key, String label, MediaSizeName name) {
        MediaEntry entry = new MediaEntry(this, key, label, name, null);
        mediaInfoByTitle.put(key, entry);
        mediaInfoByAlias.put(label, entry);
    }

    private String displayName(String key) {
        String result = key;
        if (mediaInfoByTitle.containsKey(key)) {
            MediaEntry info = mediaInfoByTitle.get(key);
            result = info.getDisplayName();
        }
        return result;
    }

    public PrintService getSelectedService() {
        return selectedService;
    }

    static void invokeMarginApply(PrintSetupPanel panel) {
        panel.applyMarginFields();
    }

    static void invokePrintRangeApply(PrintSetupPanel panel) {
        panel.applyPrintRange();
    }

    static void invokeFitToPagesApply(PrintSetupPanel panel) {
        panel.applyFitToPages();
    }

    static void invokeScaleApply(PrintSetupPanel panel) {
        panel.applyScale();
    }

    static void invokeCopiesApply(PrintSetupPanel panel) {
        panel.applyCopies();
    }

    static void invokePrintRangeChange(PrintSetupPanel panel, ActionEvent e) {
        panel.onPrintRangeChanged(e);
    }

    static void invokeOrientationChange(PrintSetupPanel panel, ActionEvent e) {
        panel.onOrientationChanged(e);
    }

    static void invokeMediaSelect(PrintSetupPanel panel, String name) {
        panel.selectMedia(name);
    }

    static void invokePrinterSelect(PrintSetupPanel panel, int index) {
        panel.selectPrinter(index);
    }

    private static final String[] stringTable;

}
