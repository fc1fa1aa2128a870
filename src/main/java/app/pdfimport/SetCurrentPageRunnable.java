package app.pdfimport;

import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;

/**
 * SetPageOnUiAction posts this to the UI thread when a page is saved: the shared page counter
 * holds the highest page saved, as the pages of an import are saved in no fixed order.
 */
public final class SetCurrentPageRunnable implements Runnable {
    public final int page;

    public SetCurrentPageRunnable(int page) {
        this.page = page;
    }

    @Override
    public final void run() {
        FilterActivity.pageCounter.setIntValue(Math.max(page, FilterActivity.pageCounter.getIntValue()));
    }
}
