package com.brabeza.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterAbortException;
import java.awt.print.PrinterException;
import java.awt.print.PrinterGraphics;
import java.awt.print.PrinterIOException;
import java.awt.print.PrinterJob;

import javax.print.PrintService;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.MultipleDocumentHandling;
import javax.print.attribute.standard.OrientationRequested;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RepaintManager;

/**
 * The class to support pagination of long reports and to layout pages for printing.
 * It implements the <code>Printable</code> interface from Package java.awt.print
 */
public class TablePrintable implements Printable {
  /** Left aligned cell content. */
  private static final int ALIGN_LEFT = 0;

  /** Centered cell content. */
  private static final int ALIGN_CENTER = 1;

  /** Right aligned cell content. */
  private static final int ALIGN_RIGHT = 2;

  /** The system printing service. */
  private PrintService printService;

  /** Counts the calls to print. */
  private static long printCount = 0;

  /** Just an incrementing counter. */
  private int lockCount = 0;

  /** The main table to print. */
  JTable table = null;

  /** Used as headers above the printed component. */
  JPanel headerPanel = null;

  /** The component to print. */
  JComponent tableComponent = null;

  /** The print job. */
  private PrinterJob printerJob = null;

  /** The page settings. */
  private PageSetupSettings pageSettings = null;

  /** The number of vertical pages. */
  private int verticalPageCount = 1;

  /** The number of horizontal pages. */
  private int horizontalPageCount = 1;

  /** The number of computed pages. */
  private int pageCount = 0;

  /** The flag to print the table without the side component. */
  private boolean shrinkToFit = false;

  /** The flag to repeat table headers on each page. */
  private boolean repeatHeaders = false;

  /** The height and width available for printing on the paper. */
  private double printableHeight = 0.0, printableWidth = 0.0;

  /** The page number to paint, horizontal. */
  private int pageColumn = 0;

  /** The page number to paint, vertical. */
  private int pageRow = 0;

  /** The number of whole page columns filled by the main table. */
  private int columnsBeforeTable = 0;

  /** The width of the main table in points. */
  private double scaledTableWidth = 0.0;

  /** The width of the side component in points. */
  private double scaledSideWidth = 0.0;

  /** The height of a row in points. */
  private double scaledRowHeight = 0.0;

  /** The number of rows per page. */
  private int rowsPerPage = 0;

  /** To display the page scaled by it. */
  private float scaleX = 1, scaleY = 1;

  /** The width of the main table on its last page column. */
  private int leftOffset = 0;
  
  /** The unscaled main table width. */
  double tableWidth = 0.0;
  
  /** The unscaled table row height. */
  double rowHeight = 0.0;
  
  /** The height of a text line. */
  private int lineHeight = 0;
  
  /** The header height without scaling, in points. */
  double tableHeaderHeight = 0.0;
  
  /** The optional headers and footer. */
  private Document headerFooter = null;
  
  /** The top margin, the height of the header in pt Margin. */
  private static int headerHeight = 0; // set by draw functions

  /** The bottom margin, the height of the footer in pt Margin. */
  private static int footerHeight = 0; // set by draw functions

  /** The left and right side heights. */
  private static int sideHeight = 0; // set by draw functions

  /** The scaled height of the table header, in points. */
  private double scaledHeaderHeight = 0.0;

  /** The scaled height of the rows on one page, in points. */
  private double scaledRowsHeight = 0.0;

  /** The printable height left for the body. */
  double bodyHeight = 0.0;
  
  /** The outer component width and height.  */
  double componentWidth = 0.0, componentHeight = 0.0;
  
  /** Set to print the component. */
  boolean useComponent = false;
  
  /** Set to print the table. */
  boolean isTableMode = false;
  
  /** Type of object to print. */
  private int printType;
  
  /** Set when the printable width is zero. */
  boolean noPrintableArea = false;

  /** Set when a page model is printed. */
  private boolean hasRendererObject = false;

  /** The page model to print. */
  private PageModel pageModel = null;
  
  /** The custom print attributes. */
  private PrintRequestAttributeSet printAttributes;

  /** The message texts, decoded once. */
  private static final String[] messages;

  static {
    String[] encoded = {
      "&6", "ld{-\u00072~w\"\u0017ydam\u0016js`:", "z\u007ff\u0017\u0012pz", "z\u007ff\u0014\u001axs", "ld{-\u00072eq\"\u001fy8s'\u0019ief", "ld{-\u00072s`1\u001cn8a&\u0007h\u007f|$\u0000", "Ld{-\u0007uxuc\u0015}\u007f~&\u0017", "_w|-\u001ch6b1\u001arb", "ld{-\u00072s`1\u001cn8{,", "H~wc\u0003n\u007f|7Sosf7\u001arqac\u0012ns2-\u001ch6d\"\u001fur", "ry23\u0001uxf&\u0001<as0Szyg-\u0017",
      "ld{-\u00072s`1\u001cn8s!\u001cnbw'", "H~{0Sj\u007fw4S\u007fw|-\u001ch6p&Sld{-\u0007yr", "Ld{-\u0007<ytc", "ld{-\u00072f`&\u0005usem\u0007ub~&", "]z~,\u0010}bw'", "S`w1\u001fswv&\u0017", "X\u007fs/\u001c{", "ld{-\u00072fs$\u0016", "Ld{-\u0007<us/\u001fo,2", "U{s$\u0016<b},Spw`$\u0016", "U{s$\u0016<x}7Szyg-\u0017"
    };
    messages = new String[encoded.length];
    for (int n = 0; n < encoded.length; n++) {
      char[] chars = encoded[n].toCharArray();
      for (int pos = 0; pos < chars.length; pos++) {
        int key;
        switch (pos % 5) {
        case 0:
          key = 28;
          break;
        case 1:
          key = 22;
          break;
        case 2:
          key = 18;
          break;
        case 3:
          key = 67;
          break;
        default:
          key = 115;
          break;
        }
        chars[pos] = (char) (chars[pos] ^ key);
      }
      messages[n] = new String(chars).intern();
    }
  }

	/**
	 * Prepares the table pagination and paging.
	 * @param cmp The panel to print.
	 */
	public TablePrintable(Component2 cmp) {
		MainWindow.beginBusy();
		printType = cmp.getRow();
		noPrintableArea = false;

		switch (printType) {
		case 1:
			ResultTablePanel htp = (ResultTablePanel) cmp;
			isTableMode = true;
			useComponent = false;
			table = htp.getTable();
			headerPanel = null;
			tableComponent = null;
			break;
		case 10:
			GraphLayoutPanel glp = (GraphLayoutPanel) cmp;
			isTableMode = false;
			useComponent = true;
			tableComponent = glp.getTable();
			break;
		case 0:
			TablePanel htc = (TablePanel) cmp;
			isTableMode = true;
			table = htc.getTable();
			if (htc.hasDetails()) {
				useComponent = true;
				headerPanel = htc.getAuxTable();
				tableComponent = htc.getDetailTable();
				htc.getDetailTable().setPrinting(true);
			}
			break;
		case 3:
			SplitTablePanel stp = (SplitTablePanel) cmp;
			isTableMode = true;
			useComponent = true;
			table = stp.getMainTable();
			headerPanel = stp.getHeaderPanel();
			tableComponent = stp.getRowHeaderTable();
			break;
		case 2:
			DataPanel htb = (DataPanel) cmp;
			isTableMode = true;
			useComponent = true;
			table = htb.getTable();
			headerPanel = htb.getAuxTable();
			tableComponent = htb.getDetailTable();
			break;
		case 4:
      TaskTablePanel ttp = (TaskTablePanel) cmp;
      isTableMode = false;
      useComponent = true;
      table = null;
      headerPanel = null;
      tableComponent = ttp.getTable();
      break;
    case 9:
      hasRendererObject = true;
      isTableMode = false;
      useComponent = true;
      pageModel = (PageModel) cmp;
      headerPanel = pageModel.getHeaderPanel();
      tableComponent = pageModel.getContentComponent();
      break;
    case 11:
      isTableMode = false;
      useComponent = true;
      table = null;
      headerPanel = null;
      tableComponent = ((ReportPanel) cmp).getTreeComponent();
      break;
		default:
			Messages.error(messages[12]);
			MainWindow.endBusy(true);
			return;
		}
		if (isTableMode) {
			table.clearSelection();
		}

		MainWindow.getMenus().setActionsEnabled(false);
		printerJob = PrinterJob.getPrinterJob();
		printerJob.setJobName(messages[13] + MainWindow.instance.getFileName());

		MainWindow.beginBusy();
		pageSettings = MainWindow.getPreferences();
		layoutPages(0);

		MainWindow.beginBusy();
		PageFormat defaultPageFormat = printerJob.defaultPage();
		configurePageFormat(defaultPageFormat);
		printerJob.setPrintable(this, defaultPageFormat);
		headerFooter = new Document();
		if (! headerFooter.isEnabled()) {
		  headerFooter = null;
		}
		showPreviewWindow();
	}

  /**
   * Commons error handler.
   * @param message The main error message.
   * @param reason The details.
   */
  public void showError(String message, String reason) {
    String txt = message + messages[0] + reason;
    Messages.showWarning(txt);
    Messages.info(txt);
    MainWindow.getMenus().setActionsEnabled(true);
  }

  /**
   * Prints a particular page(s).
   * This method is called from the printing thread started by the printerJob.print() method.
   * @param graphics The object used to paint the page.
   * @param pageFormat Date about the page format.
   * @param pageIndex The page number to paint.
   * @return See the javadoc from the Printable interface
   * @throws PrinterException if an error occurs.
   */
  @Override
  public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {
    printCount++;
    Graphics2D g2d = (Graphics2D) graphics;
    int pn = pageIndex + 1;
    FontMetrics metrics = null;

    if (graphics instanceof PrinterGraphics) {
      PrinterGraphics pg = (PrinterGraphics) graphics;
      pg.getPrinterJob();
      int startPage = pageSettings.getWidth();
      int endPage = pageSettings.getHeight();
      if (startPage > 0) {
        pn = pageIndex + startPage;
        if (endPage >= startPage) {
          if (pn > endPage) {
            return Printable.NO_SUCH_PAGE;
          }
        }
      }
    }
    
    metrics = g2d.getFontMetrics();
    lineHeight = metrics.getHeight() + metrics.getDescent();
    layoutPages(pn - 1);
    if (pn > pageCount) {
      Messages.info(messages[19] + printCount);
      return Printable.NO_SUCH_PAGE;
    }
    
    g2d.translate(pageSettings.getScaleX(), pageSettings.getScaleY());
    g2d.setColor(Color.black);
    drawHeaderFooter(g2d);
    if (! noPrintableArea && pageSettings.isAntialias()) {
      int px = (int) (printableHeight + getDefaultMargin() + 10); // the Header + margins
      String pageNoStr = Localizer.getMessage(messages[18]) + pn;
      int pageNumX = (int) printableWidth / 2 - 35;
      g2d.drawString(pageNoStr, pageNumX, px - 17);
    }
    if (hasRendererObject) {
     drawPageRegion(pn - 1, graphics); 
    }
    if (pageColumn <= columnsBeforeTable && isTableMode) {
      int posX = 0, posY = 0, clipX, clipY, clipW, clipH;
      // paint the main table body, then its header

      g2d.translate(0f, scaledHeaderHeight);
      g2d.translate(-(pageColumn * printableWidth), -(pageRow * scaledRowsHeight));
      if (pageColumn + 1 == horizontalPageCount) {
        clipX = (int) (pageColumn * printableWidth);
        clipW = (int) Math.ceil(scaledTableWidth - (pageColumn * printableWidth));
        if (PrintSetupPanel.sharedFlag) {
          clipX = (int) (pageColumn * printableWidth);
          clipW = (int) Math.ceil(printableWidth);
        }
      } else {
        clipX = (int) (pageColumn * printableWidth);
        clipW = (int) Math.ceil(printableWidth);
      }
      
      if (pageRow + 1 == verticalPageCount) {
        clipY = (int) (pageRow * scaledRowsHeight);
        int rn = pageRow * rowsPerPage;
        int rh = table.getRowCount() - rn;
        clipH = (int) Math.ceil(rh * scaledRowHeight);
        if (PrintSetupPanel.sharedFlag) {
          clipY = (int) (pageRow * scaledRowsHeight);
          clipH = (int) Math.ceil(scaledRowsHeight);
        }
      } else {
        clipY = (int) (pageRow * scaledRowsHeight);
        clipH = (int) Math.ceil(scaledRowsHeight);
      }
      g2d.setClip(clipX, clipY, clipW, clipH);

      g2d.scale(scaleX, scaleY);
      paintComponent(table, g2d);
      g2d.scale(1.0f / scaleX, 1.0f / scaleY);

      g2d.translate(pageColumn * printableWidth, pageRow * scaledRowsHeight);

      // drawing header table
      g2d.translate(posX, posY - scaledHeaderHeight - headerHeight);
      if (repeatHeaders || pageRow == 0) { // first row
        g2d.translate(-(pageColumn * printableWidth), headerHeight);
        g2d.setClip(clipX, 0, clipW, (int) Math.ceil(scaledHeaderHeight));
        g2d.scale(scaleX, scaleY);
        paintComponent(table.getTableHeader(), g2d);
        g2d.scale(1.0f / scaleX, 1.0f / scaleY);
        g2d.translate((pageColumn * printableWidth), -headerHeight);
      }
    }

    // drawing the component right of the table, and its header panel
    if (useComponent && ! hasRendererObject && ! (printType == 0 && shrinkToFit)
        && pageColumn >= columnsBeforeTable) {
      int posX = 0, clipX, clipY, clipW, clipH;
      int ox = posX - (int) ((pageColumn - columnsBeforeTable) * printableWidth) + leftOffset;
      int oy = 0;
      if (isTableMode) {
        oy -= (int) (pageRow * scaledRowsHeight);
        if (PrintSetupPanel.sharedFlag) {
          oy -= (int) (pageRow * bodyHeight);
        }
      } else {
        oy -= (int) (pageRow * bodyHeight);
      }
      g2d.translate(0f, scaledHeaderHeight);

      if (pageColumn == columnsBeforeTable) {
        clipX = 0;
        clipW = (int) (printableWidth - leftOffset);
        if (PrintSetupPanel.sharedFlag) {
          clipX = (int) ((pageColumn - columnsBeforeTable) * printableWidth) - leftOffset;
          clipW = (int) Math.ceil(printableWidth);
        }
      } else {
        clipX = (int) ((pageColumn - columnsBeforeTable) * printableWidth) - leftOffset;
        clipW = (int) Math.ceil(printableWidth);
      }

      if (pageRow + 1 == verticalPageCount) {
        if (isTableMode) {
          int rn = pageRow * rowsPerPage;
          int rh = table.getRowCount() - rn;
          clipY = (int) (pageRow * scaledRowsHeight);
          clipH = (int) Math.ceil(rh * scaledRowHeight);
        } else {
          clipY = (int) (pageRow * bodyHeight);
          clipH = (int) (componentHeight - (pageRow * bodyHeight));
        }
      } else {
        if (isTableMode) {
          clipY = (int) (pageRow * scaledRowsHeight);
          clipH = (int) Math.ceil(scaledRowsHeight);
          if (PrintSetupPanel.sharedFlag) {
            clipY = (int) (pageRow * bodyHeight);
            clipH = (int) Math.ceil(bodyHeight);
          }
        } else {
          clipY = (int) (pageRow * bodyHeight);
          clipH = (int) Math.ceil(bodyHeight);
        }
      }
 
      g2d.translate(ox, oy);
      g2d.setClip(clipX, clipY, clipW, clipH);
      g2d.scale(scaleX, scaleY);
      if (useComponent) {
        paintComponent(tableComponent, g2d);
      }
      g2d.scale(1.0f / scaleX, 1.0f / scaleY);
      g2d.translate(-ox, -oy);
      
      // headers around components
      g2d.translate(0f, -scaledHeaderHeight);
      if (headerPanel != null && (repeatHeaders || pageRow == 0)) { // first row
        g2d.translate(ox, 0);
        g2d.setClip(clipX, 0, clipW, (int) Math.ceil(scaledHeaderHeight));
        g2d.scale(scaleX, scaleY);
        paintComponent(headerPanel, g2d);
        g2d.scale(1.0f / scaleX, 1.0f / scaleY);
        g2d.translate(-ox, 0);
      }
    }
    
    g2d.translate(-1.0 * pageSettings.getScaleX(), -1.0 * pageSettings.getScaleY());
    return Printable.PAGE_EXISTS;
  }

  /**
   * Draws painting area on this page, for the component only.
   * @param pageNo The page index, starting from 0.
   * @param graphics The component to draw.
   */
  private void drawPageRegion(int pageNo, Graphics graphics) {
    int posX = 0, posY = 0, clipX, clipY, clipW, clipH;
    Graphics2D g2d = (Graphics2D) graphics;
    
    // draw rectangle
    if (pageNo == 0) {
      drawStatusBox(graphics);
    }
    
    g2d.translate(posX, scaledHeaderHeight);
    int dx = 225 + 25;
    clipX = 0;
    clipW = (int) componentHeight;
    clipY = 0;
    clipH = (int) componentHeight;
    
    clipX = 0;
    clipW = (int) printableWidth;
    posX = 0;
    if (pageNo == 0) {
      posX -= (int) (pageNo * printableWidth) - dx;
      clipX = (int) (pageNo * printableWidth) - dx;
      if (PrintSetupPanel.sharedFlag) {
        posX -= (int) (pageNo * printableWidth) - dx;
        clipX = (int) (pageNo * printableWidth) - dx;
      }
    } else {
      posX -= (int) (pageNo * printableWidth) - dx;
      clipX = (int) (pageNo * printableWidth) - dx;
    }
    posY = 0;
    g2d.translate(posX, posY);
    g2d.setClip(clipX, clipY, clipW, clipH);
    g2d.scale(scaleX, scaleY);
    if (useComponent) {
      paintComponent(tableComponent, g2d);
    }
    g2d.scale(1.0f / scaleX, 1.0f / scaleY);
    g2d.translate(-posX, -posY);

    g2d.translate(0f, -scaledHeaderHeight);
    if (headerPanel != null && (repeatHeaders || pageRow == 0)) { // first row
      g2d.translate(posX, 0);
      g2d.setClip(clipX, 0, clipW, (int) Math.ceil(scaledHeaderHeight));
      g2d.scale(scaleX, scaleY);
      paintComponent(headerPanel, g2d);
      g2d.scale(1.0f / scaleX, 1.0f / scaleY);
      g2d.translate(-posX, 0);
    }
  }
  
  /**
   * Draws a rectange box containing the page legends.
   * @param graphics The graphics tool.
   */
  private void drawStatusBox(Graphics graphics) {
    String name = pageModel.getPageInfo().getTitle();
    if (pageModel.getPageInfo().isCritical()) {
      graphics.setColor(Color.RED);
      graphics.setFont(new Font(graphics.getFont().getFontName(), Font.BOLD, 12));
      if (PrintSetupPanel.sharedFlag) {
        graphics.setColor(Color.BLACK);
      }
    } else {
      graphics.setColor(Color.BLACK);
    }
    if (name.length() > 25) {
      name = name.substring(0, 25);
    }
    graphics.drawString(fitText(graphics, name, 170, graphics.getFont()), 20, 270);
    graphics.setColor(Color.BLACK);
    drawLegend(graphics, 20, 250, 20);
    graphics.setColor(Color.black);
    graphics.draw3DRect(10, 250, 170, 70, true);
  }
  
  /**
   * Draws legend by the status box.
   * @param graphics The graphics tool.
   * @param px the position x.
   * @param py The position y.
   * @param size The size x, y.
   */
  private void drawLegend(Graphics graphics, int px, int py, int size) {
    Font legendFont = new Font(messages[17], Font.PLAIN, 12);
    graphics.setFont(legendFont);
    graphics.drawString(messages[16], px, py + 40);
    graphics.drawString(messages[15], px, py + 60);
    
    graphics.setColor(new Color(255, 200, 200));
    graphics.fillRect(px + 80, py + 30, size, 15);
    graphics.setColor(Color.RED);
    graphics.drawRect(px + 80, py + 30, size, 15);

    graphics.setColor(new Color(200, 200, 255));
    graphics.fillRect(px + 80, py + 50, size, 15);
    graphics.setColor(Color.BLUE);
    graphics.drawRect(px + 80, py + 50, size, 15);
  }

  /**
   * Fits the string to the column width.
   * @param graphics The graphics content to paint.
   * @param txt The text to fit.
   * @param maxWidth The colimn width.
   * @param font The font.
   * @return The fitted string.
   */
  private String fitText(Graphics graphics, String txt, int maxWidth, Font font) {
    boolean right = PrintSetupPanel.sharedFlag;
    Rectangle2D r = graphics.getFontMetrics(font).getStringBounds(txt, graphics);
    int textLen = (int) r.getWidth();
    String result = txt;
    if (textLen <= maxWidth) {
        return txt;
    }
    int chLen = txt.length();
    while (chLen >= 0) {
      textLen = (int) graphics.getFontMetrics(font).getStringBounds(txt, 0, chLen, graphics).getWidth();
      if (textLen < maxWidth) {
          result = txt.substring(0, chLen);
          chLen = -1;
      }
      chLen--;
      if (right) {
        break;
      }
    }
    return result;
  }

  /** 
   * Selects the printer.
   * @param printService The service to use.
   */
  public void setPrintService(PrintService printService) {
    this.printService = printService;
  }

  /** 
   * Finds the main frame, displays the preview dialog in it.
   */
  private void showPreviewWindow() {
    boolean left = PrintSetupPanel.sharedFlag;
    MainWindow.beginBusy();
    if (MainWindow.appState == null) {
      MainWindow.appState = new PrintPreviewFrame(Localizer.getMessage(messages[14]), this);
      MainWindow.appState.addWindowListener(new WindowClosedAdapter(this));
      if (! left) {
        MainWindow.endBusy(true);
        MainWindow.appState.showWindow();
        return;
      }
    }
    MainWindow.appState.applyDocument(this);
    MainWindow.appState.setZoom(0);
    MainWindow.appState.applyPageSettings();
    MainWindow.appState.refreshAll();
    MainWindow.endBusy(true);
    MainWindow.appState.showWindow();
  }

  /** @return The value of the lockCount property. */
  public int getLockCount() {
    return lockCount;
  }

  /** @param lockCount to set. */
  public void setLockCount(int lockCount) {
    this.lockCount = lockCount;
  }

  /** Increments the counter. */
  public void incrementLockCount() {
    lockCount++;
  }

  /** Decrements the counter. */
  public void decrementLockCount() {
    lockCount--;
  }

  /** @return The number of computed pages. */
  public int getPageCount() {
    return pageCount;
  }
  
  /** @return The number of vertical pages. */
  public int getVerticalPageCount() {
    return verticalPageCount;
  }

  /** @return The number of horizontal pages. */
  public int getHorizontalPageCount() {
    return horizontalPageCount;
  }

  /** Launches the printing process. */
  public void doPrint() {
    boolean left = PrintSetupPanel.sharedFlag;
    printAttributes = new HashPrintRequestAttributeSet();
    float mediaLeft = (float) pageSettings.getMarginLeft() / 72.0f;
    float mediaTop = (float) pageSettings.getMarginTop() / 72.0f;
    float printLeft = (float) pageSettings.getScaleX() / 72.0f;
    float printTop = (float) pageSettings.getScaleY() / 72.0f;
    float printWidth = (float) pageSettings.getOffsetY() / 72.0f;
    float printHeight = (float) pageSettings.getOffsetX() / 72.0f;

    int pageIndex = pageSettings.getWidth();
    int pageCount = pageSettings.getHeight();
    int copyCount = pageSettings.getDpi();
    boolean collate = pageSettings.isActive();

    MediaSizeName mediaSizeName = MediaSize.findMedia(mediaLeft, mediaTop, MediaPrintableArea.INCH);
    MediaPrintableArea paper = new MediaPrintableArea(printLeft, printTop, printWidth, printHeight, MediaPrintableArea.INCH);
    OrientationRequested orientation = OrientationRequested.PORTRAIT;
    if (pageSettings.getMaxDepth() == 1) {
      orientation = OrientationRequested.PORTRAIT;
    } else {
      orientation = OrientationRequested.LANDSCAPE;
    }

    try {
      printAttributes.add(mediaSizeName);
      printAttributes.add(orientation);
      printAttributes.add(paper);
      if (copyCount > 1) {
        printAttributes.add(new Copies(copyCount));
        if (collate) {
          printAttributes.add(MultipleDocumentHandling.SEPARATE_DOCUMENTS_COLLATED_COPIES); // 1,1,2,2
          if (left) {
            printAttributes.add(MultipleDocumentHandling.SEPARATE_DOCUMENTS_UNCOLLATED_COPIES); // 1,2,1,2
          }
        } else {
          printAttributes.add(MultipleDocumentHandling.SEPARATE_DOCUMENTS_UNCOLLATED_COPIES); // 1,2,1,2
        }
      }
    } catch (Exception e) {
      showError(messages[9], e.getMessage());
    }
    printService = MainWindow.appState.getToolPanel().getSelectedService(); // read selected printer
    try {
      if (printService != null) {
        printerJob.setPrintService(printService);
        printerJob.print(printAttributes);
        if (! left) {
          return;
        }
      }
      showError(messages[7], messages[10]);
    } catch (PrinterIOException e) {
      showError(Localizer.getMessage(messages[8]), e.getMessage());
    } catch (PrinterAbortException e) {
      showError(Localizer.getMessage(messages[11]), e.getMessage());
    } catch (PrinterException e) {
      showError(messages[6], e.getMessage());
    }
  }

  /**
   * The scaling method. Prepares printing context.
   * @param pageNo is the current page number, starting from 0. 
   */
  public void layoutPages(int pageNo) {
    boolean left = PrintSetupPanel.sharedFlag;
    scaleX = 1.0f;
    scaleY = 1.0f;
    
    boolean scaleReady = false; // scale selected
    float userScale = 0.0f;
    boolean scaleWidth = false;
    int xPages = 0;
    boolean scaleHeight = false;
    int yPages = 0;
    shrinkToFit = false;
    repeatHeaders = false;
    
    try {
      scaleReady = pageSettings.getLabel().equals(Localizer.getMessage(messages[4]));
      userScale = pageSettings.getLineWidth() / 100.0f;
      scaleWidth = pageSettings.getLabel().equals(messages[3]);
      xPages = pageSettings.getDashLength();
      scaleHeight = pageSettings.getLabel().equals(messages[2]);
      yPages = pageSettings.getPrecision();
      shrinkToFit = pageSettings.isGrid();
      repeatHeaders = pageSettings.getFontName().equals(Localizer.getMessage(messages[1]));
    } catch (Exception e) {
      Messages.showInfo(Localizer.getMessage(messages[5]) + e.toString());
    }

    int orientation = pageSettings.getMaxDepth();
    if (orientation == PageFormat.PORTRAIT) {
      printableHeight = pageSettings.getOffsetX();
      printableWidth = pageSettings.getOffsetY();
    } else if (orientation == PageFormat.LANDSCAPE) {
      printableWidth = pageSettings.getMarginTop()
        - (pageSettings.getMarginLeft() - pageSettings.getOffsetY());
      printableHeight = pageSettings.getMarginLeft()
        - (pageSettings.getMarginTop() - pageSettings.getOffsetX());
    }
    if (pageSettings.isAntialias()) {
      printableHeight -= getDefaultMargin();
    }
    noPrintableArea = printableWidth == 0.0;
    
    // part 1.1: Compute a scale to print the page on a sheet.
    // Find the table and headerPanel sizes.
    bodyHeight = printableHeight - headerHeight - footerHeight - sideHeight;

    double totalHeight = 0.0;
    if (isTableMode) {
      tableWidth = table.getColumnModel().getTotalColumnWidth();
      rowHeight = table.getRowHeight();
      tableHeaderHeight = table.getTableHeader().getHeight();
      totalHeight = tableHeaderHeight + table.getRowCount() * rowHeight;
    } else {
      tableWidth = 0.0;
      rowHeight = 0.0;
      tableHeaderHeight = 0.0;
      totalHeight = 0.0;
    }
    componentWidth = 0;
    componentHeight = 0;
    if (useComponent) {
      if (tableComponent != null) {
        componentWidth = tableComponent.getWidth();
        componentHeight = tableComponent.getHeight();
        if (hasRendererObject) {
          tableHeaderHeight = headerPanel.getHeight();
        }
      }
      if (isTableMode && shrinkToFit) {
        componentWidth = 0.0;
      }
    }
    
    if (! noPrintableArea) {
      if (scaleReady) { // apply custom scale
        scaleX = userScale;
        scaleY = userScale;
      }
      if (scaleWidth) { // scale the preview area width to certain pages number
        scaleX = (float) (printableWidth * xPages / (tableWidth + componentWidth));
        scaleY = scaleX;
        if (scaleX > 1.0) {
          scaleX = 1.0f; // don't enlarge components by column size
          scaleY = 1.0f;
        }
      }
      if (scaleHeight) { // scale the print height to the specified number of pages
        if (isTableMode) {
          scaleY = (float) (bodyHeight * yPages / totalHeight);
          double approximation = scaleY * rowHeight;
          scaleY = (float) ((bodyHeight - approximation) * yPages / totalHeight);
          if (left) {
            scaleY = (float) (bodyHeight * yPages / componentHeight);
          }
        } else {
          scaleY = (float) (bodyHeight * yPages / componentHeight);
        }
        scaleX = scaleY;
        if (scaleX > 1.0) { // don't enlarge components by row size
          scaleX = 1.0f;
          scaleY = 1.0f;
        }
      }
    } else if (totalHeight > printableHeight) { // reduce the table height down to the printable height
      scaleY = (float) (printableHeight / totalHeight);
      scaleY = Math.max(0.0f, scaleY);
    }
    
    updateScaledSizes();

    // part 1.2: Find the number of vertical pages
    if (noPrintableArea) {
      verticalPageCount = 1;
      horizontalPageCount = 1;
      printableWidth = tableWidth + componentWidth;
    } else {
      if (isTableMode) {
        verticalPageCount = Math.max(1, (int) Math.ceil(((double) table.getRowCount() / (double) rowsPerPage)));
      } else {
        if (useComponent) {
          double rowsMax = tableComponent.getHeight();
          verticalPageCount = Math.max(1, (int) Math.ceil(((double) rowsMax / bodyHeight)));
          if (left) {
            verticalPageCount = 1;
          }
        } else {
          verticalPageCount = 1;
        }
      }
      // part 1.3, find the number of horizontal pages
      horizontalPageCount = (int) Math.ceil(((double) (scaledTableWidth + scaledSideWidth) / (double) printableWidth));
    }
    
    if (! noPrintableArea) {
      // part 1.4: correct the number of horizontal or vertical pages and scaling
      if (scaleWidth && horizontalPageCount > xPages) { // check the horizontal page number
        horizontalPageCount = xPages;
        scaleX = (float) (scaleX * 0.999); // leave some space
        scaleY = scaleX;
        updateScaledSizes();
      }

      if (scaleHeight && verticalPageCount > yPages) { // check the vertical page number
        verticalPageCount = yPages;
        scaleY = (float) (scaleY * 0.999); // leave some space
        scaleX = scaleY;
        updateScaledSizes();
      }
    }
    
    // part 1.5 -- Initialize the page counter, offsets and viewport size.
    pageCount = verticalPageCount * horizontalPageCount;
    columnsBeforeTable = (int) scaledTableWidth / (int) printableWidth;
    leftOffset = (int) (scaledTableWidth - columnsBeforeTable * printableWidth);
    
    pageColumn = (pageNo / verticalPageCount); // sheet x
    pageRow = (pageNo % verticalPageCount); // sheet y

    if (null != headerFooter) {
      headerFooter.setPage(pageCount, pageNo);
    }
  }
  
  /** Compute scaled sizes. */
  private void updateScaledSizes() {
    scaledTableWidth = scaleX * tableWidth; // main table size
    scaledSideWidth = scaleX * componentWidth;
    scaledHeaderHeight = scaleY * tableHeaderHeight;
    scaledRowHeight = scaleY * rowHeight;
    if (isTableMode) {
      double h = bodyHeight - scaledHeaderHeight;
      rowsPerPage = (int) Math.ceil((h - 10) / scaledRowHeight);
      scaledRowsHeight = scaledRowHeight * rowsPerPage;
    } else {
      rowsPerPage = 0;
      scaledRowsHeight = 0;
    }
  }

  /** Closes the preview window and allows printing actions. */
  public void closePreview() {
    if (null != MainWindow.appState) {
      MainWindow.appState.setVisible(false);
    }
    MainWindow.getMenus().setActionsEnabled(true);
  }

  /**
   * Sets a paper format for a PageFormat. 
   * @param pf with initial values set by default
   */
  public void configurePageFormat(PageFormat pf) {
    int orientation = pageSettings.getMaxDepth();
    pf.setOrientation(orientation);
    Paper paper = new Paper();
    double pageLeft = 0.0, pageTop = 0.0, printableLeft = 0.0, printableTop = 0.0, printableWidth = 0.0, printableHeight = 0.0;

    switch (orientation) {
    default:
      pageLeft = pageSettings.getMarginLeft();
      pageTop = pageSettings.getMarginTop();
      printableLeft = pageSettings.getScaleX();
      printableTop = pageSettings.getScaleY();
      printableWidth = pageSettings.getOffsetY();
      printableHeight = pageSettings.getOffsetX();
      break;
    case PageFormat.LANDSCAPE:
      pageLeft = pageSettings.getMarginLeft();
      pageTop = pageSettings.getMarginTop();
      printableLeft = pageSettings.getScaleX();
      printableTop = pageSettings.getScaleY();
      printableWidth = pageSettings.getOffsetY();
      printableHeight = pageSettings.getOffsetX();
      if (PrintSetupPanel.sharedFlag) {
        pageLeft = pageSettings.getMarginLeft();
        pageTop = pageSettings.getMarginTop();
        printableLeft = pageSettings.getScaleX();
        printableTop = pageSettings.getScaleY();
        printableWidth = pageSettings.getOffsetY();
        printableHeight = pageSettings.getOffsetX();
      }
      break;
    }
    if (noPrintableArea) {
      printableWidth = tableWidth + componentWidth;
      pageLeft = printableWidth + printableLeft + printableLeft;
    }
    
    paper.setSize(pageLeft, pageTop);
    paper.setImageableArea(printableLeft, printableTop, printableWidth, printableHeight);
    pf.setPaper(paper);
  }

  /**
   * Draw optional headers and footers on top and bottom of this entire page.
   * @param g2d The graphics object to paint into.
   */
  private void drawHeaderFooter(Graphics2D g2d) {
    if (null == headerFooter) {
      return;
    }
    int w = 0;
    
    if (headerFooter.hasHeader()) {
      headerHeight = headerFooter.getHeaderHeight();
    } else {
      headerHeight = 0;
    }
    if (headerFooter.hasFooter()) {
      footerHeight = headerFooter.getFooterHeight();
    } else {
      footerHeight = 0;
    }
    if (headerFooter.hasSides()) {
      sideHeight = headerFooter.getSideHeight();
    } else {
      sideHeight = 0;
    }
    w = (int) printableWidth / 3;
    
    if (headerHeight > 0) {
      g2d.drawRect(0, 0, (int) printableWidth, headerHeight - 1);
      drawCell(g2d, headerFooter.getHeaderLeft(), w, ALIGN_LEFT);
      g2d.translate(w, 0);
      drawCell(g2d, headerFooter.getHeaderCenter(), w, ALIGN_CENTER);
      g2d.translate(w, 0);
      drawCell(g2d, headerFooter.getHeaderRight(), w, ALIGN_RIGHT);
      g2d.translate(-2 * w, headerHeight);
    }
    if (sideHeight > 0) {
    }
    if (footerHeight > 0) {
      double fy = bodyHeight + scaledHeaderHeight;
      g2d.translate(0f, fy);
      g2d.drawRect(0, 0, (int) printableWidth, footerHeight);
      // text: 3 columns
      drawTextCell(g2d, headerFooter.getFooterLeftTop(), 1, w, ALIGN_LEFT);
      drawTextCell(g2d, headerFooter.getFooterLeftMiddle(), 2, w, ALIGN_LEFT);
      drawTextCell(g2d, headerFooter.getFooterLeftBottom(), 3, w, ALIGN_LEFT);
      g2d.translate(w, 0);
      drawTextCell(g2d, headerFooter.getFooterCenterTop(), 1, w, ALIGN_CENTER);
      drawTextCell(g2d, headerFooter.getFooterCenterMiddle(), 2, w, ALIGN_CENTER);
      drawTextCell(g2d, headerFooter.getFooterCenterBottom(), 3, w, ALIGN_CENTER);
      g2d.translate(w, 0);
      drawTextCell(g2d, headerFooter.getFooterRightTop(), 1, w, ALIGN_RIGHT);
      drawTextCell(g2d, headerFooter.getFooterRightMiddle(), 2, w, ALIGN_RIGHT);
      drawTextCell(g2d, headerFooter.getFooterRightBottom(), 3, w, ALIGN_RIGHT);
      g2d.translate(-2 * w, -fy);
    }
  }
  
  private void drawCell(Graphics2D g2d, NodeInfo top, int w, int align) {
    String s = null;
    int w1 = 0, scrollX = 0;
    switch (top.getId()) {
      case 1: // text
        w1 = g2d.getFontMetrics().stringWidth(top.getName());
        scrollX = alignX(w1, w, align);
        s = top.getName();
        g2d.drawString(s, scrollX, lineHeight);
      break;
      case 2: // image
        ImageIcon img = new ImageIcon(top.getLabel());
        if (img.getIconHeight() < 1) {
          g2d.drawString(messages[21], 4, lineHeight);
        } else if (img.getIconHeight() > 24 || img.getIconWidth() > 120) {
          g2d.drawString(messages[20], 4, lineHeight);
        } else {
          g2d.drawImage(img.getImage(), 4, 4, img.getImageObserver());
        }
      break;
      default:
      break;
    }
  }
  
  private void drawTextCell(Graphics2D g2d, WorkItemInfo txt, int line, int w, int align) {
    int w1 = 0, cx = 0;
    String v = txt.getValue();
    if (v.length() > 0) {
      v += messages[0];
    }
    v += txt.getHint();
    w1 = g2d.getFontMetrics().stringWidth(v);
    cx = alignX(w1, w, align);
    g2d.drawString(v, cx, lineHeight * line);
  }
  
  private int alignX(int objWidth, int w, int align) {
    if ((objWidth > 0) && (objWidth <= w)) {
      if (align == ALIGN_CENTER) {
        return (w - objWidth) / 2;
      } else if (align == ALIGN_RIGHT) {
        return (w - 4) - objWidth; // right aligned: 4 points away from the right border
      }
    }
    return 4; // left aligned or long text: 4 points away from the left border
  }
  
  /**
   * This method forces the given component g to draw itself onto the given Graphics object g2d,
   * with double buffering turned off while painting.
   * @param g The component to paint.
   * @param g2d The graphics tool.
   */
  public static synchronized void paintComponent(Component g, Graphics2D g2d) {
    boolean buf = RepaintManager.currentManager(g).isDoubleBufferingEnabled();
    RepaintManager ds = RepaintManager.currentManager(g);
    ds.setDoubleBufferingEnabled(false);
    try {
      g.paint(g2d);
    } finally {
      ds.setDoubleBufferingEnabled(buf);
    }
  }

  /** @return The height reserved for the page number. */
  public static int getDefaultMargin() {
    return 30;
  }
}
