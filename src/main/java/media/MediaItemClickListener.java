/*
 * Keeps the fragment, image data and position it was built with and, on a click, passes them with
 * the clicked view to StatusViewHolder2.dispatchPageClick, which decides what the click does.
 */
package media;

import android.view.View;

import app.imagelist.ImageViewerFragment;
import app.imagelist.ImportMeta;

import pdf.scanner.docscanner.scannerapp.free.activities.imports.StatusViewHolder2;

/**
 * Kind 2: a thumbnail under the image viewer was tapped, and the viewer turns to that image.
 */
public final class MediaItemClickListener implements View.OnClickListener {
    public final ImageViewerFragment fragment;
    public final ImportMeta data;
    public final int position;
    public final int kind;

    public MediaItemClickListener(ImageViewerFragment fragment, ImportMeta data, int position, int kind) {
        this.fragment = fragment;
        this.data = data;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        StatusViewHolder2.dispatchPageClick(fragment, data, position, view);
    }
}
