package listeners;

import androidx.appcompat.widget.SearchView;

import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchActivity;

/**
 * The search screen's query listener (kind 1): every change of the text filters the list again;
 * a submit filters with the submitted text.
 */
public final class QueryTextListener implements SearchView.OnQueryTextListener {
    public final SearchActivity activity;
    public final int kind;

    public QueryTextListener(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        this.activity.filterItems(newText);
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        this.activity.filterItems(query);
        return true;
    }
}
