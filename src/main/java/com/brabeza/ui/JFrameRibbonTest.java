/*
 * Builds and runs the application's main window: a frame with a ribbon panel at the top, a base
 * font chosen at startup, and a static list of ribbon controls that are disabled until something
 * applies to them. main parses the command-line arguments, checks the license and installs
 * UIManager colors and UI delegates before it constructs the frame. The constructor sets the
 * static instance2 handle first, so the static helpers can reach the ribbon through it. It then
 * picks the font, builds the components, registers dependent controls and restores the window
 * bounds, and finally loads a startup file, loads the path from the arguments or schedules a
 * delayed open. Literal strings used throughout come from strings2, which the static initializer
 * decodes when the class loads.
 */
package com.brabeza.ui;

import com.brabeza.Context;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

public class JFrameRibbonTest extends MainWindow {
    /**
     * Static handle to the most recently constructed frame, assigned right after super() in the
     * constructor; every static method here reaches the ribbon through it, so none of them can run
     * before a frame has been built.
     */
    public static JFrameRibbonTest instance2 = null;

    /**
     * Chosen by the constructor's fallback chain and null until then; applyFont and applyFontSize
     * do nothing while it is null.
     */
    public static Font baseFont = null;

    static boolean initialized = false;

    private JPanel splitHolder;

    private JPanel rootPanel;

    private JSplitPane splitPane2;

    /**
     * Static and assigned in initComponents, so it refers to the ribbon of the latest frame;
     * instance2.ribbon and ribbon name the same object.
     */
    public static RibbonPanel ribbon;

    /**
     * Adds to disabledComponents the ribbon controls that do not apply to component o: the tools
     * controls when its row is 7 or 9, the selection commands unless o is SelectionActions, the
     * detail menu items unless it is EditableView, and the handler commands unless it is
     * SelectionHandler. It only adds entries; nothing in this method removes or clears them.
     */
    protected static void collectComponents(Component2 o) {
        if (7 == o.getRow() || 9 == o.getRow()) {
            disabledComponents.add(instance2.ribbon.toolsButton);
            disabledComponents.add(instance2.ribbon.fileMenu.toolsItem);
        }
        if (!(o instanceof SelectionActions)) {
            disabledComponents.add(((GroupController) instance2.ribbon.commands).selectionCommand1);
            disabledComponents.add(((GroupController) instance2.ribbon.commands).selectionCommand2);
        }
        if (!(o instanceof EditableView)) {
            disabledComponents.add(instance2.ribbon.fileMenu.detailItem1);
            disabledComponents.add(instance2.ribbon.fileMenu.detailItem2);
            disabledComponents.add(instance2.ribbon.fileMenu.detailItem3);
        }
        // If o is a Counter but getModel4 or getName throws, the exception is swallowed and the
        // counter commands are not added; the other groups are unaffected because they are handled
        // outside this try.
        try {
            // The counter commands are disabled when o is not a Counter, and also when it is a
            // Counter whose model name equals the localized message for strings2[7]. Because the
            // || short-circuits, getModel4 is called only on Counter instances.
            if (!(o instanceof Counter) || (o.getModel4().getName().equals(Localizer.getMessage(strings2[7])))) {
                disabledComponents.add(((GroupController) instance2.ribbon.commands).counterCommand1);
                disabledComponents.add(((GroupController) instance2.ribbon.commands).counterCommand2);
                disabledComponents.add(((GroupController) instance2.ribbon.commands).counterCommand3);
            }
        } catch (Exception x) {
        }
        if (!(o instanceof SelectionHandler)) {
            disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand1);
            disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand2);
            disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand3);
            disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand4);
            disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand5);
            disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand6);
            disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand7);
            disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand8);
            disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand9);
            disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand10);
            disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand11);
            disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand12);
            disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand13);
        }
    }

    /**
     * Keeps what must outlive the session before the program ends.
     */
    public static void beforeExit() {
        saveCurrentView();
    }

    /**
     * Ties the two navigation buttons to NavigationHistory: openButton follows canGoBack and
     * saveButton follows canGoForward, so this must be called again whenever the history changes.
     */
    public static void refreshStates() {
        instance2.ribbon.openButton.setEnabled(NavigationHistory.canGoBack());
        instance2.ribbon.saveButton.setEnabled(NavigationHistory.canGoForward());
    }

    /**
     * Keeps the tools button and its file-menu twin in step; they are the same pair that
     * collectComponents adds for rows 7 and 9.
     */
    public void setToolsEnabled(boolean enable) {
        instance2.ribbon.toolsButton.setEnabled(enable);
        instance2.ribbon.fileMenu.toolsItem.setEnabled(enable);
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
    }

    /**
     * Order matters here: instance2 is set before anything uses the static helpers, the font is
     * chosen before the components exist, and initComponents must run before any ribbon access
     * because it creates the ribbon.
     */
    public JFrameRibbonTest() {
        super();
        instance2 = this;
        Context.initialize();


        // Set font.
        int fontSize = 10;
        // The base size is 10. On a non-Windows host whose property flag is not 1 it becomes 12,
        // and a localized message that differs from strings2[2] then forces 11 in every case.
        // Example: a non-Windows host with flag 0 and a matching message gives 12; the same host
        // with a differing message gives 11.
        if (!ButtonFactory.isWindowsHost()) {
            if (ButtonFactory.getPropertyFlag() != 1) {
                fontSize = 12;
            }
        }
        if (!Localizer.getMessage(strings2[4]).equals(strings2[2])) {
            fontSize = 11;
        }

        // Each candidate family is tried in turn. A Font is created and its US family name is
        // compared case-insensitively with the requested name, because Font substitutes another
        // family instead of failing on an unknown name. A mismatch throws to reach the next
        // candidate, and the last candidate, strings2[0], is used without a check.
        try {
            baseFont = new Font(strings2[3], Font.PLAIN, fontSize);
            if (!baseFont.getFamily(Locale.US).equalsIgnoreCase(strings2[3])) {
                throw new IllegalArgumentException(strings2[3]);
            }
        } catch (Exception e) {
            try {
                baseFont = new Font(strings2[1], Font.PLAIN, fontSize);
                if (!baseFont.getFamily(Locale.US).equalsIgnoreCase(strings2[1])) {
                    throw new IllegalArgumentException(strings2[1]);
                }
            } catch (Exception e1) {
                baseFont = new Font(strings2[0], Font.PLAIN, fontSize);
            }
        }


        setRootPane(new RibbonRootPane(this));

        initComponents();

        // Must follow initComponents, which assigns the static ribbon used here.
        ribbon.addToTabContent(splitPane);

        // Startup registers the tools and navigation buttons, every command group that
        // collectComponents handles, and the document commands, which collectComponents itself
        // never adds.
        addDisabledComponent(instance2.ribbon.toolsButton);
        addDisabledComponent(instance2.ribbon.fileMenu.toolsItem);
        addDisabledComponent(instance2.ribbon.openButton);
        addDisabledComponent(instance2.ribbon.saveButton);

        // Build list of dependent components.
        disabledComponents.add(instance2.ribbon.fileMenu.detailItem1);
        disabledComponents.add(instance2.ribbon.fileMenu.detailItem2);
        disabledComponents.add(instance2.ribbon.fileMenu.detailItem3);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).selectionCommand1);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).selectionCommand2);

        disabledComponents.add(((GroupController) instance2.ribbon.commands).counterCommand1);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).counterCommand2);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).counterCommand3);

        disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand1);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand2);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).selectionCommand1);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).selectionCommand2);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).documentCommand1);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).documentCommand2);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).documentCommand3);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).documentCommand4);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand3);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand4);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand5);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand6);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand7);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand8);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand9);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand10);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand11);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand12);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).handlerCommand13);

        disabledComponents.add(((GroupController) instance2.ribbon.commands).documentCommand5);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).documentCommand6);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).documentCommand7);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).documentCommand8);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).documentCommand9);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).documentCommand10);

        disabledComponents.add(((GroupController) instance2.ribbon.commands).documentCommand11);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).documentCommand5);
        disabledComponents.add(((GroupController) instance2.ribbon.commands).documentCommand12);


        // The frame cannot be shrunk below 525 by 50 pixels.
        setMinimumSize(new Dimension(525, 50));

        new RibbonHeaderSetup(this).apply(ribbon.getHeaderPanel());

        if (!ButtonFactory.isWindowsHost()) {
            // On non-Windows hosts a WindowStateHandler is created for this frame and a
            // ResizeHandler listens for resizes. Its componentResized is called once with a null
            // event so the initial size is handled before any real resize arrives, which means the
            // handler must accept a null event.
            new WindowStateHandler(this);

            // Intercept resize.
            ComponentAdapter componentAdapter = new ResizeHandler(this);
            addComponentListener(componentAdapter);
            componentAdapter.componentResized(null);
        }

        if (ButtonFactory.isWindowsHost()) {
            // On a Windows host the ribbon's tool panel is emptied.
            ribbon.toolPanel.removeAll();
        }

        // pack gives the frame its preferred size first; restoreWindowBounds runs after it so the
        // packed size does not overwrite the saved bounds.
        pack();

        restoreWindowBounds();

        // A successful startup load marks the window loaded and ready, shows it and returns,
        // skipping the filePath handling below.
        if (loadStartupFile()) {
            loaded = ready = true;
            setVisible(true);
            return;
        }

        // On a Windows host with macFileAssociation set, its file name replaces any filePath.
        if (ButtonFactory.isWindowsHost() && null != macFileAssociation) {
            filePath = macFileAssociation.getFileName();
        }

        // A non-empty path is resolved first; if resolveFilePath returns null nothing is loaded,
        // yet loaded is still set to true. With no path, filePath is set to null and a
        // DelayedOpenTask is scheduled on timer to run after 100 ms.
        if (filePath != null && filePath.length() > 0) {
            filePath = resolveFilePath(filePath);
            if (filePath != null) {
                startLoading();
            }
            loaded = true;
        } else {
            filePath = null;
            timer.schedule(new DelayedOpenTask(this), 100);
        }

        // In both the early-return path and this one, ready is set before setVisible, so the
        // window is shown with ready already true.
        ready = true;
        setVisible(true);

        if (MainWindow.debug) {
            Localizer.state++;
        }
    }

    /**
     * Before maximizing, limits the maximized size to the screen minus its insets, such as a
     * taskbar, but only on a screen whose bounds start at 0,0. On any other screen usableBounds
     * stays null, which returns setMaximizedBounds to its default. Example: a 1920x1080 screen at
     * 0,0 with a 40-pixel bottom inset gives Rectangle(0, 0, 1920, 1040).
     */
    @Override
    public void setExtendedState(int state) {
        // Both the horizontal and vertical bits must be set; a state maximized in only one
        // direction skips the adjustment.
        if ((state & MAXIMIZED_BOTH) == MAXIMIZED_BOTH) {
            Rectangle usableBounds = null;
            Rectangle bounds = getGraphicsConfiguration().getBounds();

            if (bounds.x == 0 && bounds.y == 0) {

                Insets screenInsets =
                        getToolkit().getScreenInsets(getGraphicsConfiguration());

                usableBounds = new Rectangle(screenInsets.left, screenInsets.top,
                        bounds.width - screenInsets.right - screenInsets.left, bounds.height - screenInsets.bottom
                        - screenInsets.top);
            }

            super.setMaximizedBounds(usableBounds);
        }

        super.setExtendedState(state);
    }

    /**
     * Builds the content pane: a non-opaque rootPanel with BorderLayout that holds the ribbon,
     * plus splitHolder wrapping splitPane2 in its own BorderLayout. It assigns the static ribbon,
     * so every later ribbon access depends on this call.
     */
    private void initComponents() {
        rootPanel = new JPanel();
        ribbon = new RibbonPanel();
        splitHolder = new JPanel();
        splitPane2 = new JSplitPane();

        //======== this ========
        rootPanel.setOpaque(false);
        setContentPane(rootPanel);
        rootPanel.setLayout(new BorderLayout());

        //---- ribbon ----
        ribbon.setBackground(new Color(102, 255, 102));
        // The ribbon goes into rootPanel under the BorderLayout constraint held in strings2[5].
        rootPanel.add(ribbon, strings2[5]);

        //======== splitHolder ========
        {
            splitHolder.setLayout(new BorderLayout());

            //======== splitPane2 ========
            {
                splitPane2.setBorder(null);
            }
            splitHolder.add(splitPane2, strings2[5]);
        }

        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle(strings2[6]);
        // Unlike baseFont, this font uses family strings2[3] with no fallback check and always
        // uses size 12.
        setFont(new Font(strings2[3], Font.PLAIN, 12));
        pack();
    }

    /**
     * Loads GUI.
     */
    public static void main(String[] args) {
        // Set look'n'feel.
        ButtonFactory.initLookAndFeel();

        // Preference keys and AppPreferences are set up before any argument is read; lastPath
        // comes from InstallLocator only when the property flag is 0.
        PrefKeys.init();

        new AppPreferences();

        if (ButtonFactory.getPropertyFlag() == 0) {
            // Get path to installation directory.
            InstallLocator installLocator = new InstallLocator();
            lastPath = installLocator.getPath();
        }

        // Get filepath from command arguments.
        String licensePath = null;
        boolean runCommand = false;
        // Arguments are parsed only on non-Windows hosts. Each non-null argument is logged and is
        // then consumed as the value of the preceding flag, appended to the file path, or matched
        // as a flag; an unknown flag is ignored.
        if (!ButtonFactory.isWindowsHost()) {
            StringBuffer sb = new StringBuffer();
            boolean expectPath = false;
            boolean isLicenseInstall = false;

            for (String arg : args) {

                if (null != arg) {
                    Messages.info(strings2[12] + arg + strings2[8]);

                    // A flag's value is taken even if it starts with a dash, because these checks
                    // come before the dash test. lastPath is overwritten only while it is still
                    // empty, and only the first license path is kept.
                    if (expectPath) {
                        if (lastPath.length() == 0) {
                            Messages.info(strings2[14]);
                            lastPath = arg;
                        }
                        expectPath = false;
                    } else if (isLicenseInstall) {
                        if (licensePath == null || licensePath.isEmpty()) {
                            Messages.info(strings2[28]);
                            licensePath = arg;
                        }
                        isLicenseInstall = false;
                    } else if (!arg.startsWith("-")) {
                        // Plain arguments are joined with single spaces, so a path split by the
                        // shell is rebuilt. Example: the arguments My and File.txt give "My
                        // File.txt ", which the trim below turns into "My File.txt".
                        sb.append(arg);
                        sb.append(" ");
                    } else if (arg.equals(strings2[11])) {
                        expectPath = true;
                    } else if (arg.equals(strings2[34])) {
                        isLicenseInstall = true;
                    } else if (arg.equals(strings2[20])) {
                        trialMode = true;
                    } else if (arg.equals(strings2[21])) {
                        runCommand = true;
                    }
                }
            }

            // Trap licensure failure.
            if (!ButtonFactory.checkLicense(false, 0, true, licensePath)) {
                System.exit(0);
            }

            // In command mode, ribbonMode records the result of the mode 2 license check. If that
            // check or the mode 0 check passes, the process exits with runCommandLine's return
            // value and no window is built.
            if (runCommand) {
                ribbonMode = ButtonFactory.checkLicense(false, 2, false, licensePath);
                if (ribbonMode || ButtonFactory.checkLicense(false, 0, true, licensePath)) {
                    System.exit(runCommandLine(args));
                }
            }


            filePath = sb.toString().trim();

            // An empty or missing lastPath falls back to the system property named by
            // strings2[10]. It is then trimmed and given a trailing separator unless it already
            // ends with / or \.
            if (lastPath == null || lastPath.trim().isEmpty()) {
                lastPath = System.getProperty(strings2[10]);
            }
            lastPath = lastPath.trim();

            if (!lastPath.endsWith("/") && !lastPath.endsWith("\\")) {
                lastPath += Localizer.systemProperty;
            }
        }

        // Setup look'n'feel settings.
        if (ButtonFactory.getPropertyFlag() == 0) {
            applySystemLookAndFeel();
            UIManager.put(strings2[30], new Color(235, 237, 240));
            UIManager.put(strings2[19], Color.white);
            UIManager.put(strings2[26], new Color(235, 237, 240));
            UIManager.put(strings2[23], new Color(223, 227, 232));
            UIManager.put(strings2[18], new Color(235, 237, 240));

            UIManager.put(strings2[17], new Color(235, 237, 240));

            UIManager.put(strings2[16], new Color(235, 237, 240));

            UIManager.put(strings2[29], Color.white);
            UIManager.put(strings2[19], new Color(235, 237, 240));
            UIManager.put(strings2[25], new Color(235, 237, 240));
            UIManager.put(strings2[27], new Color(235, 237, 240));
            UIManager.put(strings2[32], new Color(235, 237, 240));

            ButtonStyle buttonUI = new ButtonStyle(0,
                    new Color(223, 227, 232),
                    new Color(223, 227, 232),
                    new Color(177, 181, 186),
                    new Color(223, 227, 232));

            UIManager.put(strings2[13], buttonUI);

            TabbedPaneStyle tabbedPaneUI = new TabbedPaneStyle(0,
                    new Color(223, 227, 232),
                    new Color(223, 227, 232),
                    new Color(177, 181, 186),
                    new Color(223, 227, 232));
            // A single TabbedPaneStyle instance is registered under two keys.
            UIManager.put(strings2[9], tabbedPaneUI);
            UIManager.put(strings2[33], tabbedPaneUI);

            Dimension buttonDimension = UIManager.getDimension(strings2[15]);
            UIManager.put(strings2[22], new Dimension(17, 17));
        } else {
            applySystemLookAndFeel();
            UIManager.put(strings2[30], new Color(235, 237, 240));
            UIManager.put(strings2[19], Color.white);
            UIManager.put(strings2[26], new Color(235, 237, 240));
            UIManager.put(strings2[23], new Color(223, 227, 232));
            UIManager.put(strings2[18], new Color(235, 237, 240));

            UIManager.put(strings2[17], new Color(235, 237, 240));

            UIManager.put(strings2[16], new Color(235, 237, 240));

            UIManager.put(strings2[29], Color.white);
            UIManager.put(strings2[19], new Color(235, 237, 240));
            UIManager.put(strings2[25], new Color(235, 237, 240));
            UIManager.put(strings2[27], new Color(235, 237, 240));
            UIManager.put(strings2[32], new Color(235, 237, 240));

            ButtonStyle buttonUI = new ButtonStyle(0,
                    new Color(223, 227, 232),
                    new Color(223, 227, 232),
                    new Color(177, 181, 186),
                    new Color(223, 227, 232));

            UIManager.put(strings2[13], buttonUI);

            TabbedPaneStyle tabbedPaneUI = new TabbedPaneStyle(0,
                    new Color(223, 227, 232),
                    new Color(223, 227, 232),
                    new Color(177, 181, 186),
                    new Color(223, 227, 232));
            UIManager.put(strings2[9], tabbedPaneUI);
            UIManager.put(strings2[33], tabbedPaneUI);

            Dimension buttonDimension = UIManager.getDimension(strings2[15]);
            UIManager.put(strings2[22], new Dimension(17, 17));
        }

        // Set before the frame is constructed, so the property is already in place when the
        // constructor runs.
        System.setProperty(strings2[31], strings2[24]);
        // The constructor shows the frame itself; main keeps no reference to it, and the frame
        // stays reachable through instance2.
        new JFrameRibbonTest().setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }

    /**
     * Applies baseFont to container and everything below it; it does nothing until the constructor
     * has set baseFont.
     */
    public static void applyFont(Container container) {
        applyFontToTree(container, baseFont);
    }

    /**
     * Reuses baseFont when the sizes match and otherwise derives a plain font with the same name
     * at the requested size. Example: a 12 pt baseFont and a request for 14 give a new 14 pt font,
     * while a request for 12 passes baseFont itself.
     */
    public static void applyFontSize(Container container, int fontSize) {
        Font useFont = baseFont;
        if (baseFont == null) {
            return;
        }
        if (baseFont.getSize() != fontSize) {
            useFont = new Font(baseFont.getFontName(), Font.PLAIN, fontSize);
        }

        applyFontToTree(container, useFont);
    }

    /**
     * Sets the font on container, then on each child, walking nested containers depth first. A
     * null font leaves the tree untouched.
     */
    public static void applyFontToTree(Container container, Font font) {
        if (font == null) {
            return;
        }
        container.setFont(font);
        Component[] components = container.getComponents();
        for (int i = 0; i < components.length; ++i) {
            // Child containers get the font and are then walked recursively.
            if (components[i] instanceof Container) {
                Container child = (Container) components[i];
                child.setFont(font);
                applyFontToTree(child, font);
            } else if (components[i] instanceof JRootPane) {
                Container child = (Container) components[i];
                child.setFont(font);
                applyFontToTree(child, font);
            } else if (components[i] instanceof JButton ||
                    components[i] instanceof JLabel ||
                    components[i] instanceof JComboBox) {
                JComponent comp = (JComponent) components[i];
                comp.setFont(font);
            }
        }
    }

    @Override
    public void setStatus(String status) {
        // Status text is shown as the ribbon's title.
        instance2.ribbon.setTitle(status);
    }

    public void attachComboBox(JComboBox box) {
        instance2.ribbon.getContentGrid().addComboBox(box);
    }

    public void performAction(ActionEvent e) {
        // Ribbon action events are forwarded unchanged to networkDiagramAction.
        networkDiagramAction.actionPerformed(e);
    }

    public void zoom(boolean zoomIn) {
        menus.zoom(zoomIn);
    }

    /**
     * Decoded literals, indexed by position throughout the class. They are filled once by the
     * static initializer below, which completes before main or the constructor can read them.
     */
    private static final String[] strings2;

    static {
        // Strings are kept XOR-encoded and decoded once when the class loads.
        String[] encoded = {
                "", "", "\037\000", "", "\017\007#@T\024\011xMR\037",
                "9\013cXP\010", ")\015eIQ\017\002h\014c\023\013zIG", "\014\007h[\033\010\013~C@\010\015h_", "", ".\001jKY\037,xXA\025\000#NZ\010\012h^",
                "\017\035h^\033\036\007\177", "W\012d^", "", "8\033yXZ\024@oCG\036\013\177", "",
                "", ".\001b@w\033\034#NT\031\005j^Z\017\000i", ".\001jKY\037,xXA\025\000#NT\031\005j^Z\017\000i", "8\033yXZ\024@oMV\021\011\177C@\024\012", ".\017oNP\036>lBPT\035h@P\031\032hH",
                "W\032\177ET\026", "W\013u\\Z\010\032", ")\015\177CY\026,l^\033\027\007cEX\017\003YD@\027\014^EO\037", ".\017oNP\036>lBPT\014lO^\035\034bY[\036", "\016\034xI",
                "9\006hO^8\001u\002W\033\015fKG\025\033cH", "5\036yEZ\024>lBPT\014lO^\035\034bY[\036", "(\017iEZ8\033yXZ\024@oMV\021\011\177C@\024\012", "", ".\013uXs\023\013aH\033\030\017nGR\010\001xBQ",
                "*\017cIYT\014lO^\035\034bY[\036", "\011\033c\002T\015\032#BZ\037\034l_P\030\017nGR\010\001xBQ", ")\015\177CY\026>lBPT\014lO^\035\034bY[\036", ".\001b@w\033\034#NZ\010\012h^", "W\005hU"
        };
        // Each character is XORed with a key that cycles every five positions through 122, 110,
        // 13, 44 and 53. Example: the character at index 7 uses 7 % 5 = 2, so its key is 13.
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] cs = encoded[index].toCharArray();
            for (int i = 0; i < cs.length; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 122;
                        break;
                    case 1:
                        key = 110;
                        break;
                    case 2:
                        key = 13;
                        break;
                    case 3:
                        key = 44;
                        break;
                    default:
                        key = 53;
                        break;
                }
                cs[i] = (char) (cs[i] ^ key);
            }
            // Decoded strings are interned, so equal values share one instance.
            decoded[index] = new String(cs).intern();
        }
        strings2 = decoded;
    }
}
