/*
 * Swing action that opens the annotation dialog for one account and annotation, unless the account
 * is read-only, and then acts on the dialog's static result. Result 1 stores the chosen category
 * and comment as an annotation keyed by the account entity's unique ID. Result 3 asks for
 * confirmation and then removes the annotation. After either change the shadow data file manager
 * singleton saves and the table panel refreshes. A failed save is reported through Messages with
 * the exception text. The message strings come from a table filled once in the static initializer.
 */
package com.brabeza.ui;

import com.brabeza.Account;
import com.brabeza.spv.data.shadowData.Annotation;
import com.brabeza.spv.data.shadowData.AnnotationsUtils;
import com.brabeza.spv.data.shadowData.ShadowDataFileException;
import com.brabeza.spv.data.shadowData.ShadowDataFileManager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Shows the annotation dialog and applies its result
 */
class AnnotationEditAction extends AbstractAction {
    /**
     * Account whose entity unique ID keys every annotation this action adds or removes; its
     * read-only flag turns the action off.
     */
    final Account account;
    /**
     * Annotation handed to the dialog when it opens.
     */
    final Annotation annotation;
    /**
     * Panel refreshed after each successful save.
     */
    final TablePanel tablePanel;

    /**
     * Three strings filled by the static initializer: indices 0 and 1 prefix the save-error
     * messages for adding and removing, and index 2 is the localizer key for the delete
     * confirmation.
     */
    private static final String[] strings;

    AnnotationEditAction(TablePanel tablePanel, String name, Account account, Annotation annotation) {
        super(name);
        this.tablePanel = tablePanel;
        this.account = account;
        this.annotation = annotation;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // Read-only accounts return before the dialog opens, so nothing is changed or saved.
        if (account.isReadOnly())
            return;

        // The result is read as soon as show returns, so by then the dialog must have closed and
        // set AnnotationDialog.result.
        AnnotationDialog.show(account, annotation);
        if (AnnotationDialog.result == 1) {
            // add annotation entry
            long id = AnnotationDialog.getAnnotationId();
            String code = AnnotationDialog.getSelectedCategory();
            String annotationText = AnnotationDialog.getCommentText();
            // The unique ID is narrowed to int for adding, while the removal below passes it
            // unconverted.
            AnnotationsUtils.addAnnotation(code, annotationText, this.account.getEntity().getUniqueID().intValue(), id);

            // save shadow data file
            try {
                // The save runs right after the in-memory change; the refresh is in the same try
                // block, so a failing save skips the refresh.
                ShadowDataFileManager.getInstance().save();
                TablePanel.refresh(tablePanel);
            } catch (ShadowDataFileException e) {
                Messages.error(strings[0] + e.getMessage());
                e.printStackTrace();
            }
            if (!TablePanel.active) return;
        }
        if (AnnotationDialog.result == 3) {
            // The same localized text serves as both the confirmation title and its message.
            String title = Localizer.getMessage(strings[2]);
            // Declining the confirmation returns with the annotation and the file untouched.
            if (!ButtonFactory.confirm(title, title)) return;

            long id = AnnotationDialog.getAnnotationId();
            // Removal is matched by the entity unique ID plus the annotation id reported by the
            // dialog.
            AnnotationsUtils.removeAnnotation(account.getEntity().getUniqueID(), id);
            try {
                ShadowDataFileManager.getInstance().save();
                TablePanel.refresh(tablePanel);
            } catch (ShadowDataFileException e) {
                Messages.error(strings[1] + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    static {
        // Fills the three-entry table. Each encoded string is XORed character by character with a
        // five-key cycle and then interned. The step value chains the strings: step -1 stores into
        // index 0, step 0 into index 1, and step 1 into index 2, after which the array is
        // published.
        String[] decoded = new String[3];
        String[] target = decoded;
        int index = 0;
        String encoded = "J[1qQp];%QjZ;?\u0010}\\!=T>];%\u0010|Vt\"QhV0k\u0010";
        int step = -1;
        decode:
        while (true) {
            // The step is captured before the switch changes it, so the value just produced goes
            // to the slot chosen by the previous pass.
            int currentStep = step;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int end = length;
            char[] buffer = chars;
            int ready;
            if (length <= 1) ready = 0;
            else ready = 1;
            while (true) {
                if (ready == 0) {
                    char[] work = buffer;
                    int at = pos;
                    while (true) {
                        char ch = work[at];
                        int key;
                        // The key depends on position modulo 5. For example, position 7 gives 7 %
                        // 5 = 2, so that character is XORed with 84, and position 5 wraps back to
                        // 30.
                        switch (pos % 5) {
                            case 0:
                                key = 30;
                                break;
                            case 1:
                                key = 51;
                                break;
                            case 2:
                                key = 84;
                                break;
                            case 3:
                                key = 81;
                                break;
                            default:
                                key = 48;
                                break;
                        }
                        // The array comes from toCharArray, so it is a fresh copy changed in
                        // place, and the encoded literal stays as it was.
                        work[at] = (char) (ch ^ key);
                        pos += 1;
                        // One character is processed per pass; the ready flag then sends control
                        // to the end check before the next character.
                        if (end != 0) break;
                        work = buffer;
                        at = end;
                    }
                    ready = 1;
                    continue;
                }
                // Once pos reaches the array length, every character has been XORed and the buffer
                // holds the finished value.
                if (end <= pos) {
                    String value = (new String(buffer)).intern();
                    switch (currentStep) {
                        case 0:
                            target[index] = value;
                            target = decoded;
                            index = 2;
                            encoded = "\u007f]:>D\u007fG=>^0W1=UjVz2_pU=#]";
                            step = 1;
                            continue decode;
                        case 1:
                            target[index] = value;
                            // strings is a static final, and this is the only place it is
                            // assigned.
                            strings = decoded;
                            break decode;
                        default:
                            target[index] = value;
                            target = decoded;
                            index = 1;
                            encoded = "J[1qQp];%QjZ;?\u0010}\\!=T>];%\u0010|Vt5UrV 4T$\u0013";
                            step = 0;
                            continue decode;
                    }
                }
                ready = 0;
            }
        }
    }
}
