package com.brabeza.ui;

import java.awt.image.BufferedImage;

import javax.swing.SwingWorker;

class ImageLoadWorker extends SwingWorker<BufferedImage, Void> {
    final Settings2 settings;

    ImageLoadWorker(Settings2 settings2) {
        this.settings = settings2;
    }

    @Override
    public BufferedImage doInBackground() {
        return Settings2.loadImage(this.settings);
    }

    @Override
    protected void done() {
        try {
            if (isCancelled()) {
                settings.image = null;
            } else {
                settings.image = (get());
                settings.loadFailed = (false);

                if (PrintSetupPanel.sharedFlag) settings.image = (null);
            }
        } catch (Exception exception) {
            settings.loadFailed = (true);
        }
        settings.repaint();
    }
}
