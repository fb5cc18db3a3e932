package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

class FileChooserAction extends AbstractAction {

    final FileDialogHandler owner;
    private static final String strings;

    // the text is stored XOR-encoded and decoded once on class load
    static {
        char[] chars = "\u000c,y\u0018D;9Z\u000fG(?}\u0003D#".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 77;
                break;

            case 1:
                key = 92;
                break;

            case 2:
                key = 9;
                break;

            case 3:
                key = 106;
                break;

            default:
                key = 43;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        strings = new String(chars).intern();
    }

    FileChooserAction(FileDialogHandler handler) {
        owner = handler;
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals(strings)) {
            MainWindow.filePath = ((JFileChooser) e.getSource()).getSelectedFile().getAbsolutePath();
            MainWindow.filePath = owner.window.resolveFilePath(MainWindow.filePath);
            if (MainWindow.filePath != null)
                owner.window.startLoading();
            else
                MainWindow.timer.schedule(new DelayedOpenTask(owner.window), 100L);
        }
    }
}
