/*
 * Receives the result of the bitmap-saving coroutine and decides how the import continues. It
 * always builds a UriCallback first; when a cache file was produced and the loader saves into it,
 * a PdfImportTask carrying that callback runs on the UI thread, and otherwise the callback is
 * applied at once with null.
 */
package app.actions;

import app.batch.work.ActionDispatch;
import androidx.appcompat.app.AlertDialog;
import app.functions.Reducer;
import app.functions.ValueSupplier;
import app.grouping.PdfImportTask;
import kotlin.Unit;
import app.merge.PdfFileItem;
import app.base.ui.PasswordBaseActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import ui.Logger2;

import java.io.File;

import pdf.scanner.docscanner.scannerapp.free.AppDelegate;

public final class ImportFlow extends Lambda<Object> implements Reducer {
    public final PdfFileItem loader;
    public final PasswordBaseActivity activity;
    public final ObjectRef uriHolder;
    public final ObjectRef stateHolder;
    public final AlertDialog handle;
    public final ObjectRef resultHolder;
    public final ValueSupplier importFun;
    public final AppDelegate appDelegate;

    public ImportFlow(PdfFileItem pdfFileItem, PasswordBaseActivity passwordBaseActivity, ObjectRef selectionState, ObjectRef selectionState2, AlertDialog hVar, ObjectRef selectionState3, ValueSupplier valueSupplier, AppDelegate appDelegate) {
        // Arity 3 matches merge's three arguments.
        super(3);
        this.loader = pdfFileItem;
        this.activity = passwordBaseActivity;
        this.uriHolder = selectionState;
        this.stateHolder = selectionState2;
        this.handle = hVar;
        this.resultHolder = selectionState3;
        this.importFun = valueSupplier;
        this.appDelegate = appDelegate;
    }

    public final Object merge(Object p1, Object p2, Object p3) {
        // p1 must be a non-null Boolean, since it is unboxed; p2 may be null and p3 is passed to
        // UriCallback unchecked.
        boolean askPassword = (Boolean) p1;
        File cacheFile = (File) p2;
        Long pdfId = (Long) p3;
        UriCallback e = new UriCallback(pdfId, askPassword, this.uriHolder, cacheFile, this.activity, this.stateHolder);
        if (cacheFile != null) {
            // The save gets an ActionDispatch built from the activity, code 2 and the progress
            // dialog.
            ActionDispatch actionDispatch = new ActionDispatch(this.activity, 2, this.handle);
            PdfFileItem pdfFileItem = this.loader;
            if (pdfFileItem.save(cacheFile, actionDispatch)) {
                Logger2.log();
                PdfImportTask pdfImportTask = new PdfImportTask(this.resultHolder, this.activity, this.importFun, this.uriHolder, this.appDelegate, this.handle, cacheFile, e);
                PasswordBaseActivity hVar = this.activity;
                hVar.runOnUiThread(pdfImportTask);
            } else {
                Logger2.log();
                // With null, UriCallback falls back to the file it was given, here the same
                // cacheFile.
                e.apply(null);
            }
        } else {
            Logger2.log();
            e.apply(null);
        }
        return Unit.INSTANCE;
    }
}
