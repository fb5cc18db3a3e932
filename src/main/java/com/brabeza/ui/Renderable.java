package com.brabeza.ui;

import java.awt.Color;
import java.awt.Font;

/**
 * Colours, fonts and size of a node box of the network diagram.
 */
public interface Renderable {
   /**
    * All fields here are implicitly public static final, and fillColor refers to the same Color
    * object as SELECTED_FILL.
    */
   Color NORMAL_FILL = Color.WHITE;
   Color NORMAL_OUTLINE = new Color(0, 0, 160);
   Color SELECTED_FILL = new Color(200, 220, 255);
   Color SELECTED_OUTLINE = Color.BLACK;
   Color fillColor = SELECTED_FILL;
   Color borderColor = new Color(0, 0, 255);
   Color selectedBorderColor = Color.RED;
   Color labelColor = new Color(0, 0, 128);
   /** the text of a box */
   Font font = new Font(Font.DIALOG, Font.PLAIN, 11);
   /** the title of a task box */
   Font detailFont = new Font(Font.DIALOG, Font.BOLD, 12);

   int getBoxWidth();

   int getBoxHeight();
}
