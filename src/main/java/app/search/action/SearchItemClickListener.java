/*
 * A single listener class serves several search-result actions: the action code fixed at
 * construction picks which static SearchViewHolder method receives the holder, the item and the
 * clicked view.
 */
package app.search.action;

import android.view.View;

import app.docs.DocResult;

import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchViewHolder;

public final class SearchItemClickListener implements View.OnClickListener {
    public final int action;
    public final SearchViewHolder holder;
    public final DocResult item;

    public SearchItemClickListener(SearchViewHolder holder, DocResult item, int action) {
        this.action = action;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 calls refreshItem and 1 calls moveItem; every other value, not only 2, goes to
        // showOptionsDialog.
        switch (action) {
            case 0: {
                SearchViewHolder.refreshItem(holder, item, view);
                break;
            }
            case 1: {
                SearchViewHolder.moveItem(holder, item, view);
                break;
            }
            default: {
                SearchViewHolder.showOptionsDialog(holder, item, view);
                break;
            }
        }
    }
}
