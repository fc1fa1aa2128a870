package app.pdfimport;

import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;

/**
 * SetPageOnUiAction posts this to the UI thread to set the shared page counter.
 */
public final class SetCurrentPageRunnable implements Runnable {
    public final int page;

    public SetCurrentPageRunnable(int page) {
        this.page = page;
    }

    @Override
    public final void run() {
        FilterActivity.pageCounter.setIntValue(page);
    }
}
