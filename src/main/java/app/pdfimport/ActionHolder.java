package app.pdfimport;

import java.util.ArrayList;

import app.docs.PageImage;

/**
 * PageRegistry's lists under the names the PDF page import uses: pages is its pages, entries its
 * items.
 */
public final class ActionHolder {
    public static final ArrayList<PageImage> pages = PageRegistry.pages;
    public static final ArrayList<PageImage> entries = PageRegistry.items;
}
