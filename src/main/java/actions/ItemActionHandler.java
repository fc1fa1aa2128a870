package actions;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.ui.documents.DocumentCallbacks;

import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchActivity;

/**
 * The search rows' document callbacks (kind 3): a save-to-device keeps the PDF's uri for the
 * result callback and opens the system's create-document screen; an update runs the current query
 * again so renamed or deleted documents show as they are now.
 */
public final class ItemActionHandler implements DocumentCallbacks {
    public final SearchActivity activity;
    public final int kind;

    public ItemActionHandler(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void generateImageFromPdf(Context context, Uri uri, Function3<Object, Object, Object, Unit> callback) {
    }

    @Override
    public final void onClick(Integer num) {
    }

    @Override
    public final void saveToLocal(String name, String uriText) {
        SearchActivity searchActivity = this.activity;
        searchActivity.outputUri = Uri.parse(uriText);
        HelperKt.saveFileToLocal(searchActivity, searchActivity.resultLauncher, searchActivity.outputUri.getPath());
    }

    @Override
    public final void update() {
        SearchActivity searchActivity = this.activity;
        searchActivity.search(searchActivity.query);
    }
}
