package app.merge;

import android.widget.SearchView;

/**
 * Close listener that never consumes the close event.
 */
public final class SearchCloseListener implements SearchView.OnCloseListener {
    @Override
    public final boolean onClose() {
        // Returning false keeps the search view's default close behaviour
        return false;
    }
}
