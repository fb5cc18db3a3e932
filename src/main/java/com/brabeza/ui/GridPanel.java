/*
 * Abstract Swing panel that paints a frame supplied by subclasses, in selected or normal colours,
 * and then replays a Canvas of queued drawing scaled by GraphTable.zoom. The static current field
 * remembers the last panel to run updateSelection, so the previously current panel is repainted
 * when another takes over. selectCurrent resolves the selection's id to a project Account, hands
 * it to the settings panel and flags both the table and this panel for repainting. Mouse clicks
 * are handled through a CanvasClickAdapter registered in the constructor.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

import com.brabeza.Account;

public abstract class GridPanel extends JComponent implements Renderable {
   public static GridPanel current;
   public boolean needsRepaint;
   private GraphLayoutPanel settings;
   public Canvas painter;
   public ComponentModel selection;
   public int[] highlights;
   public int[] columnWidths;
   public int[] rowHeights;
   public int[] offsets;
   public int originX;
   public int originY;
   public int rows;
   public int columns;
   public static boolean debug;

   public boolean hitTest(int x, int y) {
      return true;
   }

   public abstract void paintFrame(Graphics graphics, Color fill, Color outline);

   public GridPanel(ComponentModel selection, GraphLayoutPanel settings) {
      this.selection = null;
      this.highlights = null;
      this.needsRepaint = false;
      this.painter = new Canvas();
      this.selection = selection;
      this.settings = settings;
      this.addMouseListener(new CanvasClickAdapter(this));
   }

   public void selectCurrent() {
      Integer id = this.selection.getId();
      Account account = MainWindow.getProject().getAccount(id);
      this.settings.selectNode(account);
      this.settings.getTable().dirty = true;
      this.needsRepaint = true;
   }

   /**
    * Maps settings.size() 0 to 4 to a tenth, quarter, half, three quarters or all of value; any
    * other mode gives 0. For example, 100 in mode 3 gives 3*100/4 = 75, because the multiply runs
    * before the integer divide.
    */
   public int scaleByMode(int value) {
      switch(this.settings.size()) {
      case 0:
         return value / 10;
      case 1:
         return value / 4;
      case 2:
         return value / 2;
      case 3:
         return 3 * value / 4;
      case 4:
         return value;
      default:
         return 0;
      }
   }

   /**
    * Queues three horizontal lines inset 20 px from x and right, the first at y+20 and each next
    * 19 px lower, so y=0 gives 20, 39 and 58. With debug set it returns after the first line
    * without setting the colour.
    */
   public void drawGrid(int x, int y, int right, Color color) {
      boolean debugMode = debug;
      int lineCount = 3;
      int startX = x + 20;
      int lineY = y + 20;
      int endX = right - 20;
      int line = 1;

      while (line <= lineCount) {
         this.painter.drawLine(true, startX, lineY, endX, lineY);
         lineY = lineY + 20 - 1;
         ++line;
         if (debugMode) {
            return;
         }
         if (debugMode) {
            break;
         }
      }

      this.painter.setColor(true, color);
   }

   @Override
   public synchronized void paintComponent(Graphics graphics) {
      Graphics2D graphics2d = (Graphics2D)graphics;
      this.setBackground(Color.WHITE);
      super.paintComponent(graphics2d);
      // The painter is cleared before the frame is drawn, and the frame is drawn before scaling,
      // so only the painter's content is zoomed.
      this.painter.clear();
      MainWindow.endBusy();
      if (this.selection.isSelected()) {
         this.paintSelectedState(graphics);
         if (debug) {
            this.paintDefaultState(graphics);
         }
      } else {
         this.paintDefaultState(graphics);
      }

      graphics2d.scale(GraphTable.zoom, GraphTable.zoom);
      this.painter.paint(graphics2d);
   }

   public void paintSelectedState(Graphics graphics) {
      this.paintFrame(graphics, SELECTED_FILL, SELECTED_OUTLINE);
   }

   public void paintDefaultState(Graphics graphics) {
      this.paintFrame(graphics, NORMAL_FILL, NORMAL_OUTLINE);
   }

   /**
    * The previous current panel is repainted first. A panel that is flagged or already current
    * turns light grey and becomes current; otherwise it takes the selected or normal fill. In
    * debug mode every branch falls through, so NORMAL_FILL is set last.
    */
   public void updateSelection() {
      boolean debugMode = debug;
      if (current != null && current != this) {
         current.repaint();
      }

      if (this.needsRepaint || current == this) {
         this.painter.setColor(true, Color.LIGHT_GRAY);
         current = this;
         this.needsRepaint = false;
         if (!debugMode) {
            return;
         }
      }

      if (this.selection.isSelected()) {
         this.painter.setColor(true, SELECTED_FILL);
         if (!debugMode) {
            return;
         }
      }

      this.painter.setColor(true, NORMAL_FILL);
   }

   // Shortens the text until it is narrower than the given width
   public static String fitText(FontMetrics metrics, Graphics graphics, String text, int maxWidth) {
      boolean debugMode = debug;
      String result = text;
      if (result == null) {
         return "";
      }
      if ((int)metrics.getStringBounds(text, graphics).getWidth() < maxWidth) {
         return text;
      }

      int length = text.length();
      // Tries prefixes from the full length downward and keeps the first one narrower than
      // maxWidth; setting length to -1 ends the loop. If even the empty prefix is not narrower, as
      // when maxWidth is 0 or less, the full text is returned.
      while (length >= 0) {
         if ((int)metrics.getStringBounds(text, 0, length, graphics).getWidth() < maxWidth) {
            result = text.substring(0, length);
            length = -1;
         }

         --length;
         if (debugMode) {
            break;
         }
      }
      return result;
   }
}
