/*
 * Print-preview control bar for a TablePrintable: a mode selector, current and total page numbers,
 * navigation buttons, and print and close buttons. The current page is not stored here; it is the
 * pager's zero-based lock count, which the navigation methods change before asking the preview
 * frame to refresh everything. refresh lays the pages out again, enables or disables the buttons
 * by page position and mode, then updates both page labels. Listener classes in the package reach
 * the private actions through the static forward methods, passing the navigator they hold.
 */
package com.brabeza.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PageNavigator extends JPanel
{
  /**
   * Page source; its lock count doubles as the current page index, so every navigation goes
   * through it.
   */
  TablePrintable pager = null;

  JButton nextButton = null;

  JButton prevButton = null;

  JButton firstButton = null;

  JButton lastButton = null;

  JButton refreshButton = null;

  JButton closeButton = null;

  JButton printButton = null;

  JButton closePreviewButton = null;

  JLabel pageLabel = null;

  JLabel totalLabel = null;

  PrintPreviewFrame session = null;

  PreviewPagePanel store = null;

  PageSetupSettings theme = null;

  JComboBox modeCombo;
  
  /**
   * Builds one horizontal box of controls in display order, then calls refresh so button states
   * and labels match the pager from the start.
   */
  public PageNavigator(PrintPreviewFrame session, PreviewPagePanel store,
      TablePrintable pager)
  {
    boolean trace = PrintSetupPanel.sharedFlag;
    this.session = session;
    this.pager = pager;
    this.theme = MainWindow.getPreferences();
    this.store = store;

    this.setLayout(new BorderLayout());
    Box c = Box.createHorizontalBox();

    JLabel label = new JLabel(strings[2], JLabel.LEFT);
    c.add(label);
    c.add(Box.createHorizontalStrut(4));

    String[] modes = new String[] { strings[6], strings[7], strings[0] };
    modeCombo = new JComboBox( modes );
    // The default mode is selected before the combo listener is attached, so this first selection
    // cannot fire the listener while the page labels are still unset.
    modeCombo.setSelectedIndex( PreviewPagePanel.defaultIndex );
    modeCombo.setMaximumSize(new Dimension( 140, 24));
    
    c.add(modeCombo);
    c.add(Box.createHorizontalStrut(17));
    
    ComboSelectListener comboListener = new ComboSelectListener(this);
    modeCombo.addActionListener(comboListener);

    label = new JLabel(strings[9], JLabel.LEFT);
    c.add(label);
    c.add(Box.createHorizontalStrut(7));
    
    // The lock count is zero-based, so page index 0 is displayed as 1.
    pageLabel = new JLabel(currentPage() + 1 + "", JLabel.LEFT);
    c.add(pageLabel);
    c.add(Box.createHorizontalStrut(7));

    label = new JLabel(strings[3], JLabel.LEFT);
    c.add(label);

    c.add(Box.createHorizontalStrut(7));
    totalLabel = new JLabel(pager.getPageCount() + "", JLabel.LEFT);
    c.add(totalLabel);
    c.add(Box.createHorizontalStrut(17));

    prevButton = new JButton("<");
    prevButton.addActionListener(new PreviousPageListener(this));
    c.add(prevButton);
    c.add(Box.createHorizontalStrut(7));
    nextButton = new JButton(">");
    nextButton.addActionListener(new NextPageListener(this));
    c.add(nextButton);
    c.add(Box.createHorizontalStrut(7));
    firstButton = new JButton(strings[8]);
    firstButton.addActionListener(new FirstPageListener(this));
    c.add(firstButton);
    c.add(Box.createHorizontalStrut(7));
    lastButton = new JButton(strings[1]);
    lastButton.addActionListener(new LastPageListener(this));
    c.add(lastButton);
    c.add(Box.createHorizontalStrut(7));

    // Print and close captions go through Localizer, while the other labels come straight from the
    // string table.
    printButton = new JButton(Localizer.getMessage(strings[5]));
    printButton.addActionListener(new CommitChangesListener(this));
    c.add(printButton);

    c.add(Box.createHorizontalStrut(7));
    closePreviewButton = new JButton(Localizer.getMessage(strings[10]));
    closePreviewButton.addActionListener(new ClosePreviewListener(this));
    c.add(closePreviewButton);
    c.add(Box.createHorizontalStrut(37));
    // The box is placed under a BorderLayout constraint taken from the string table.
    this.add(c, strings[4]);
    refresh();
    if (MainWindow.debug)
      PrintSetupPanel.sharedFlag = !trace;
  }

  private void flushChanges()
  {
    pager.closePreview();
  }

  /**
   * Prints only when the preview frame reports it is ready, closing the preview before doPrint
   * runs.
   */
  private void commitChanges()
  {
    if (session.checkReady())
    {
      flushChanges();
      pager.doPrint();
    }
  }

  /**
   * Preferred and maximum size are both 400 by 48, so layouts that respect the maximum cannot
   * stretch the bar.
   */
  public Dimension getPreferredSize()
  {
    return new Dimension(400, 48);
  }

  public java.awt.Dimension getMaximumSize()
  {
    return new java.awt.Dimension(400, 48);
  }

  public void paintComponent(java.awt.Graphics g)
  {
    super.paintComponent(g);
  }

  public void refresh()
  {
    boolean trace = PrintSetupPanel.sharedFlag;

    // Pages are laid out again first so the page count read below reflects the current layout.
    reapplyPage();
    int currPage = this.currentPage();
    int totalPages = this.pager.getPageCount();
    // True only with more than one page: with 3 pages, page 0 enables next and last; with 1 page
    // every button ends up disabled.
    boolean lockBoundaries = true;

    if (totalPages > 1)
    {
      lockBoundaries = true;
    }
    else
    {
      lockBoundaries = false;
    }
      
    String current = (String) modeCombo.getSelectedItem();
    // Each matching case sets all four buttons; with the shared flag off it leaves the block, so
    // the first match wins and the all-enabled settings apply only to interior pages.
    buttons:
    {
      // The third mode offered by the combo disables all navigation.
      if( current.equals( strings[0] ))
      {
        this.firstButton.setEnabled(false);
        this.lastButton.setEnabled(false);
        nextButton.setEnabled(false);
        prevButton.setEnabled(false);
        if (!trace) break buttons;
      }
      
      if (currPage == 0)
      {
        firstButton.setEnabled(false);
        lastButton.setEnabled(lockBoundaries);
        nextButton.setEnabled(lockBoundaries);
        prevButton.setEnabled(false);
        if (!trace) break buttons;
      }
      // Last page, e.g. page index 4 of 5: next and last go off, first and previous follow
      // lockBoundaries.
      if (currPage == (totalPages - 1))
      {
        firstButton.setEnabled(lockBoundaries);
        lastButton.setEnabled(false);
        nextButton.setEnabled(false);
        prevButton.setEnabled(lockBoundaries);
        if (!trace) break buttons;
      }
      firstButton.setEnabled(true);
      lastButton.setEnabled(true);
      nextButton.setEnabled(true);
      prevButton.setEnabled(true);
    }
    
    pageLabel.setText( ( currPage + 1 ) + "" );
    totalLabel.setText( pager.getPageCount() + "" );
    
    this.redraw();
  }

  public void redraw()
  {
    this.revalidate();
    this.repaint();
  }

  /**
   * Passes the pager's own lock count back to layoutPages.
   */
  public void reapplyPage()
  {
    pager.layoutPages( pager.getLockCount() );
  }

  public void setPager(TablePrintable pager)
  {
    this.pager = pager;
  }

  /**
   * Next is disabled on the last page by refresh, which keeps this increment within the page range
   * in normal use.
   */
  private void nextPage()
  {
    pager.incrementLockCount();
    session.refreshAll();
  }

  private void previousPage()
  {
    pager.decrementLockCount();
    session.refreshAll();
  }

  private int currentPage()
  {
    return pager.getLockCount();
  }

  /**
   * Sets the zero-based page directly and has the preview frame refresh.
   */
  public void goToPage(int i)
  {
    pager.setLockCount(i);
    session.refreshAll();
  }

  /**
   * For 5 pages this sets lock count 4.
   */
  private void goToLastPage()
  {
    int lastPage = pager.getPageCount() - 1;
    pager.setLockCount(lastPage);
    session.refreshAll();
  }

  /**
   * Applies the chosen mode to the preview page panel, then refreshes so buttons and labels
   * reflect it.
   */
  private void applySetting(int type)
  {
    store.apply(type);
    refresh();
  }

  /**
   * Static forwarders let listener classes in this package invoke the private actions on the
   * navigator they were given.
   */
  static void forwardApplySetting(PageNavigator window, int type)
  {
    window.applySetting(type);
  }

  static void forwardPreviousPage(PageNavigator window)
  {
    window.previousPage();
  }

  static void forwardNextPage(PageNavigator window)
  {
    window.nextPage();
  }

  static void forwardLastPage(PageNavigator window)
  {
    window.goToLastPage();
  }

  static void forwardCommit(PageNavigator window)
  {
    window.commitChanges();
  }

  static void forwardFlush(PageNavigator window)
  {
    window.flushChanges();
  }

  /**
   * Decoded captions and constraints, filled by the static initializer; the fixed indexes used
   * above depend on its order.
   */
  private static final String[] strings;

  // the string table is stored XOR-encoded and decoded once at class load
  static
  {
    // Each character is XORed with a key chosen by its position modulo 5, and each decoded string
    // is interned.
    String[] encoded = { "C/F\003cc$OP", "<?", "X,EN)", "m%", "A&DWvp", "r1OUzg4\004Sak-^",
        "D*^\003cc$O", "D*^\003dk'^K", "~\177", "R\"MF", "r1OUzg4\004@\177m0O" };
    String[] decoded = new String[encoded.length];
    for (int index = 0; index < encoded.length; index++)
    {
      char[] chars = encoded[index].toCharArray();
      int pos = 0;
      do
      {
        int key;
        switch (pos % 5)
        {
        case 0:
          key = 2;
          break;
        case 1:
          key = 67;
          break;
        case 2:
          key = 42;
          break;
        case 3:
          key = 35;
          break;
        default:
          key = 19;
          break;
        }
        chars[pos] = (char) (chars[pos] ^ key);
        pos++;
      }
      while (pos < chars.length);
      decoded[index] = new String(chars).intern();
    }
    strings = decoded;
  }

}
