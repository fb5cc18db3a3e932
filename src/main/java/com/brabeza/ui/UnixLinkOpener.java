package com.brabeza.ui;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens a link (web page, mail, file) on Linux and other Unix hosts: through the desktop
 * when Java supports it there, else through xdg-open.
 */
class UnixLinkOpener {

    /**
     * @return true when the link was handed to a program that opens it
     */
    boolean open(String url) {
        try {
            URI uri = new URI(url);
            // A link without a scheme, such as a bare relative path, is refused rather than
            // launched.
            if (uri.getScheme() == null) {
                return false;
            }
            boolean mail = uri.getScheme().equalsIgnoreCase("mailto");
            if (Desktop.isDesktopSupported()) {
                Desktop desktop = Desktop.getDesktop();
                if (mail && desktop.isSupported(Desktop.Action.MAIL)) {
                    desktop.mail(uri);
                    return true;
                }
                if (!mail && desktop.isSupported(Desktop.Action.BROWSE)) {
                    desktop.browse(uri);
                    return true;
                }
            }
            // This is reached when the desktop is unsupported or lacks the needed action. start
            // does not wait, so true means xdg-open was launched.
            new ProcessBuilder("xdg-open", url).start();
            return true;
        } catch (Exception e) {
            // URI syntax errors and launch failures are reported here and give false.
            Messages.error(e.getMessage());
            return false;
        }
    }
}
