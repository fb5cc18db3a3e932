/*
 * Modal, shared dialog that collects a trimmed text value and offers paste, support, website, OK
 * and cancel buttons. show stores the warning and cancel flags in static fields, builds the single
 * instance on its first call, and removes the warning label if a later call turns the warning off.
 * It then sets result to 2 and opens the dialog; because the dialog is modal, setVisible blocks
 * until a button or the close box hides it. actionPerformed dispatches on the action command,
 * which equals the button label: OK sets input and result 1, and cancel sets result 2. All labels
 * and message keys come from tables built in the static initializer before any instance exists.
 */
package com.brabeza.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Modal dialog for entering a text value
 */
public class ConfirmDialog extends JDialog implements ActionListener {
    /**
     * Created lazily by the first show and reused afterwards. Its components keep their state
     * between showings; for example, the text field is never cleared, so the last text reappears.
     */
    private static ConfirmDialog instance;
    /**
     * Kept static so that show can remove the warning label from it after the dialog has been
     * built.
     */
    private static JPanel panel;
    /**
     * Null whenever no warning is on screen; show uses that null to skip the removal.
     */
    private static JLabel warningLabel;
    private static JTextField inputField;
    /**
     * Last trimmed text confirmed with OK. It starts as an empty string and is not reset by
     * cancel, so getInput can return an earlier value after a cancelled dialog.
     */
    private static String input;
    /**
     * showWarning is read by buildUi only when the single instance is first built; allowCancel is
     * read on every cancel click.
     */
    private static boolean showWarning, allowCancel;

    /**
     * 1 after OK and 2 after cancel. show sets it to 2 before opening, so closing the window,
     * which only hides it, also reads as 2.
     */
    public static int result;

    /**
     * Localized once during class initialization; each label also serves as its button's action
     * command.
     */
    private static final String okLabel;
    private static final String cancelLabel;
    private static final String pasteLabel;
    private static final String supportLabel;
    private static final String websiteLabel;

    /**
     * Call this method to get user input
     */
    public static String getInput() {
        // Meaningful only when result is 1 after the most recent show.
        return input;
    }

    /**
     * Constructor
     */
    private ConfirmDialog(Frame parentFrame) {
        super(parentFrame);
        // pack runs after buildUi so that the window is sized to the components just added.
        buildUi();
        super.pack();
        super.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
    }

    /**
     * Call this method to show the dialog
     * @param component base frame
     * @param showWarning true if warning message must be displayed
     * @param allowCancel true if the dialog could be canceled
     */
    public static void show(Component component, boolean showWarning, boolean allowCancel) {
        // The value of DataDirectory.flag on entry; when MainWindow.debug is set, it is written
        // back plus one after the dialog closes.
        int loop = DataDirectory.flag;
        // The parent frame is used to construct the dialog only on the first call; later calls use
        // it just to place the dialog.
        Frame frame = JOptionPane.getFrameForComponent(component);
        ConfirmDialog.showWarning = showWarning;
        ConfirmDialog.allowCancel = allowCancel;

        if (instance == null) {
            instance = new ConfirmDialog(frame);
        }

        // update warning message
        if (warningLabel != null) {
            // The label is only ever removed here. Once a call passes false, later calls with true
            // do not bring the warning back, because buildUi never runs again.
            if (!showWarning) {
                panel.remove(warningLabel);
                warningLabel = null;
                // The dialog is repacked so that it shrinks to fit the panel without the label.
                instance.pack();
            }
        }

        // show dialog
        result = 2;
        instance.setLocationRelativeTo(frame);
        // Blocks until a button handler or the close box hides the modal dialog.
        instance.setVisible(true);

        if (MainWindow.debug) {
            DataDirectory.flag = loop + 1;
        }
    }

    /**
     * Build UI components
     */
    private void buildUi() {
        // Modality is set before the dialog is first shown, which is what lets show block.
        super.setModal(true);
        super.setResizable(false);

        // buttons
        JButton cancelButton = createButton(cancelLabel);
        JButton okButton = createButton(okLabel);
        JButton pasteButton = createButton(pasteLabel);
        JButton supportButton = createButton(supportLabel);
        JButton websiteButton = createButton(websiteLabel);

        // textfield
        inputField = new JTextField();

        // label
        JLabel hintLabel = new JLabel(Localizer.getMessage(strings[6]));

        // panel
        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setAlignmentX(Component.LEFT_ALIGNMENT);
        panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // Uses the flag from the first show call, because buildUi runs only once.
        if (showWarning) {
            warningLabel = new JLabel(Localizer.getMessage(strings[5]));
            panel.add(warningLabel);
        }

        panel.add(hintLabel);
        panel.add(inputField);

        // button panel
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(pasteButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(supportButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(websiteButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(okButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(cancelButton);

        // content pane
        Container contentPane = getContentPane();
        // The layout constraints come from table entries 8 and 7, placing the input panel and the
        // button row in separate regions of the content pane.
        contentPane.add(panel, strings[8]);
        contentPane.add(buttonPanel, strings[7]);

        // Pressing Enter in the dialog fires the OK button.
        super.getRootPane().setDefaultButton(okButton);

        // The panel is added again with the same constraint; AWT first removes a component from
        // its current parent, so only one copy stays in the pane.
        getContentPane().add(panel, strings[8]);
        setTitle(Localizer.getMessage(strings[4]));
    }

    /**
     * Creates dialog buttons
     */
    private JButton createButton(String label) {
        JButton button = new JButton(label);
        // The label doubles as the command that actionPerformed compares against the label fields.
        button.setActionCommand(label);
        button.addActionListener(this);
        return button;
    }

    /**
     * Handle button click events
     */
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // Read once on entry. When it is zero, each matched branch returns at once; otherwise
        // control falls through to the remaining label checks.
        int flag = DataDirectory.flag;
        String action = actionEvent.getActionCommand();

        // check cancel action
        if (action.equals(ConfirmDialog.cancelLabel)) {
            // check if dialog could be canceled
            if (!allowCancel) {
                // When cancelling is not allowed, a message dialog is shown, but the code still
                // goes on to hide the dialog with result 2.
                Messages.showDialog(20, strings[11]);
            }

            // hide dialog
            result = 2;
            super.setVisible(false);
            if (flag == 0) return;
        }

        // check ok button action
        if (action.equals(ConfirmDialog.okLabel)) {
            // Stores the trimmed text; leading and trailing whitespace never reach callers.
            input = inputField.getText().trim();

            // hide dialog
            result = 1;
            super.setVisible(false);
            if (flag == 0) return;
        }

        // check support button action
        if (action.equals(supportLabel)) {
            // Passes a localized string from table entry 9 to ButtonFactory.checkValue; the dialog
            // stays open.
            ButtonFactory.checkValue(Localizer.getMessage(strings[9]));

            if (flag == 0) return;
        }

        // check website button action
        if (action.equals(websiteLabel)) {
            // Same as the support button, but with table entry 10.
            ButtonFactory.checkValue(Localizer.getMessage(strings[10]));

            if (flag == 0) return;
        }

        // check paste button action
        if (action.equals(pasteLabel)) {
            pasteFromClipboard();

        }
    }

    /**
     * Pasted text from clipboard should be trimmed
     */
    private void pasteFromClipboard() {
        // Reads the system clipboard as a string, puts the trimmed text in the field and logs the
        // untrimmed text with prefix entry 2. An unsupported flavor shows a message dialog with
        // entry 1, and an I/O failure logs entry 0. Any other exception, such as an empty
        // clipboard that yields no contents, logs entry 3.
        Transferable contents;

        try {
            contents = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(this);
            String str = (String) contents.getTransferData(DataFlavor.stringFlavor);
            if (null != str) {
                inputField.setText(str.trim());
                Messages.info(strings[2] + str);
            }
        } catch (UnsupportedFlavorException exc) {
            Messages.showDialog(20, strings[1]);
        } catch (IOException excr) {
            Messages.error(strings[0] + excr.getMessage());
        } catch (Exception excr) {
            Messages.error(strings[3] + excr.getMessage());
        }
    }

    /**
     * Twelve message prefixes, localizer keys and layout constraints, filled by the static
     * initializer.
     */
    private static final String[] strings;

    static {
        // Steps -1 through 10 store each value produced by unpackChars and unpackString into
        // indices 0 through 11 in order. At step 10 the block also sets the initial shared state
        // and resolves five localized button labels, then leaves the outer loop.
        String[] decoded = new String[12];
        String[] target = decoded;
        int index = 0;
        String encoded = "#\012V' \024KJ,.\004KL!*@\010T ?\002\004Y;+ZK";
        int step = -1;
        // button labels in the order cancel, ok, paste, website, support
        String[] labels = new String[5];
        decode:
        while (true) {
            String value = unpackString(unpackChars(encoded));
            // The step records which string was just produced. For example, step 3 stores into
            // index 4 and loads the string meant for index 5.
            switch (step) {
                case 0:
                    target[index] = value;
                    target = decoded;
                    index = 2;
                    encoded = "0\012K=*\004K^; \015KL!*@\010T ?\002\004Y;+ZK";
                    step = 1;
                    continue;
                case 1:
                    target[index] = value;
                    target = decoded;
                    index = 3;
                    encoded = "#\012V' \024KH(<\024\016\002i";
                    step = 2;
                    continue;
                case 2:
                    target[index] = value;
                    target = decoded;
                    index = 4;
                    encoded = "\014\002[,!\023\016\026=&\024\007]";
                    step = 3;
                    continue;
                case 3:
                    target[index] = value;
                    target = decoded;
                    index = 5;
                    encoded = "\014\002[,!\023\016\026>.\022\005Q'(";
                    step = 4;
                    continue;
                case 4:
                    target[index] = value;
                    target = decoded;
                    index = 6;
                    encoded = "\014\002[,!\023\016\026!&\016\037";
                    step = 5;
                    continue;
                case 5:
                    target[index] = value;
                    target = decoded;
                    index = 7;
                    encoded = "3\004M='";
                    step = 6;
                    continue;
                case 6:
                    target[index] = value;
                    target = decoded;
                    index = 8;
                    encoded = "#\016V=*\022";
                    step = 7;
                    continue;
                case 7:
                    target[index] = value;
                    target = decoded;
                    index = 9;
                    encoded = "\014\002[,!\023\016\026::\020\033W;;5\031T";
                    step = 8;
                    continue;
                case 8:
                    target[index] = value;
                    target = decoded;
                    index = 10;
                    encoded = "\014\002[,!\023\016\026>*\002\030Q=*5\031T";
                    step = 9;
                    continue;
                case 9:
                    target[index] = value;
                    target = decoded;
                    index = 11;
                    encoded = "\014\002[,!\023\016\026*.\016\005W=\014\001\005[,#";
                    step = 10;
                    continue;
                case 10: {
                    target[index] = value;
                    strings = decoded;
                    // Initial shared state: no instance, result 2, no components, empty input and
                    // both flags false.
                    instance = null;
                    result = 2;
                    String encodedLabel = "\004\002Y% \007E[(!\003\016T";
                    int labelStep = -1;
                    while (true) {
                        String label = unpackString(unpackChars(encodedLabel));
                        // labelStep -1 fills labels[0], and steps 0 through 3 fill labels 1
                        // through 4; step 3 ends both loops.
                        switch (labelStep) {
                            case 0:
                                // Localizer is called during class initialization, so it must be
                                // usable before ConfirmDialog is first touched.
                                labels[1] = Localizer.getMessage(label);
                                encodedLabel = "\014\002[,!\023\016\0269.\023\037]";
                                labelStep = 1;
                                continue;
                            case 1:
                                labels[2] = Localizer.getMessage(label);
                                encodedLabel = "\014\002[,!\023\016\026>*\002\030Q=*";
                                labelStep = 2;
                                continue;
                            case 2:
                                labels[3] = Localizer.getMessage(label);
                                encodedLabel = "\014\002[,!\023\016\026::\020\033W;;";
                                labelStep = 3;
                                continue;
                            case 3:
                                labels[4] = Localizer.getMessage(label);
                                panel = null;
                                inputField = null;
                                warningLabel = null;
                                input = "";
                                showWarning = false;
                                allowCancel = false;
                                break decode;
                            default:
                                labels[0] = Localizer.getMessage(label);
                                encodedLabel = "\004\002Y% \007EW\"";
                                labelStep = 0;
                                continue;
                        }
                    }
                }
                default:
                    target[index] = value;
                    target = decoded;
                    index = 1;
                    encoded = "\014\002[,!\023\016\0269.\023\037]\034!\023\036H9 \022\037]-";
                    step = 0;
                    continue;
            }
        }
        // The label finals are assigned once, after the loop, from the array it filled.
        cancelLabel = labels[0];
        okLabel = labels[1];
        pasteLabel = labels[2];
        websiteLabel = labels[3];
        supportLabel = labels[4];
    }

    /**
     * Character arrays of length two or more pass through unchanged; a one-character array has
     * that character XORed with 79, and unpackString then XORs it again with 96.
     */
    private static char[] unpackChars(String text) {
        char[] chars = text.toCharArray();
        char[] current = chars;
        int length;
        char[] output;
        do {
            length = current.length;
            output = chars;
            if (length >= 2) {
                return output;
            }
            chars = output;
            current = output;
        } while (length == 0);
        output = chars;
        current[0] ^= 79;
        return output;
    }

    /**
     * XORs each character in place with a key chosen by its position modulo 5 and returns the
     * interned result. The caller's array is changed, but every caller passes a fresh array from
     * toCharArray.
     */
    private static String unpackString(char[] chars) {
        int length = chars.length;
        int pos = 0;
        int end = length;
        char[] buffer = chars;
        int ready;
        if (length <= 1) ready = 0;
        else ready = 1;
        while (true) {
            if (ready != 0) {
                if (end <= pos) {
                    return (new String(buffer)).intern();
                }
                ready = 0;
                continue;
            }
            char[] work = buffer;
            int at = pos;
            while (true) {
                char ch = work[at];
                int key;
                // Example: position 6 gives 6 % 5 = 1, so key 107, and position 10 wraps back to
                // 96.
                switch (pos % 5) {
                    case 0:
                        key = 96;
                        break;
                    case 1:
                        key = 107;
                        break;
                    case 2:
                        key = 56;
                        break;
                    case 3:
                        key = 73;
                        break;
                    default:
                        key = 79;
                        break;
                }
                work[at] = (char) (ch ^ key);
                pos += 1;
                // After each character the ready flag is set, so the length check runs before the
                // next character is processed.
                if (end != 0) {
                    ready = 1;
                    break;
                }
                work = buffer;
                at = end;
            }
        }
    }

}
