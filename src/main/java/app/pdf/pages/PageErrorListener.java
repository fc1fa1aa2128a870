/*
 * Receives a page number and the error raised for that page.
 */
package app.pdf.pages;

public interface PageErrorListener {
    void onPageError(int page, Throwable error);
}
