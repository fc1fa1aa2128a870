/*
 * Receives the current page and the page count on change.
 */
package app.pdf.pages;

public interface PageChangeListener {
    void onPageChanged(int currentPage, int pageCount);
}
