/*
 * Modal, non-resizable dialog that shows a message in a scrollable text area of 8 rows by 80
 * columns, with OK and Cancel buttons. showDialog creates a single instance on first use and
 * reuses it after that. The text is kept in static fields that every instance shares: setMessage
 * updates both the stored string and the visible text area, while updateMessage changes only the
 * stored string, which seeds the next text area to be built. Closing the dialog hides it rather
 * than disposing of it, so the instance and its text area survive between calls. The title, the
 * button labels and the layout constraints come from a string table that is filled when the class
 * loads.
 */
package com.brabeza.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class MessageDialog extends JDialog
{
    /**
     * The shared single instance. It stays null until the first showDialog call and is reused for
     * every call after that.
     */
    private static MessageDialog instance = null;
    /**
     * The text area of the most recently built dialog. It is null until a dialog is constructed,
     * which is why setMessage checks it before writing.
     */
    private static JTextArea textArea = null;
    /**
     * The last message set. It seeds the text area whenever a dialog is built, and getMessage and
     * getLastMessage return it.
     */
    private static String      message  = "";

    public MessageDialog(final Frame frame) throws HeadlessException {
        super(frame);
        // Because the dialog is modal, the setVisible call in showDialog blocks the caller until
        // the dialog is hidden.
        this.setModal(true);
        this.setResizable(false);
        this.buildLayout();
        this.setDefaultCloseOperation(HIDE_ON_CLOSE);
        this.setTitle(Localizer.getMessage(MessageDialog.strings[5]));
    }

    /**
     * Writes the text to the live text area when one exists, and always records it in the static
     * field so that a dialog built later starts with the same text.
     */
    static void setMessage(final String message) {
        if (null != MessageDialog.textArea) {
            MessageDialog.textArea.setText(message);
        }
        MessageDialog.message = message;
    }

    static String getMessage() {
        return MessageDialog.message;
    }

    private void buildLayout() {
        // Each construction replaces the shared text area, so the static setters only affect the
        // newest dialog after this point.
        MessageDialog.textArea = new JTextArea(MessageDialog.message, 8, 80);
        final JScrollPane scrollPane = new JScrollPane(MessageDialog.textArea);
        final JButton okButton = ButtonFactory.createButton(Localizer.getMessage(MessageDialog.strings[1]), new DialogConfirmListener(this));
        final JButton cancelButton = ButtonFactory.createButton(Localizer.getMessage(MessageDialog.strings[2]), new CancelAction(this));
        final JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        panel.add(scrollPane);
        final JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(cancelButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(okButton);
        final Container contentPane = this.getContentPane();
        contentPane.add(panel, MessageDialog.strings[4]);
        contentPane.add(buttonPanel, MessageDialog.strings[0]);
        this.getContentPane().add(panel, MessageDialog.strings[3]);
        // Pressing Enter triggers Cancel rather than OK, because Cancel is the default button.
        this.getRootPane().setDefaultButton(cancelButton);
        // pack sizes the dialog from the 8-by-80 preferred size of the text area plus the button
        // row. The size then stays fixed because resizing is turned off.
        this.pack();
    }

    /**
     * The first call creates the dialog with the frame of the given component as its owner. Later
     * calls reuse that dialog, so the owner remains the first frame found, and only the position
     * follows the new component.
     */
    public static void showDialog(final Component component) {
        final Frame frameForComponent = JOptionPane.getFrameForComponent(component);
        if (null == MessageDialog.instance) {
            MessageDialog.instance = new MessageDialog(frameForComponent);
        }
        MessageDialog.instance.setLocationRelativeTo(frameForComponent);
        MessageDialog.instance.setVisible(true);
    }

    /**
     * Unlike setMessage, this leaves any existing text area unchanged; the new text appears only
     * in a dialog built afterwards. It returns its argument unchanged.
     */
    static String updateMessage(final String message) {
        MessageDialog.message = message;
        return message;
    }

    static MessageDialog getInstance() {
        return MessageDialog.instance;
    }

    static JTextArea getTextArea() {
        return MessageDialog.textArea;
    }

    static String getLastMessage() {
        return MessageDialog.message;
    }

    private static final String[] strings;

    // Decodes the obfuscated string table.
    static {
        // Holds six entries, filled in order from index 0 to index 5. Each pass of the loop
        // processes one encoded string, and the loop stops after index 5.
        String[] strA = new String[6];
        String str = "ZU\005\\u";
        int state = -1;
        decode:
        while (true) {
            char[] ach = str.toCharArray();
            int limit = ach.length;
            int i = 0;
            do {
                final char c = ach[i];
                char c2;
                // Each character is XORed with a key chosen by its position modulo 5, cycling
                // through five fixed values.
                switch (i % 5) {
                    case 0: {
                        c2 = 9;
                        break;
                    }
                    case 1: {
                        c2 = 58;
                        break;
                    }
                    case 2: {
                        c2 = 112;
                        break;
                    }
                    case 3: {
                        c2 = 40;
                        break;
                    }
                    default: {
                        c2 = 29;
                        break;
                    }
                }
                ach[i] = (char)(c ^ c2);
                i++;
            } while (i < limit);
            final String decoded = new String(ach).intern();
            switch (state) {
                case 0: {
                    strA[1] = decoded;
                    str = "mS\021Drn\024\023Isj_\034";
                    state = 1;
                    break;
                }
                case 1: {
                    strA[2] = decoded;
                    str = "J_\036\\x{";
                    state = 2;
                    break;
                }
                case 2: {
                    strA[3] = decoded;
                    str = "J_\036\\x{";
                    state = 3;
                    break;
                }
                case 3: {
                    strA[4] = decoded;
                    str = "jU\035ExgN^\\t}V\025";
                    state = 4;
                    break;
                }
                case 4: {
                    strA[5] = decoded;
                    break decode;
                }
                default: {
                    strA[0] = decoded;
                    str = "mS\021Drn\024\037C";
                    state = 0;
                    break;
                }
            }
        }
        strings = strA;
        // After the table is built, the statics are reset, leaving no instance, no text area and
        // an empty message.
        MessageDialog.instance = null;
        MessageDialog.textArea = null;
        MessageDialog.message = "";
    }
}
