/*
 * A print preview window that places a scroll pane holding the page canvas, a page navigator and a
 * print setup panel, all built on one TablePrintable. The constructor registers the frame in
 * MainWindow.appState, closes any progress dialog and attaches a FrameResizeListener that reaches
 * the canvas through getCanvas. refreshAll lays the pages out again before refreshing each part,
 * and applyDocument swaps the document in every part that exists.
 */
package com.brabeza.ui;

import java.awt.Container;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.ScrollPane;

import javax.swing.JFrame;

public class PrintPreviewFrame extends JFrame {

    public PrintPreviewFrame(String title, TablePrintable document) throws HeadlessException {
        super(title);
        // The frame becomes the static MainWindow.appState before any child component is built.
        MainWindow.appState = this;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setIconImage(ButtonFactory.getAppImage());
        // The scroll pane is created first because the canvas constructor takes it.
        scrollPane = new ScrollPane();
        pageSet = document;
        canvas = new PreviewPagePanel(document, scrollPane);
        scrollPane.add(canvas);
        pager = new PageNavigator(this, canvas, document);
        toolPanel = new PrintSetupPanel(document);
        Container c = getContentPane();
        // Each component is added with a layout constraint read from the strings table, so those
        // entries decide where the parts sit.
        c.add(scrollPane, strings[1]);
        c.add(pager, strings[0]);
        c.add(toolPanel, strings[2]);
        // Puts the frame 25 pixels right of and below the main window, with a fixed 980 by 700
        // size.
        positionWindow();
        if (MainWindow.progressDialog != null)
            MainWindow.progressDialog.dispose();
        if (canvas != null)
            canvas.updateLayout();
        // The resize listener is attached last, once the canvas exists and has had its first
        // layout.
        addComponentListener(new FrameResizeListener(this));
    }

    public boolean checkReady() {
        return toolPanel.commit();
    }

    public void showWindow() {
        validate();
        // The progress dialog is disposed here as well as in the constructor.
        if (MainWindow.progressDialog != null)
            MainWindow.progressDialog.dispose();
        setVisible(true);
        canvas.repaint();
    }

    private void positionWindow() {
        int offset = 25;
        Point parentB = MainWindow.instance.getLocation();
        setLocation((int) (parentB.getX() + offset), (int) (parentB.getY() + offset));
        setSize(980, 700);        // hardcoded...
    }

    public void refreshAll() {
        // Pages are laid out first so the navigator, panel and canvas refresh against the new
        // layout.
        applyPageSettings();
        if (pager != null)
            pager.refresh();
        if (toolPanel != null)
            toolPanel.refreshState();
        if (canvas != null)
            canvas.refresh();
    }

    @Override
    public void validate() {
        super.validate();
    }

    public void setZoom(int newZoom) {
        // The value is passed on to pager.goToPage; nothing happens while there is no pager.
        if (pager != null)
            pager.goToPage(newZoom);
    }

    public void applyPageSettings() {
        if (pageSet != null)
            pageSet.layoutPages(pageSet.getLockCount());
    }

    public void applyDocument(TablePrintable ref) {
        // The field is replaced first so a later applyPageSettings lays out the new document.
        pageSet = ref;
        if (toolPanel != null)
            toolPanel.setHost(ref);
        if (canvas != null)
            canvas.setDocument(ref);
        if (pager != null)
            pager.setPager(ref);
    }

    public PrintSetupPanel getToolPanel() {
        return toolPanel;
    }

    /**
     * Static accessor through which FrameResizeListener reads the private canvas.
     */
    static PreviewPagePanel getCanvas(PrintPreviewFrame frame) {
        return frame.canvas;
    }

    private PrintSetupPanel toolPanel = null;
    private PreviewPagePanel canvas = null;
    private PageNavigator pager = null;
    private ScrollPane scrollPane = null;
    private TablePrintable pageSet = null;

    private static final String[] strings;

    private static final int key[] = {91, 123, 96, 62, 69};

    static {
        // The three layout constraints used by the constructor, built once by decrypt when the
        // class loads.
        strings = new String[]{
                decrypt("\025\024\022J-"),
                decrypt("\030\036\016J )"),
                decrypt("\014\036\023J"),
        };
    }

    /**
     * XORs each character with key[k % 5], cycling through the five key values, and interns the
     * result.
     */
    private static String decrypt(String s) {
        final char chars[] = s.toCharArray();
        final int len = chars.length;
        for (int k = 0; k < len; k++)
            chars[k] ^= key[k % 5];
        return new String(chars).intern();
    }

}
