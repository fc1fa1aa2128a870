/*
 * Handles clicks for two unrelated rows, picked by kind, and its four Object fields hold different
 * types in each case. Kind 0 serves PageSizeAdapter: it logs the tapped size's name, stores that
 * name in the shared ObjectRef and invalidates the adapter so every row redraws with the new
 * check. Any other kind passes the fields and the clicked view to StatusViewHolder2.onDeleteClick.
 */
package app.pdfimport;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.imagelist.ImageViewerFragment;
import app.imagelist.ImportMeta;
import app.imagelist.ImportSource;
import app.settings.PaperSize;
import pdf.scanner.docscanner.scannerapp.free.activities.imports.StatusViewHolder2;
import ui.Logger2;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class PageSizeClickListener implements View.OnClickListener {
    public final int kind;
    public final int index;
    public final Object pagesList;
    public final Object selectedPage;
    public final Object data;
    public final Object owner;

    /**
     * The field names fit kind 0. For other kinds the same slots carry an ImageViewerFragment, an
     * ImportSource, an ImportMeta and a View.
     */
    public PageSizeClickListener(Object obj, int i, Object obj2, Object obj3, Object obj4, int i2) {
        this.kind = i2;
        this.pagesList = obj;
        this.index = i;
        this.selectedPage = obj2;
        this.data = obj3;
        this.owner = obj4;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PaperSize[] pagesList = (PaperSize[]) this.pagesList;
                ObjectRef selectedPage = (ObjectRef) this.selectedPage;
                PaperSize data = (PaperSize) this.data;
                PageSizeAdapter adapter = (PageSizeAdapter) this.owner;
                ig_2.n(pagesList, "$pagesList");
                ig_2.n(selectedPage, "$selectedPage");
                ig_2.n(data, "$data");
                ig_2.n(adapter, "this$0");
                Logger2.log(pagesList[this.index].name());
                selectedPage.element = data.name();
                adapter.notifyDataSetInvalidated();
                return;
            default:
                StatusViewHolder2.onDeleteClick((ImageViewerFragment) this.pagesList, this.index, (ImportSource) this.selectedPage, (ImportMeta) this.data, (View) this.owner, view);
                return;
        }
    }
}
