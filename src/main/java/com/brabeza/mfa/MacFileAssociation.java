package com.brabeza.mfa;

import java.awt.Desktop;
import java.io.File;
import java.util.List;

/**
 * The files the desktop asks the program to open ("open with", a double click on a
 * document), on java.awt.Desktop's open-file handler. A file that comes before a
 * listener is registered is kept for getFileName(). Where the desktop has no such
 * handler (Linux), no file ever comes.
 */
public class MacFileAssociation
{
    private String fileName;
    private MacFileOpenListener listener;

    public MacFileAssociation()
    {
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.APP_OPEN_FILE))
        {
            Desktop.getDesktop().setOpenFileHandler(e -> opened(e.getFiles()));
        }
    }

    private synchronized void opened(List<File> files)
    {
        if (files.isEmpty())
            return;
        String path = files.get(0).getPath();
        if (listener == null)
            fileName = path;
        else
            listener.macFileHasOpened(path);
    }

    public synchronized void addFileOpenListener(MacFileOpenListener listener)
    {
        this.listener = listener;
    }

    public synchronized String getFileName()
    {
        return fileName;
    }
}
