/*
 * Points at PageRegistry's page list itself, so changes made through either name show in both.
 */
package helpers;

import java.util.ArrayList;

import app.docs.PageImage;
import app.pdfimport.PageRegistry;

/**
 * PageRegistry's pages.
 */
public final class ImagesHolder {
    public static final ArrayList<PageImage> images = PageRegistry.pages;
}
