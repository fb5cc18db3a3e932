/*
 * Shows the print preview as one rendered image scaled into the scroll pane's viewport. A resize
 * of the scroll pane, or apply, recomputes scale and preferred size in updateLayout. refresh hands
 * the panel to an ImageLoadWorker, loadImage renders the page or pages, and paintComponent draws
 * whatever image or loadFailed holds. Layout and rendering both take the page size from the
 * printer job's default page as adjusted by the document.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.ScrollPane;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

import javax.swing.JComponent;

/**
 * The page area of the print preview (inside the preview window's scroll pane). It shows the
 * current page fitted to the window (mode 0) or to its width (mode 1), or all pages one under
 * the other (mode 2). The pages are drawn into an image in the background ({@link ImageLoadWorker}).
 */
public class PreviewPagePanel extends JComponent {
    /** The mode the preview starts with. */
    static int defaultIndex = 0;

    /**
     * Margin in page points around the pages and between stacked pages; loadImage multiplies it by
     * its resolution.
     */
    private static final int GAP = 10;

    /**
     * Stays null until a rendering arrives; while it is null and no load has failed, updateLayout
     * starts a load.
     */
    BufferedImage image = null;
    boolean loadFailed = false;

    private TablePrintable document;
    private final ScrollPane scrollPane;
    private int mode = defaultIndex;
    /**
     * Screen pixels per page point, set by updateLayout and used by paintComponent for the drawn
     * width.
     */
    private double scale = 1.0;
    private double pageWidth = 1.0;

    public PreviewPagePanel(TablePrintable document, ScrollPane scrollPane) {
        this.document = document;
        this.scrollPane = scrollPane;
        scrollPane.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                updateLayout();
            }
        });
    }

    void setDocument(TablePrintable document) {
        this.document = document;
    }

    /**
     * Switches the display mode (0 fit page, 1 fit width, 2 all pages).
     */
    void apply(int mode) {
        this.mode = mode;
        updateLayout();
        refresh();
    }

    /**
     * Draws the page(s) again in the background.
     */
    void refresh() {
        new ImageLoadWorker(this).execute();
    }

    private PageFormat pageFormat() {
        PageFormat pf = PrinterJob.getPrinterJob().defaultPage();
        document.configurePageFormat(pf);
        return pf;
    }

    /**
     * Sizes the page area to the window for the current mode.
     */
    void updateLayout() {
        Dimension view = scrollPane.getViewportSize();
        PageFormat pf = pageFormat();
        // Math.max keeps the area at least one point while the viewport has no size yet. Example:
        // a 620 by 420 viewport and a 595 by 842 page give 600 by 400, so fit width has scale
        // 600/595 ≈ 1.01 and fit page has min(1.01, 400/842) ≈ 0.475.
        double width = Math.max(1, view.width - 2 * GAP);
        double height = Math.max(1, view.height - 2 * GAP);
        pageWidth = pf.getWidth();
        scale = width / pageWidth;
        if (mode == 0) {
            scale = Math.min(scale, height / pf.getHeight());
        }
        int pages = mode == 2 ? Math.max(1, document.getPageCount()) : 1;
        // Each stacked page takes its scaled height plus one gap, with one more gap at the end;
        // mode 0 uses the viewport height, so it never scrolls.
        int total = (int) (pages * (pf.getHeight() * scale + GAP)) + GAP;
        setPreferredSize(new Dimension(view.width, mode == 0 ? view.height : total));
        setSize(getPreferredSize());
        scrollPane.doLayout();
        if (image == null && !loadFailed) {
            refresh();
        }
        repaint();
    }

    /**
     * Draws the current page (all pages in mode 2, one under the other) into an image.
     */
    static BufferedImage loadImage(PreviewPagePanel canvas) {
        TablePrintable document = canvas.document;
        PageFormat pf = canvas.pageFormat();
        // The single-page modes render the page whose index getLockCount returns.
        int first = document.getLockCount();
        int count = 1;
        // A single page is rendered at twice its point size and scaled down when painted; all
        // pages render at 1:1.
        double resolution = 2.0;
        if (canvas.mode == 2) {
            first = 0;
            count = Math.max(1, document.getPageCount());
            resolution = 1.0;
        }
        int width = (int) Math.ceil(pf.getWidth() * resolution);
        int height = (int) Math.ceil(pf.getHeight() * resolution);
        int step = height + (int) (GAP * resolution);
        // The last gap is dropped: three 842-point pages at resolution 1 give a step of 852 and a
        // height of 3 × 852 − 10 = 2546.
        BufferedImage result = new BufferedImage(width, step * count - (int) (GAP * resolution),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = result.createGraphics();
        try {
            g.setColor(Color.gray);
            g.fillRect(0, 0, result.getWidth(), result.getHeight());
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            for (int i = 0; i < count; i++) {
                // Each page gets its own graphics, offset to its slot and clipped to its size, so
                // its scale and drawing stay out of the next page.
                Graphics2D page = (Graphics2D) g.create(0, i * step, width, height);
                page.setColor(Color.white);
                page.fillRect(0, 0, width, height);
                page.scale(resolution, resolution);
                document.print(page, pf, first + i);
                page.dispose();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            g.dispose();
        }
        return result;
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(Color.gray);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (loadFailed) {
            g.setColor(Color.white);
            g.drawString(Localizer.getMessage("preview.failed"), GAP, 2 * GAP);
        } else if (image != null) {
            int width = (int) (pageWidth * scale);
            // The height follows the image's aspect ratio, so the stacked image of mode 2 keeps
            // its proportions.
            int height = (int) ((double) image.getHeight() * width / image.getWidth());
            int x = (getWidth() - width) / 2;
            // Fit page centres the image vertically; the other modes start one gap below the top.
            int y = mode == 0 ? (getHeight() - height) / 2 : GAP;
            ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                    RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(image, x, y, width, height, null);
        }
    }
}
