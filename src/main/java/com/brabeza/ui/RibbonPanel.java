package com.brabeza.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Line2D;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class RibbonPanel extends JPanel implements Serializable 
{
    Component logoComponent = null;
    Component iconComponent = null;
    JLabel titleLabel = null;
    JLabel captionLabel = null;
    int logoWidth = -1;
    int iconWidth = -1;
    int titleTextWidth = -1;
    int logoHeight = -1;
    public GridBagLayout headerLayout = new ColumnResizeLayout(this);
    public JLabel titleEditor = new SideTitleLabel(this);
    public MainMenuPanel fileMenu;
    public ToolbarPanel dropdownMenu;
    private ButtonGroup orientationGroup;
    public JButton openButton;
    private JButton closeButton;
    private JButton newButton;
    public JButton saveButton;
    private JButton printButton;
    private JButton maximizeButton;
    private JButton minimizeButton;
    public JButton redoButton;
    private JButton searchIconButton;
    public static JButton actionButton;
    public JCheckBox autoSaveBox;
    private JLabel headerTitleLabel;
    private JLabel iconLabel;
    private JLabel tabTitleLabel;
    private JLabel logoLabel;
    private JPanel tabPanel;
    private JPanel searchPanel;
    private JPanel contentPanel;
    private JPanel titleBarPanel;
    private JPanel wrapperPanel;
    private JPanel ribbonPane;
    private JPanel tabContentPanel;
    private JPanel tabBackgroundPanel;
    private JPanel bodyPanel;
    public JPanel contentGrid;
    private JPanel quickAccessPanel;
    private JPanel titleBox;
    private JPanel headerPanel;
    private JPanel groupPanel;
    public JRadioButton landscapeRadio;
    public JRadioButton portraitRadio;
    private JTextField searchField;
    public JPanel toolPanel;
    public JButton toolsButton;
    public JPanel commands;
    public JPanel controller;
    public JPanel viewGroup;
    public MainMenuPanel fileBand;
    public JRadioButton landscapeToggle;
    public JRadioButton portraitToggle;
    public JCheckBox checkBox;
    private static final String[] strings;

    @Override
    public void setName(String name) {
        this.tabTitleLabel.setText(name);
    }

    private void loadIcons() {
        this.newButton.setIcon(new ImageIcon(ButtonFactory.getAltImageDir() + strings[40]));
        this.redoButton.setIcon(new ImageIcon(ButtonFactory.getAltImageDir() + strings[42]));
        this.printButton.setIcon(new ImageIcon(ButtonFactory.getAltImageDir() + strings[47]));
        this.openButton.setIcon(new ImageIcon(ButtonFactory.getAltImageDir() + strings[38]));
        this.saveButton.setIcon(new ImageIcon(ButtonFactory.getAltImageDir() + strings[41]));
        this.searchIconButton.setIcon(new ImageIcon(ButtonFactory.getAltImageDir() + strings[44]));
        this.minimizeButton.setIcon(new ImageIcon(ButtonFactory.getAltImageDir() + strings[37]));
        this.maximizeButton.setIcon(new ImageIcon(ButtonFactory.getAltImageDir() + strings[39]));
        this.closeButton.setIcon(new ImageIcon(ButtonFactory.getAltImageDir() + strings[46]));
        this.iconLabel.setIcon(new ImageIcon(ButtonFactory.getAltImageDir() + strings[45]));
        this.logoLabel.setIcon(new ImageIcon(ButtonFactory.getAltImageDir() + strings[43]));
    }

    private void loadTexts() {
        RibbonPanel.actionButton.setText(Localizer.getMessage(strings[3]));
        this.landscapeRadio.setText(Localizer.getMessage(strings[4]));
        this.portraitRadio.setText(Localizer.getMessage(strings[5]));
        this.autoSaveBox.setText(Localizer.getMessage(strings[2]));
    }

    public RibbonPanel() {
        boolean initialFlag = BasePanel.toggleFlag;
        this.initComponents();
        this.loadIcons();
        this.loadTexts();
        this.orientationGroup.add(this.landscapeRadio);
        this.orientationGroup.add(this.portraitRadio);
        this.landscapeRadio.setSelected(true);
        this.autoSaveBox.setSelected(true);
        this.titleBarPanel.remove(this.tabTitleLabel);
        this.titleEditor.setText(this.tabTitleLabel.getText());
        this.tabTitleLabel = this.titleEditor;
        this.tabTitleLabel.setForeground(new Color(255, 255, 255));
        this.tabTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.tabTitleLabel.setAlignmentY(0.0f);
        this.tabTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        this.titleBarPanel.add(this.tabTitleLabel, strings[14]);
        this.tabContentPanel.remove(this.contentPanel);
        JFrameRibbonTest.applyFont(this.tabContentPanel);
        this.hideContextPanel();
        this.fileMenu = new MainMenuPanel();
        MenuPopupButton popup = new MenuPopupButton();
        this.fileMenu.setPopup(popup);
        this.dropdownMenu = new ToolbarPanel();
        popup = new MenuPopupButton();
        this.dropdownMenu.setPopup(popup);
        final CornerBevelBorder border = new CornerBevelBorder(this, 0, new Color(223, 227, 232), new Color(223, 227, 232), new Color(177, 181, 186), new Color(223, 227, 232));
        this.ribbonPane.setBorder(border);
        this.ribbonPane.remove(this.contentGrid);
        this.contentGrid = new GroupController();
        this.ribbonPane.add(this.contentGrid, strings[17]);
        this.commands = this.contentGrid;
        this.controller = this.contentGrid;
        this.viewGroup = this.contentGrid;
        this.fileBand = this.fileMenu;
        this.toolsButton = this.redoButton;
        this.landscapeToggle = this.landscapeRadio;
        this.portraitToggle = this.portraitRadio;
        this.checkBox = this.autoSaveBox;
        JFrameRibbonTest.applyFont(this);
        this.headerTitleLabel.setFont(new Font(RibbonPanel.strings[8], 0, 14));
        this.setTitle("");
        this.openButton.setToolTipText(Localizer.getMessage(strings[16]));
        this.saveButton.setToolTipText(Localizer.getMessage(strings[9]));
        this.redoButton.setToolTipText(Localizer.getMessage(strings[7]));
        this.newButton.setToolTipText(Localizer.getMessage(strings[6]));
        this.redoButton.setToolTipText(Localizer.getMessage(strings[15]));
        this.printButton.setToolTipText(Localizer.getMessage(strings[13]));
        this.closeButton.setToolTipText(Localizer.getMessage(strings[10]));
        this.minimizeButton.setToolTipText(RibbonPanel.strings[11]);
        this.maximizeButton.setToolTipText(RibbonPanel.strings[1]);
        this.searchIconButton.setToolTipText(Localizer.getMessage(strings[12]));
        this.searchField.setToolTipText(Localizer.getMessage(strings[12]));
        this.revalidate();
        if (MainWindow.debug) {
            BasePanel.toggleFlag = !initialFlag;
        }
    }
    
    public GroupController getContentGrid() {
        return (GroupController)this.contentGrid;
    }
    
    public void addToTabContent(final Component component) {
        this.tabContentPanel.add(component, strings[14]);
    }
    
    public void showContextPanel() {
        this.tabContentPanel.add(this.quickAccessPanel, strings[17]);
        JFrameRibbonTest.applyFont(this.quickAccessPanel);
    }
    
    public void hideContextPanel() {
        this.tabContentPanel.remove(this.quickAccessPanel);
    }

    public void showReportTask() {
        this.showContextPanel();
        this.revalidate();
    }

    public void showMainTask() {
        this.hideContextPanel();
        this.revalidate();
    }
    
    public JComponent getHeaderPanel() {
        return this.headerPanel;
    }
    
    public void createTitleLabel(final String text) {
        (this.headerTitleLabel = new JLabel()).setFont(new Font(RibbonPanel.strings[8], 0, 14));
        this.headerTitleLabel.setForeground(new Color(50, 112, 154));
        this.headerTitleLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.headerTitleLabel.setText(text);
        this.headerTitleLabel.setMaximumSize(new Dimension(239, 44));
        this.headerTitleLabel.setMinimumSize(new Dimension(0, 44));
        this.headerTitleLabel.setPreferredSize(new Dimension(100, 44));
        final GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.LINE_END;
        this.titleBox.add(this.headerTitleLabel, constraints, 2);
    }
    
    public void setTitle(String trim) {
        if (trim == null) {
            trim = "";
        }
        final Dimension preferredSize = this.headerTitleLabel.getPreferredSize();
        trim = trim.trim();
        this.headerTitleLabel.getParent().remove(this.headerTitleLabel);
        this.createTitleLabel(trim);
        if (!trim.isEmpty()) {
            preferredSize.width = (int)(new TextLayout(trim, this.headerTitleLabel.getFont(), new FontRenderContext(null, true, true)).getBounds().getWidth() + 0.5) + 10;
            this.headerTitleLabel.setPreferredSize(preferredSize);
            if (BasePanel.toggleFlag) {
                preferredSize.width = 0;
            }
        }
        else {
            preferredSize.width = 0;
        }
        this.headerTitleLabel.setPreferredSize(preferredSize);
        this.titleBox.revalidate();
        this.titleBox.repaint();
    }
    
    public void paintHeader(final Graphics graphics) {
        graphics.getClipBounds();
        final Rectangle bounds = this.headerPanel.getBounds();
        final int width = bounds.width;
        final int height = bounds.height;
        int inset = 0;
        final Color color = new Color(235, 237, 240);
        final Color color2 = new Color(227, 230, 232);
        final GradientPaint paint = new GradientPaint(0.0f, 0.0f, color, 0.0f, height, color2);
        final Graphics2D graphics2D = (Graphics2D)graphics;
        graphics2D.setPaint(paint);
        graphics2D.fillRect(0, 0, width, height);
        graphics2D.setPaint(Color.LIGHT_GRAY);
        graphics2D.draw(new Line2D.Double(0 + inset, height - 2, width - 1 - inset, height - 2));
    }
    
    public void paintTabBar(final Graphics graphics) {
        graphics.getClipBounds();
        final Rectangle bounds = this.tabBackgroundPanel.getBounds();
        final int width = bounds.width;
        final int height = bounds.height;
        final Color color = new Color(234, 237, 241);
        final Color color2 = new Color(223, 227, 232);
        final GradientPaint paint = new GradientPaint(0.0f, 0.0f, color, 0.0f, height - 1, color2);
        final Graphics2D graphics2D = (Graphics2D)graphics;
        graphics2D.setPaint(paint);
        graphics2D.fillRect(0, 0, width, height);
        graphics2D.setPaint(new Color(139, 144, 151));
        graphics2D.draw(new Line2D.Double(0.0, 0.0, width, 0.0));
    }
    
    public void onHeaderClicked(final MouseEvent mouseEvent) {
        if (mouseEvent.getClickCount() >= 2) {
            this.toggleMaximize(null);
        }
    }
    
    private void initComponents() {
        this.orientationGroup = new ButtonGroup();
        this.headerPanel = new HeaderPanel(this);
        this.groupPanel = new JPanel();
        this.newButton = new HighlightButton();
        this.redoButton = new HighlightButton();
        this.printButton = new HighlightButton();
        this.openButton = new HighlightButton();
        this.saveButton = new HighlightButton();
        this.titleBox = new JPanel();
        this.logoLabel = new JLabel();
        this.iconLabel = new JLabel();
        this.headerTitleLabel = new JLabel();
        this.tabPanel = new JPanel();
        this.searchPanel = new JPanel();
        this.searchIconButton = new HighlightButton();
        this.searchField = new JTextField();
        this.toolPanel = new JPanel();
        this.minimizeButton = new HighlightButton();
        this.maximizeButton = new HighlightButton();
        this.closeButton = new HighlightButton();
        this.ribbonPane = new JPanel();
        this.contentGrid = new GroupController();
        this.bodyPanel = new JPanel();
        this.tabBackgroundPanel = new PanelPainter(this);
        this.titleBarPanel = new JPanel();
        this.tabTitleLabel = new JLabel();
        this.wrapperPanel = new JPanel();
        this.tabContentPanel = new JPanel();
        this.contentPanel = new JPanel();
        this.quickAccessPanel = new JPanel();
        this.actionButton = new HighlightButton();
        this.landscapeRadio = new JRadioButton();
        this.portraitRadio = new JRadioButton();
        this.autoSaveBox = new JCheckBox();
        this.setBorder(BorderFactory.createCompoundBorder(new LineBorder(new Color(255, 255, 255), 1, true), new LineBorder(new Color(235, 237, 240), 1, true)));
        this.setDoubleBuffered(false);
        this.setLayout(new BorderLayout());
        this.headerPanel.setDoubleBuffered(false);
        this.headerPanel.setPreferredSize(new Dimension(889, 45));
        this.headerPanel.setLayout(new BorderLayout());
        this.groupPanel.setDoubleBuffered(false);
        this.groupPanel.setMinimumSize(new Dimension(200, 33));
        this.groupPanel.setOpaque(false);
        this.groupPanel.setPreferredSize(new Dimension(200, 35));
        this.groupPanel.setLayout(new GridLayout(1, 0));
        this.newButton.setIcon(new ImageIcon(RibbonPanel.strings[36]));
        this.newButton.setBorder(null);
        this.newButton.setBorderPainted(false);
        this.newButton.setContentAreaFilled(false);
        this.newButton.setFocusable(false);
        this.newButton.setIconTextGap(0);
        this.newButton.setMargin(new Insets(0, 0, 0, 0));
        this.newButton.setPreferredSize(new Dimension(33, 33));
        this.newButton.setRolloverEnabled(false);
        this.newButton.addActionListener(new FileMenuButtonListener(this));
        this.groupPanel.add(this.newButton);
        this.redoButton.setIcon(new ImageIcon(RibbonPanel.strings[27]));
        this.redoButton.setBorder(null);
        this.redoButton.setBorderPainted(false);
        this.redoButton.setContentAreaFilled(false);
        this.redoButton.setEnabled(false);
        this.redoButton.setFocusable(false);
        this.redoButton.setIconTextGap(0);
        this.redoButton.setMargin(new Insets(0, 0, 0, 0));
        this.redoButton.setRolloverEnabled(false);
        this.redoButton.addActionListener(new RedoButtonListener(this));
        this.groupPanel.add(this.redoButton);
        this.printButton.setIcon(new ImageIcon(RibbonPanel.strings[25]));
        this.printButton.setBorder(null);
        this.printButton.setBorderPainted(false);
        this.printButton.setContentAreaFilled(false);
        this.printButton.setFocusable(false);
        this.printButton.setIconTextGap(0);
        this.printButton.setMargin(new Insets(0, 0, 0, 0));
        this.printButton.setRolloverEnabled(false);
        this.printButton.addActionListener(new DropdownMenuButtonListener(this));
        this.groupPanel.add(this.printButton);
        this.openButton.setIcon(new ImageIcon(RibbonPanel.strings[22]));
        this.openButton.setBorder(null);
        this.openButton.setBorderPainted(false);
        this.openButton.setContentAreaFilled(false);
        this.openButton.setEnabled(false);
        this.openButton.setFocusable(false);
        this.openButton.setIconTextGap(0);
        this.openButton.setMargin(new Insets(0, 0, 0, 0));
        this.openButton.setRolloverEnabled(false);
        this.openButton.addActionListener(new OpenButtonListener(this));
        this.groupPanel.add(this.openButton);
        this.saveButton.setIcon(new ImageIcon(RibbonPanel.strings[19]));
        this.saveButton.setBorder(null);
        this.saveButton.setBorderPainted(false);
        this.saveButton.setContentAreaFilled(false);
        this.saveButton.setEnabled(false);
        this.saveButton.setFocusable(false);
        this.saveButton.setIconTextGap(0);
        this.saveButton.setMargin(new Insets(0, 0, 0, 0));
        this.saveButton.setRolloverEnabled(false);
        this.saveButton.addActionListener(new SaveButtonListener(this));
        this.groupPanel.add(this.saveButton);
        this.headerPanel.add(this.groupPanel, RibbonPanel.strings[34]);
        this.titleBox.setMaximumSize(new Dimension(2000, 2000));
        this.titleBox.setMinimumSize(new Dimension(400, 36));
        this.titleBox.setOpaque(false);
        this.titleBox.setPreferredSize(new Dimension(400, 44));
        this.titleBox.setLayout(new GridBagLayout());
        this.titleBox.setLayout(this.headerLayout);
        this.logoLabel.setFont(new Font(RibbonPanel.strings[8], 0, 14));
        this.logoLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.logoLabel.setIcon(new ImageIcon(RibbonPanel.strings[33]));
        this.logoLabel.setMaximumSize(new Dimension(1000, 44));
        this.logoLabel.setMinimumSize(new Dimension(0, 44));
        this.logoLabel.setPreferredSize(new Dimension(275, 44));
        final GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.LINE_START;
        this.titleBox.add(this.logoLabel, constraints);
        this.iconLabel.setFont(new Font(RibbonPanel.strings[8], 0, 14));
        this.iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.iconLabel.setIcon(new ImageIcon(RibbonPanel.strings[35]));
        this.iconLabel.setMaximumSize(new Dimension(50, 44));
        this.iconLabel.setMinimumSize(new Dimension(0, 44));
        this.iconLabel.setPreferredSize(new Dimension(50, 44));
        this.titleBox.add(this.iconLabel, new GridBagConstraints());
        this.headerTitleLabel.setFont(new Font(RibbonPanel.strings[8], 0, 14));
        this.headerTitleLabel.setForeground(new Color(50, 112, 154));
        this.headerTitleLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.headerTitleLabel.setText(RibbonPanel.strings[29]);
        this.headerTitleLabel.setMaximumSize(new Dimension(239, 44));
        this.headerTitleLabel.setMinimumSize(new Dimension(0, 44));
        this.headerTitleLabel.setPreferredSize(new Dimension(100, 44));
        final GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        this.titleBox.add(this.headerTitleLabel, gridBagConstraints);
        this.headerPanel.add(this.titleBox, RibbonPanel.strings[14]);
        this.tabPanel.setOpaque(false);
        this.tabPanel.setPreferredSize(new Dimension(250, 100));
        this.tabPanel.setLayout(new BorderLayout());
        this.searchPanel.setOpaque(false);
        this.searchPanel.setLayout(new AbsoluteLayout());
        this.searchIconButton.setForeground(new Color(59, 59, 59));
        this.searchIconButton.setIcon(new ImageIcon(RibbonPanel.strings[24]));
        this.searchIconButton.setBorder(null);
        this.searchIconButton.setBorderPainted(false);
        this.searchIconButton.setContentAreaFilled(false);
        this.searchIconButton.setFocusable(false);
        this.searchIconButton.setMargin(new Insets(0, 0, 0, 0));
        this.searchIconButton.addActionListener(new SearchIconListener(this));
        this.searchPanel.add(this.searchIconButton, new AbsoluteConstraints(0, 0, 40, 45));
        this.searchField.addActionListener(new SearchFieldListener(this));
        this.searchPanel.add(this.searchField, new AbsoluteConstraints(40, 13, 130, 20));
        this.tabPanel.add(this.searchPanel, RibbonPanel.strings[14]);
        this.toolPanel.setDoubleBuffered(false);
        this.toolPanel.setOpaque(false);
        this.toolPanel.setPreferredSize(new Dimension(75, 32));
        this.toolPanel.setLayout(new GridLayout(1, 0));
        this.minimizeButton.setIcon(new ImageIcon(RibbonPanel.strings[26]));
        this.minimizeButton.setBorder(null);
        this.minimizeButton.setBorderPainted(false);
        this.minimizeButton.setContentAreaFilled(false);
        this.minimizeButton.setFocusable(false);
        this.minimizeButton.setIconTextGap(0);
        this.minimizeButton.setMargin(new Insets(0, 0, 0, 0));
        this.minimizeButton.setPreferredSize(new Dimension(10, 10));
        this.minimizeButton.setRolloverEnabled(false);
        this.minimizeButton.addActionListener(new MinimizeButtonListener(this));
        this.toolPanel.add(this.minimizeButton);
        this.maximizeButton.setIcon(new ImageIcon(RibbonPanel.strings[31]));
        this.maximizeButton.setBorder(null);
        this.maximizeButton.setBorderPainted(false);
        this.maximizeButton.setContentAreaFilled(false);
        this.maximizeButton.setFocusable(false);
        this.maximizeButton.setIconTextGap(0);
        this.maximizeButton.setMargin(new Insets(0, 0, 0, 0));
        this.maximizeButton.setPreferredSize(new Dimension(10, 10));
        this.maximizeButton.setRolloverEnabled(false);
        this.maximizeButton.addActionListener(new MaximizeButtonListener(this));
        this.toolPanel.add(this.maximizeButton);
        this.closeButton.setIcon(new ImageIcon(RibbonPanel.strings[23]));
        this.closeButton.setBorder(null);
        this.closeButton.setBorderPainted(false);
        this.closeButton.setContentAreaFilled(false);
        this.closeButton.setFocusable(false);
        this.closeButton.setIconTextGap(0);
        this.closeButton.setMargin(new Insets(0, 0, 0, 0));
        this.closeButton.setPreferredSize(new Dimension(10, 10));
        this.closeButton.setRolloverEnabled(false);
        this.closeButton.addActionListener(new ExitApplicationListener(this));
        this.toolPanel.add(this.closeButton);
        this.tabPanel.add(this.toolPanel, RibbonPanel.strings[32]);
        this.headerPanel.add(this.tabPanel, RibbonPanel.strings[32]);
        this.add(this.headerPanel, RibbonPanel.strings[17]);
        this.ribbonPane.setBackground(new Color(255, 255, 255));
        this.ribbonPane.setDoubleBuffered(false);
        this.ribbonPane.setLayout(new BorderLayout());
        this.contentGrid.setLayout(new AbsoluteLayout());
        this.ribbonPane.add(this.contentGrid, RibbonPanel.strings[17]);
        this.bodyPanel.setAlignmentX(0.0f);
        this.bodyPanel.setAlignmentY(0.0f);
        this.bodyPanel.setLayout(new BorderLayout());
        this.tabBackgroundPanel.setOpaque(false);
        this.tabBackgroundPanel.setPreferredSize(new Dimension(774, 8));
        this.tabBackgroundPanel.setLayout(null);
        this.bodyPanel.add(this.tabBackgroundPanel, RibbonPanel.strings[17]);
        this.titleBarPanel.setBackground(new Color(102, 102, 102));
        this.titleBarPanel.setAlignmentX(0.0f);
        this.titleBarPanel.setAlignmentY(0.0f);
        this.titleBarPanel.setPreferredSize(new Dimension(24, 298));
        this.titleBarPanel.setLayout(new BorderLayout());
        this.tabTitleLabel.setForeground(new Color(255, 255, 255));
        this.tabTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.tabTitleLabel.setText(RibbonPanel.strings[21]);
        this.tabTitleLabel.setAlignmentY(0.0f);
        this.tabTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        this.titleBarPanel.add(this.tabTitleLabel, RibbonPanel.strings[14]);
        this.bodyPanel.add(this.titleBarPanel, RibbonPanel.strings[34]);
        this.wrapperPanel.setLayout(new BorderLayout());
        this.tabContentPanel.setLayout(new BorderLayout());
        final GroupLayout layout = new GroupLayout(this.contentPanel);
        this.contentPanel.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 1536, 32767));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 237, 32767));
        this.tabContentPanel.add(this.contentPanel, RibbonPanel.strings[14]);
        this.quickAccessPanel.setPreferredSize(new Dimension(1536, 40));
        this.quickAccessPanel.setLayout(new AbsoluteLayout());
        this.actionButton.setFont(new Font(RibbonPanel.strings[8], 0, 12));
        this.actionButton.setText(RibbonPanel.strings[18]);
        this.actionButton.setFocusPainted(false);
        this.actionButton.setPreferredSize(new Dimension(73, 22));
        this.actionButton.addActionListener(new RecentButtonListener(this));
        this.quickAccessPanel.add(this.actionButton, new AbsoluteConstraints(10, 10, 110, -1));
        this.landscapeRadio.setFont(new Font(RibbonPanel.strings[8], 0, 12));
        this.landscapeRadio.setText(RibbonPanel.strings[20]);
        this.landscapeRadio.addActionListener(new PrintActionListener(this));
        this.quickAccessPanel.add(this.landscapeRadio, new AbsoluteConstraints(126, 8, -1, -1));
        this.portraitRadio.setFont(new Font(RibbonPanel.strings[8], 0, 12));
        this.portraitRadio.setText(RibbonPanel.strings[28]);
        this.portraitRadio.addActionListener(new ReportPortraitListener(this));
        this.quickAccessPanel.add(this.portraitRadio, new AbsoluteConstraints(211, 8, 70, -1));
        this.autoSaveBox.setFont(new Font(RibbonPanel.strings[8], 0, 12));
        this.autoSaveBox.setText(RibbonPanel.strings[30]);
        this.autoSaveBox.addActionListener(new AutoSaveActionListener(this));
        this.quickAccessPanel.add(this.autoSaveBox, new AbsoluteConstraints(290, 8, -1, -1));
        this.tabContentPanel.add(this.quickAccessPanel, RibbonPanel.strings[17]);
        this.wrapperPanel.add(this.tabContentPanel, RibbonPanel.strings[14]);
        this.bodyPanel.add(this.wrapperPanel, RibbonPanel.strings[14]);
        this.ribbonPane.add(this.bodyPanel, RibbonPanel.strings[14]);
        this.add(this.ribbonPane, RibbonPanel.strings[14]);
    }

    private void exitApplication(final ActionEvent actionEvent) {
        JFrameRibbonTest.beforeExit();
        if (MainWindow.instance.isLoaded()) {
            MainWindow.instance.saveWindowPosition();
        }
        System.exit(0);
    }
    
    private void showFileMenu(final ActionEvent actionEvent) {
        this.fileMenu.updatePreferredWidth();
        final Point locationOnScreen = ((JButton)actionEvent.getSource()).getLocationOnScreen();
        locationOnScreen.y += ((JButton)actionEvent.getSource()).getHeight() - 3;
        ((MenuPopupButton) (this.fileMenu.popup)).showPopup(locationOnScreen);
    }
    
    private void forwardToPrimary(final ActionEvent actionEvent) {
        MainWindow.getMenus().printPreviewButton.getAction().actionPerformed(actionEvent);
    }
    
    private void showDropdownMenu(final ActionEvent actionEvent) {
        this.dropdownMenu.reset();
        final Point locationOnScreen = ((JButton)actionEvent.getSource()).getLocationOnScreen();
        locationOnScreen.y += ((JButton)actionEvent.getSource()).getHeight() - 3;
        ((MenuPopupButton) (this.dropdownMenu.popup)).showPopup(locationOnScreen);
    }
    
    private void forwardToSecondary(final ActionEvent actionEvent) {
        MainWindow.getMenus().backButton.getAction().actionPerformed(actionEvent);
    }
    
    private void forwardToTertiary(final ActionEvent actionEvent) {
        MainWindow.getMenus().forwardButton.getAction().actionPerformed(actionEvent);
    }
    
    private void onSearch(final ActionEvent actionEvent) {
        this.runSearch(actionEvent);
    }
    
    private void toggleMaximize(final ActionEvent actionEvent) {
        final int extendedState = JFrameRibbonTest.instance2.getExtendedState();
        if ((extendedState & Frame.MAXIMIZED_VERT) != 0 && (extendedState & Frame.MAXIMIZED_HORIZ) != 0) {
            JFrameRibbonTest.instance2.setExtendedState(Frame.NORMAL);
            this.maximizeButton.setToolTipText(RibbonPanel.strings[1]);
            if (!BasePanel.toggleFlag) {
                return;
            }
        }
        JFrameRibbonTest.instance2.setExtendedState(Frame.MAXIMIZED_BOTH);
        this.maximizeButton.setToolTipText(RibbonPanel.strings[0]);
    }
    
    private void runSearch(final ActionEvent actionEvent) {
        MainWindow.getMenus().searchTextField.setText(this.searchField.getText());
        MainWindow.getMenus().searchActionButton.getAction().actionPerformed(actionEvent);
    }
    
    private void minimizeWindow(final ActionEvent actionEvent) {
        JFrameRibbonTest.instance2.setExtendedState(Frame.ICONIFIED);
    }
    
    private void setLandscape(final ActionEvent actionEvent) {
        EventRegistry.getInstance().setOrientation(Orientation.LANDSCAPE, true);
    }
    
    private void setPortrait(final ActionEvent actionEvent) {
        EventRegistry.getInstance().setOrientation(Orientation.PORTRAIT, true);
    }
    
    private void setAutoSaveOption(final ActionEvent actionEvent) {
        EventRegistry.getInstance().setShowAll(this.autoSaveBox.isSelected());
    }
    
    private void showRecentFiles(final ActionEvent actionEvent) {
        final Vector elements = EventRegistry.getInstance().getItems();
        final ColumnSelectionDialog dialog = new ColumnSelectionDialog();
        dialog.showFor(elements);
    }

    // Entry points used by the listener classes to reach the private handlers.
    static void relayShowFileMenu(RibbonPanel panel, ActionEvent event) {
        panel.showFileMenu(event);
    }

    static void relayForwardToPrimary(RibbonPanel panel, ActionEvent event) {
        panel.forwardToPrimary(event);
    }

    static void relayShowDropdownMenu(RibbonPanel panel, ActionEvent event) {
        panel.showDropdownMenu(event);
    }

    static void relayForwardToSecondary(RibbonPanel panel, ActionEvent event) {
        panel.forwardToSecondary(event);
    }

    static void relayForwardToTertiary(RibbonPanel panel, ActionEvent event) {
        panel.forwardToTertiary(event);
    }

    static void relayOnSearch(RibbonPanel panel, ActionEvent event) {
        panel.onSearch(event);
    }

    static void relayRunSearch(RibbonPanel panel, ActionEvent event) {
        panel.runSearch(event);
    }

    static void relayMinimizeWindow(RibbonPanel panel, ActionEvent event) {
        panel.minimizeWindow(event);
    }

    static void relayToggleMaximize(RibbonPanel panel, ActionEvent event) {
        panel.toggleMaximize(event);
    }

    static void relayExitApplication(RibbonPanel panel, ActionEvent event) {
        panel.exitApplication(event);
    }

    static void relayShowRecentFiles(RibbonPanel panel, ActionEvent event) {
        panel.showRecentFiles(event);
    }

    static void relaySetLandscape(RibbonPanel panel, ActionEvent event) {
        panel.setLandscape(event);
    }

    static void relaySetPortrait(RibbonPanel panel, ActionEvent event) {
        panel.setPortrait(event);
    }

    static void relaySetAutoSaveOption(RibbonPanel panel, ActionEvent event) {
        panel.setAutoSaveOption(event);
    }
    
    // The string table is stored masked: each character is XORed with a five-value repeating key.
    static {
        final String[] encoded = {
            "f\nw7\u0012F\n$\u0007\u0012C\u0001", "y\u000e|*\u0010]\u0015a", "F\u0006f!\u0012ZAp*\u0010Q\u0003m-\u0018\u001a\u001cl,\nU\u0003h", "F\u0006f!\u0012ZAp*\u0010Q\u0003m-\u0018\u001a\u001ca/\u0018W\u001b", "F\u0006f!\u0012ZAp*\u0010Q\u0003m-\u0018\u001a\u0003e-\u0019G\u000ce3\u0018", "F\u0006f!\u0012ZAp*\u0010Q\u0003m-\u0018\u001a\u001fk1\u0009F\u000em7", "F\u0006f!\u0012ZAb*\u0011Q", "F\u0006f!\u0012ZAp,\u0012X\u001c",
            "", "F\u0006f!\u0012ZAb,\u000fC\u000ev'", "F\u0006f!\u0012ZAg/\u0012G\n", "y\u0006j*\u0010]\u0015a", "F\u0006f!\u0012ZAw&\u001cF\u000cl", "F\u0006f!\u0012ZAl&\u0011D", "w\nj7\u0018F", "F\u0006f!\u0012ZAt1\u0014Z\u001b",
            "F\u0006f!\u0012ZAf\"\u001e_", "z\u0000v7\u0015", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "q\u000ew7", "", "c\nw7", "", "", "", "", "",
            "", "", "", "", "", "", "", ""
        };
        final String[] decoded = new String[48];
        for (int index = 0; index < encoded.length; index++) {
            final char[] chars = encoded[index].toCharArray();
            for (int position = 0; position < chars.length; position++) {
                final int key;
                switch (position % 5) {
                    case 0:
                        key = 52;
                        break;
                    case 1:
                        key = 111;
                        break;
                    case 2:
                        key = 4;
                        break;
                    case 3:
                        key = 67;
                        break;
                    default:
                        key = 125;
                        break;
                }
                chars[position] = (char) (chars[position] ^ key);
            }
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
    }
}
