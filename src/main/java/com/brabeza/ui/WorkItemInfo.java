/*
 * Holds label, value and hint strings for a Document; all three start as empty strings. The
 * setters are private, and other package classes reach them only through the static setLabel,
 * setValue and setHint helpers that take the target instance. Value and hint have package getters;
 * label has none.
 */
package com.brabeza.ui;

public class WorkItemInfo {
    final Document document;
    private String label;
    private String value;
    private String hint;

    public WorkItemInfo(Document document) {
        this.document = document;
        label = "";
        value = "";
        hint = "";
    }

    private void setLabel(String label) {
        this.label = label;
    }

    String getValue() {
        return value;
    }

    private void setValue(String value) {
        this.value = value;
    }

    String getHint() {
        return hint;
    }

    private void setHint(String hint) {
        this.hint = hint;
    }

    static void setLabel(WorkItemInfo workItemInfo, String label) {
        workItemInfo.setLabel(label);
    }

    static void setValue(WorkItemInfo workItemInfo, String value) {
        workItemInfo.setValue(value);
    }

    static void setHint(WorkItemInfo workItemInfo, String hint) {
        workItemInfo.setHint(hint);
    }


}
