/*
 * Routes a row click, chosen by kind, to one of four handlers and passes along the position fixed
 * at construction. Kind 0 goes to a static BatchEditViewHolder handler, and kinds 1 and 2 forward
 * the position to an optional Mapper on the import or signature adapter. Any other kind goes to a
 * static StatusViewHolder2 handler with an ImportActivity owner. An owner of the wrong type throws
 * ClassCastException at the cast.
 */
package app.batch.work;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.functions.Mapper;
import app.imagelist.ImportItemAdapter;
import app.imagelist.SignatureItemAdapter;

import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditViewHolder;
import pdf.scanner.docscanner.scannerapp.free.activities.imports.ImportActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.imports.StatusViewHolder2;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    /**
     * The position is captured when the listener is created, not read at click time.
     */
    public final int position;

    public ClickDispatcher(int position, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;

    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BatchEditViewHolder.dispatchPageClick((BatchEditViewHolder) owner, position, view);
                return;

            case 1:
                ImportItemAdapter adapter = (ImportItemAdapter) owner;
                ig_2.n(adapter, "this$0");
                Mapper listener = adapter.onItemClick;
                // A null listener turns the click into a no-op.
                if (listener != null) {
                    listener.apply(position);
                }
                return;

            case 2:
                SignatureItemAdapter adapter2 = (SignatureItemAdapter) owner;

                ig_2.n(adapter2, "this$0");
                Mapper signatureListener = adapter2.getSignatureListener();
                if (signatureListener != null) {
                    signatureListener.apply(position);
                }
                return;

            default:
                StatusViewHolder2.onItemClick((ImportActivity) owner, position, view);
                return;
        }
    }
}
