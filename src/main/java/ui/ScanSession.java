package ui;

import java.util.ArrayList;

import app.docs.PageImage;
import app.pdfimport.PageRegistry;

/**
 * PageRegistry's lists: pages is its pages, savedPages its items.
 */
public final class ScanSession {
    public static final ArrayList<PageImage> pages = PageRegistry.pages;
    public static final ArrayList<PageImage> savedPages = PageRegistry.items;

    /** Empties both lists. */
    public static void reset() {
        pages.clear();
        savedPages.clear();
    }
}
