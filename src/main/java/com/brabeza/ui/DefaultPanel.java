/*
 * A public panel type that adds nothing to BasePanel.
 */
package com.brabeza.ui;

public class DefaultPanel extends BasePanel {

}
