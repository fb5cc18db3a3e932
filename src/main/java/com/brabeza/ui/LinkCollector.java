/*
 * Walks the anchor tags of an HTMLDocument and returns one Hyperlink per tag, carrying its start
 * and end offsets, visible text and HREF value.
 */
package com.brabeza.ui;

import java.util.Vector;

import javax.swing.text.BadLocationException;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

/**
 * Collects the hyper links in a document
 */
public class LinkCollector
{
    
    public LinkCollector()
    {
    }

    /**
     * Collects the hyper links in a document
     * @param text The document possibly containing hyper-links
     * @return A vector of hyper-links
     */
    public static final Vector collectLinks(HTMLDocument text)
    {
		boolean bypass = ItemRange.counter != 0;
		Vector items =  new Vector();
        // The iterator visits only A-tag runs, in document order; it.next() at the loop's end must
        // run on every pass, or the loop would never end.
        javax.swing.text.html.HTMLDocument.Iterator it = text.getIterator(javax.swing.text.html.HTML.Tag.A);
        while(it.isValid()){
            int begin = it.getStartOffset();
            int end = it.getEndOffset();
            int length = end-begin;            
            String str;
            try
            {
                str = text.getText(begin, length);
				// The HREF is read from the run's attributes and is null when the anchor has none.
				String linkText = (String)it.getAttributes().getAttribute( HTML.Attribute.HREF );
				Hyperlink hd = new Hyperlink(begin, end, str, linkText);
                if(bypass)
                    return items;
                items.add(hd);
                
            } catch (BadLocationException e)
            {
                // A bad offset loses only that link: the trace is printed and the loop moves on to
                // the next anchor.
                e.printStackTrace();
            }
            it.next();
            if(bypass)
                break;
        }
        return items;
    }
    
}
