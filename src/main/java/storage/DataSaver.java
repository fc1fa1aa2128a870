package storage;

import java.util.ArrayList;

import app.docs.PageImage;
import app.pdfimport.PageRegistry;

/**
 * PageRegistry's lists: imagesList is its pages, items its items.
 */
public final class DataSaver {
    public static final ArrayList<PageImage> imagesList = PageRegistry.pages;
    public static final ArrayList<PageImage> items = PageRegistry.items;
}
