/*
 * Row observer that, on any key's state change, forces its DocumentsViewHolder's itemView to
 * redraw and passes the stored row view, tracker and DocumentItem to checkForViewChange.
 */
package app.ui.documents;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import androidx.recyclerview.selection.SelectionTracker;

import ti.DocumentItem;

import pdf.scanner.docscanner.scannerapp.free.activities.documents.DocumentsViewHolder;

/**
 * Redraws one document row whenever a key changes selection; onSelectionChanged() and onSelectionRefresh() do nothing.
 */
public final class ViewHolderObserver extends SelectionTracker.SelectionObserver {
    public final DocumentsViewHolder holder;
    public final View view;
    public final SelectionTracker tracker;
    public final DocumentItem data;

    public ViewHolderObserver(DocumentsViewHolder holder, View view, SelectionTracker tracker, DocumentItem data) {
        this.holder = holder;
        this.view = view;
        this.tracker = tracker;
        this.data = data;
    }

    @Override
    public final void onItemStateChanged(Object key, boolean selected) {
        ((Number) key).longValue();
        // The key is never compared with this row's item, so each instance reacts to every key
        // change, not only its own row's.
        DocumentsViewHolder holder = this.holder;
        holder.itemView.invalidate();
        View view = this.view;
        ig_2.m(view, "this@apply");
        holder.checkForViewChange(view, this.tracker, this.data);
    }

    @Override
    public final void onSelectionChanged() {
    }

    @Override
    public final void onSelectionRefresh() {
    }
}
