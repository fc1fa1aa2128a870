/*
 * Click handler for a document row whose action is chosen by its type field, which is fixed by the
 * constructor that built it. Type 0 turns the item's path into a Uri through ig_2.J and passes
 * that Uri's string, with the item, to pi_2.k. Type 1 shares the item's file. Both take their
 * Context from the stored row view at click time.
 */
package app.ui.documents;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

import app.util.DocUtils;
import app.util.p7_2;

import java.io.File;

import ti.DocumentItem;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final View view;
    public final DocumentItem data;

    /**
     * The argument order picks the action: (data, view) gives type 0, the open path.
     */
    public ClickDispatcher(DocumentItem data, View view) {
        this.type = 0;
        this.data = data;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        int type = this.type;
        View view = this.view;
        DocumentItem data = this.data;
        switch (type) {
            case 0: {
                ig_2.n(data, "$data");
                ig_2.n(view, "$this_apply");
                File file = new File(data.path);
                Uri.fromFile(file);
                Context context = view.getContext();
                ig_2.m(context, "context");
                String path = file.getPath();
                ig_2.m(path, "file.path");
                // The path is read back through File.getPath, so ig_2.J receives java.io.File's
                // normalized form of data.path.
                Uri uri = ig_2.J(context, path);
                Context context2 = view.getContext();
                ig_2.m(context2, "context");
                String uriString = uri.toString();
                ig_2.m(uriString, "uri1.toString()");
                pi_2.k(context2, uriString, null, data, 2);
                return;
            }
            default: {
                ig_2.n(view, "$this_documentViewHolderOnBind");
                ig_2.n(data, "$data");
                Context context = view.getContext();
                ig_2.m(context, "context");
                // Type 1 (the row's share button) shares the item's file.
                DocUtils.shareFile(context, data);
                return;
            }
        }
    }

    /**
     * The reversed argument order (view, data) gives type 1, the share action.
     */
    public ClickDispatcher(View view, DocumentItem data) {
        this.type = 1;
        this.view = view;
        this.data = data;
    }
}
