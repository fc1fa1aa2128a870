/*
 * Serves a SearchActivity in two roles. As an ActivityResultCallback it copies the activity's
 * outputUri to the destination Uri in the returned intent. As an Observer it replaces one category
 * of entries in the activity's items list with each emitted list. For kind 1 the Folder entries
 * are replaced by new ones built from a FolderRow list; for any other kind the DocResult entries
 * are replaced by the emitted list.
 */
package app.search.action;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.lifecycle.t0_2;

import java.util.ArrayList;
import java.util.List;

import app.docs.DocResult;
import app.docs.Folder;
import app.docs.FolderRow;

import kotlin.Unit;

import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchActivity;

import ui.Logger2;

import kotlin.collections.CollectionsKt;

public final class SearchResultCallback implements ActivityResultCallback, Observer {
    public final int kind;
    public final SearchActivity activity;

    public SearchResultCallback(SearchActivity searchActivity, int kind) {
        this.kind = kind;
        this.activity = searchActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        Unit unit;
        Intent intent;
        Uri data;
        int defaultPosition = SearchActivity.DEFAULT_POSITION;
        SearchActivity searchActivity = this.activity;
        Log.e("", "Return from Creating File");
        // -1 is Activity.RESULT_OK; any other result code, including cancel (0), does nothing.
        if (result.getResultCode() == -1) {
            // unit is set whenever the intent carries a data Uri, even if outputUri is null and
            // nothing is copied, so the second log call runs only when the intent or its Uri is
            // missing.
            if ((intent = result.getData()) != null && (data = intent.getData()) != null) {
                if (searchActivity.outputUri != null) {
                    searchActivity.outputUri.toString();
                    data.toString();
                    Logger2.log();
                    Uri uri = searchActivity.outputUri;
                    HelperKt.copyFileWithDefaults(
                            searchActivity,
                            uri,
                            data,
                            t0_2.g0,
                            4);
                }
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                Logger2.log();
            }
        }
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        SearchActivity searchActivity = this.activity;
        switch (kind) {
            case 1:
                List<FolderRow> rows = (List) obj;
                int folderPosition = SearchActivity.DEFAULT_POSITION;
                Iterable<Object> folderItems = searchActivity.getItems();
                // Matches are collected first and removed with removeAll, because removing while
                // iterating would throw ConcurrentModificationException.
                ArrayList staleFolders = new ArrayList();
                for (Object item : folderItems) {
                    if (item instanceof Folder) {
                        staleFolders.add(item);
                    }
                }
                // Dropping the old folders before adding keeps repeated emissions from piling up
                // duplicates; the new folders are appended after whatever remains, so [Doc1,
                // FolderA] with rows [B] becomes [Doc1, FolderB].
                searchActivity.getItems().removeAll(staleFolders);
                // For a Collection, collectionSizeOrDefault returns its size, so the list is
                // presized exactly; 10 is used only for other Iterables.
                ArrayList folders = new ArrayList(CollectionsKt.collectionSizeOrDefault(rows, 10));
                for (FolderRow folderRow : rows) {
                    folders.add(new app.docs.Folder(folderRow));
                }
                searchActivity.getItems().addAll(folders);
                break;
            default:
                List docs = (List) obj;
                int docPosition = SearchActivity.DEFAULT_POSITION;
                Iterable<Object> items = searchActivity.getItems();
                ArrayList staleDocs = new ArrayList();
                for (Object item : items) {
                    if (item instanceof DocResult) {
                        staleDocs.add(item);
                    }
                }
                searchActivity.getItems().removeAll(staleDocs);
                // The emitted elements are appended as given, with no check that they are
                // DocResult instances.
                searchActivity.getItems().addAll(docs);
                break;
        }
    }
}
