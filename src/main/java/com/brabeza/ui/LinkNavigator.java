package com.brabeza.ui;

import java.awt.geom.Rectangle2D;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;

/**
 * Moves a highlight over the links of a page, so that they can be followed with the keyboard.
 */
public class LinkNavigator {
    private final Vector links;
    private int index = 0;

    public LinkNavigator(Vector links) {
        this.links = links;
    }

    public int getIndex() {
        return index;
    }

    public Vector getLinks() {
        return links;
    }

    public void nextLink(JEditorPane pane) {
        if (index < links.size() - 1) {
            index++;
        }
        refresh(pane);
    }

    public void previousLink(JEditorPane pane) {
        if (index > 0) {
            index--;
        }
        refresh(pane);
    }

    /**
     * Makes the first link that starts at or after the position the current one.
     * @param position a link index or a document offset
     */
    public void selectLink(JEditorPane pane, int position) {
        for (int i = 0; i < links.size(); i++) {
            if (((Hyperlink) links.elementAt(i)).getStart() >= position) {
                index = i;
                break;
            }
        }
        refresh(pane);
    }

    /**
     * Highlights the current link and scrolls it into view.
     */
    public void refresh(JEditorPane pane) {
        pane.getHighlighter().removeAllHighlights();
        if (index >= links.size()) {
            return;
        }
        Hyperlink link = (Hyperlink) links.elementAt(index);
        try {
            ((ColorHighlighter) pane.getHighlighter()).highlightRange(link.getStart(), link.getEnd());
            Rectangle2D area = pane.modelToView2D(link.getStart());
            if (null != area) {
                pane.scrollRectToVisible(area.getBounds());
            }
        } catch (BadLocationException e) {
            Messages.error(e.getMessage());
        }
    }
}
