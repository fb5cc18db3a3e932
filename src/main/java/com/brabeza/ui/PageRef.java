/*
 * Pairs a page Slot with its page number in package-visible fields.
 */
package com.brabeza.ui;

public class PageRef {

    public PageRef(Slot page, int pno) {
        this.page = page;
        pageNumber = pno;
    }

    Slot page = null;
    int pageNumber = 0;

}
