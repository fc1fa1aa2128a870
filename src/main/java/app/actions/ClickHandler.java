/*
 * Routes a view click to one of two static handlers picked by the kind fixed at construction,
 * passing the stored view, the stored holder object and the view that was clicked.
 */
package app.actions;

import android.view.View;

import pdf.scanner.docscanner.scannerapp.free.activities.history.HistoryViewHolder;
import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchViewHolder;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final View view;
    public final Object holder;

    public ClickHandler(int i, View view, Object obj) {
        this.kind = i;
        this.view = view;
        this.holder = obj;
    }

    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.holder;
        View view2 = this.view;
        // Only kind 0 reaches the history folder handler; every other value falls through to the
        // search item handler.
        switch (i) {
            case 0:
                HistoryViewHolder.onFolderClick(view2, obj, view);
                break;
            default:
                SearchViewHolder.openItem(view2, obj, view);
                break;
        }
    }
}
