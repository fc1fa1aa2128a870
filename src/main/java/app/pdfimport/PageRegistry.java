package app.pdfimport;

import java.util.ArrayList;

import app.docs.PageImage;

public abstract class PageRegistry {
   /**
    * These lists are process-wide. LoadImagesCoroutine clears and refills pages on every import.
    */
   public static final ArrayList<PageImage> pages = new ArrayList();
   public static final ArrayList<PageImage> items = new ArrayList();
   // The same two lists under the names other screens use: pages holds the scan being made,
   // items the pages a document already had.
   public static final ArrayList<PageImage> pageList = pages;
   public static final ArrayList<PageImage> capturedPages = pages;
   public static final ArrayList<PageImage> pendingPages = pages;
   public static final ArrayList<PageImage> importedPages = items;
}
