/*
 * Filters the selection screen's file list as the search text changes. On each change it toggles
 * the continue button, collects items whose name contains the query, shows the empty view when
 * there are none, and hands the matches and the query to the adapter before refreshing it.
 * Submitting only drops focus from the search field, because filtering already happened while
 * typing.
 */
package app.merge;

import android.util.Log;
import android.view.View;
import android.widget.SearchView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.image.pdf.converter.MergePDF.FileSelectionActivity;

import java.util.ArrayList;

import text.StringsKt;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final SearchView searchView;
    public final FileSelectionActivity activity;

    public SearchQueryListener(SearchView searchView, FileSelectionActivity activity) {
        this.searchView = searchView;
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        ig_2.n(newText, "newText");
        Log.e("", "onQueryTextChange->".concat(newText));
        FileSelectionActivity fileSelectionActivity = this.activity;
        View continueButton = fileSelectionActivity.continueButton;
        boolean noMatches = true;
        if (continueButton != null) {
            // The continue button stays visible only while the query is empty, and it is hidden as
            // soon as anything is typed.
            continueButton.setVisibility(newText.length() == 0 ? 0 : 8);
        }
        // Matches are rebuilt from getSelectedFiles on every change, not from the previous
        // matches, so deleting characters widens the results again.
        Iterable<PdfFileItem> iterable = fileSelectionActivity.getSelectedFiles();
        ArrayList matches = new ArrayList();
        for (PdfFileItem pdfFileItem : iterable) {
            String fileName = pdfFileItem.name;
            ig_2.k(fileName);
            if (StringsKt.contains(fileName, newText, true)) {
                matches.add(pdfFileItem);
            }
        }
        View emptyView = fileSelectionActivity.emptyView;
        if (emptyView != null) {
            if (!matches.isEmpty()) {
                noMatches = false;
            }
            // Visible only when nothing matched. For example, a query with zero hits shows the
            // empty view and one hit hides it.
            emptyView.setVisibility(noMatches ? 0 : 8);
        }
        FileListAdapter2 fileListAdapter2 = fileSelectionActivity.selectionAdapter;
        if (fileListAdapter2 != null) {
            // The adapter gets the new list and the query together, before refresh() runs.
            fileListAdapter2.files = matches;
            fileListAdapter2.searchQuery = newText;
            fileListAdapter2.refresh();
        }
        // Returning true tells SearchView the listener handled the change.
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        ig_2.n(query, "query");
        // Returning true below stops SearchView from running its default submit action.
        this.searchView.clearFocus();
        return true;
    }
}
