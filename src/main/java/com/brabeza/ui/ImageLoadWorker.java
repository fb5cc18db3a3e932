/*
 * SwingWorker that loads a preview page's image in the background, then stores it on the page and
 * repaints on the event thread. A cancelled load clears the image, a failure marks loadFailed, and
 * PrintSetupPanel.sharedFlag discards a successful image.
 */
package com.brabeza.ui;

import java.awt.image.BufferedImage;

import javax.swing.SwingWorker;

class ImageLoadWorker extends SwingWorker<BufferedImage, Void> {
    final PreviewPagePanel page;

    ImageLoadWorker(PreviewPagePanel page) {
        this.page = page;
    }

    @Override
    public BufferedImage doInBackground() {
        return PreviewPagePanel.loadImage(this.page);
    }

    @Override
    protected void done() {
        try {
            if (isCancelled()) {
                page.image = null;
            } else {
                page.image = get();
                page.loadFailed = false;

                if (PrintSetupPanel.sharedFlag) page.image = null;
            }
        } catch (Exception exception) {
            // get rethrows any failure from loadImage, so the flag is set whenever the background
            // load threw.
            page.loadFailed = true;
        }
        page.repaint();
    }
}
