package app.ui.documents;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import g2.x_2;
import g2.y_2;

import ti.DocumentItem;

import pdf.scanner.docscanner.scannerapp.free.activities.documents.DocumentsViewHolder;

/**
 * Redraws one document row whenever a key changes selection; b() and d() do nothing.
 */
public final class ViewHolderObserver extends x_2 {
    public final DocumentsViewHolder holder;
    public final View view;
    public final y_2 tracker;
    public final DocumentItem data;

    public ViewHolderObserver(DocumentsViewHolder holder, View view, y_2 tracker, DocumentItem data) {
        this.holder = holder;
        this.view = view;
        this.tracker = tracker;
        this.data = data;
    }

    @Override
    public final void a(Object key, boolean selected) {
        ((Number) key).longValue();
        DocumentsViewHolder holder = this.holder;
        holder.itemView.invalidate();
        View view = this.view;
        ig_2.m(view, "this@apply");
        holder.checkForViewChange(view, this.tracker, this.data);
    }

    @Override
    public final void b() {
    }

    @Override
    public final void d() {
    }
}
