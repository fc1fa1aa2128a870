/*
 * Called when loading completes, receiving the number of pages.
 */
package app.pdf.pages;

public interface PageLoadListener {
    void loadComplete(int nbPages);
}
