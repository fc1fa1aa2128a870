/*
 * Scroll listener that writes a view's new and old scroll X and Y to the error log under the tag
 * "scroll: ", separated by three spaces each.
 */
package app.ui.documents;

import android.util.Log;
import android.view.View;

import pdf.scanner.docscanner.scannerapp.free.activities.documents.DocumentsFragment;

public final class ScrollLogger implements View.OnScrollChangeListener {
    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int defaultSortOrder = DocumentsFragment.defaultSortOrder;
        Log.e("scroll: ", scrollX + "   " + scrollY + "   " + oldScrollX + "   " + oldScrollY);
    }
}
