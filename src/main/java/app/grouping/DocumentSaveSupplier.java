/*
 * No-argument callback whose d() first handles the cache, when useCache is TRUE: it points the
 * DocResult at the saved file and pushes it to the view model as a DocDraft. It then passes the
 * photo URI to callback. If docResult, model or callback is null, its step is skipped, and d()
 * always returns Unit.
 */
package app.grouping;

import android.net.Uri;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.io.File;

import app.docs.DocDraft;
import app.docs.DocResult;

import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;
import kotlin.Unit;

public final class DocumentSaveSupplier
    extends ze.h_2
    implements ye.a_2
{
    public final Boolean useCache;
    public final DocResult docResult;
    public final File file;
    public final ye.l_2 callback;
    public final Uri uri;
    public final ItemsViewModel model;

    public DocumentSaveSupplier(Boolean useCache, DocResult docResult, File file, ye.l_2 callback, Uri uri, ItemsViewModel model) {
        super(0);
        this.useCache = useCache;
        this.docResult = docResult;
        this.file = file;
        this.callback = callback;
        this.uri = uri;
        this.model = model;
    }

    @Override
    public final Object d() {
        if (ig_2.c(useCache, Boolean.TRUE)) {
            DocResult result = docResult;
            if (result != null) {
                // The path is written as a file URI string before the DocDraft is built, so the
                // draft is made from the updated result.
                result.path = Uri.fromFile(file).toString();
            }

            if (result != null) {
                DocDraft draft = new DocDraft(result);
                ItemsViewModel viewModel = model;
                if (viewModel != null) {
                    viewModel.updateImage(draft);
                }
            }
        }

        ye.l_2 mapper = callback;
        if (mapper != null) {
            Uri photoUri = uri;
            ig_2.m(photoUri, "photoURI");
            // The URI is passed on even when useCache is not TRUE; only the cache update depends
            // on it.
            mapper.j(photoUri);
        }

        return Unit.INSTANCE;
    }
}
