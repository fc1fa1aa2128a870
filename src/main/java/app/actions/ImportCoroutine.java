/*
 * Packs three import steps into one no-argument callback whose kind is set by the constructor
 * used. Kind 2 runs once per shared flag: it prepares a PdfFileItem for the chosen Uri, shows a
 * progress dialog whose callback is a kind-1 instance, empties the cache directory and starts
 * SaveBitmapCoroutine, which reports to an ImportFlow. Kind 1, once the activity is resumed, opens
 * the group screen for any draft placed in the holder it shares with that ImportFlow. Kind 0 opens
 * a PDF file and routes the outcome through ImportResultHandler.
 */
package app.actions;

import android.net.Uri;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.bitmap.SaveBitmapCoroutine;
import androidx.appcompat.app.AlertDialog;
import app.coroutine.DispatcherHolder;
import app.coroutine.IoDispatcher;
import app.docs.DocDraft;
import app.docs.DocResult;
import app.files.FileUtils;
import app.functions.Mapper;
import app.functions.ValueSupplier;
import app.lang.ResultCompat;
import kotlin.Unit;
import app.merge.Dispatchers;
import app.merge.PdfFileItem;
import app.navigation.AppBridge;
import app.base.ui.PasswordBaseActivity;
import app.pdfimport.PageRegistry;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.util.DocUtils;
import app.util.ScannerHelpers;
import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity;
import ui.Logger2;
import java.io.File;

public final class ImportCoroutine extends Lambda<Object> implements ValueSupplier {
    public final PasswordBaseActivity activity;
    public final ObjectRef state;
    /**
     * arg1, arg2 and arg3 hold different types per kind, as the three constructors assign them;
     * reading one under the wrong kind fails at the cast.
     */
    public final Object arg2;
    public final Object arg1;
    public final Object arg3;
    public final int kind;

    /**
     * Kind 0: arg1 is a string forwarded to openPdf, arg2 the File to open, arg3 the Mapper that
     * receives the imported file.
     */
    public ImportCoroutine(String str, PasswordBaseActivity passwordBaseActivity, File file, ObjectRef selectionState, Mapper mapper) {
        super(0);
        this.kind = 0;
        this.arg1 = str;
        this.activity = passwordBaseActivity;
        this.arg2 = file;
        this.state = selectionState;
        this.arg3 = mapper;
    }

    public final void run() {
        int i = this.kind;
        ObjectRef selectionState = this.state;
        PasswordBaseActivity passwordBaseActivity = this.activity;
        Object obj = this.arg3;
        Object obj2 = this.arg2;
        Object obj3 = this.arg1;
        switch (i) {
            case 0: {
                // open the picked file, then hand the outcome to the import callback
                String str = (String) obj3;
                Logger2.log();
                PasswordBaseActivity target = this.activity;
                File file = (File) obj2;
                String path = file.getPath();
                String name = file.getName();
                Mapper mapper = (Mapper) obj;
                ImportResultHandler importResultHandler = new ImportResultHandler(passwordBaseActivity, selectionState, mapper);
                // The string goes in as openPdf's fourth argument; the handler gets the activity,
                // the shared reference and the mapper so results come back on the UI thread.
                Dispatchers.openPdf(target, path, name, str, null, null, null, importResultHandler);
                break;
            }
            case 1:
                if (passwordBaseActivity.get_isResumed()) {
                    PageRegistry.pages.size();
                    Logger2.log();
                    ValueSupplier fun = (ValueSupplier) obj3;
                    // The supplier may be null; its returned value is ignored.
                    if (fun != null) {
                        fun.getValue();
                    }
                    String.valueOf(selectionState.element);
                    Logger2.log();
                    ((AppDelegate) obj2).pendingAd = null;
                    ObjectRef draftHolder = (ObjectRef) obj;
                    Object obj4 = draftHolder.element;
                    // The holder stays empty if the import chain never stored a draft; then no
                    // screen opens but the pending flag is still cleared.
                    if (((DocDraft) obj4) != null) {
                        int i1 = GroupActivity.DEFAULT_STATE;
                        ig_2.k(obj4);
                        int docId = ((DocDraft) obj4).docId;
                        Object obj5 = draftHolder.element;
                        ig_2.k(obj5);
                        String title = ((DocDraft) obj5).title;
                        Object obj6 = draftHolder.element;
                        ig_2.k(obj6);
                        long timestamp = ((DocDraft) obj6).timestamp;
                        Object obj7 = draftHolder.element;
                        ig_2.k(obj7);
                        String path = ((DocDraft) obj7).path;
                        AppBridge.launchGroup(passwordBaseActivity, new DocResult(docId, title, timestamp, path, null, 240));
                    }
                    passwordBaseActivity.setFinishingActivity(false);
                    break;
                } else {
                    // not resumed yet: remember that finishing is still pending
                    passwordBaseActivity.setFinishingActivity(true);
                    break;
                }
            default: {
                // A fresh holder per run, shared by the dialog's kind-1 callback and by
                // ImportFlow, so both see the same draft.
                ObjectRef draftHolder = new ObjectRef();
                BooleanRef flag = (BooleanRef) obj3;
                // runs only once
                if (!flag.element) {
                    // Set before any work, so a later call with the same flag returns at once even
                    // if this one throws.
                    flag.element = true;
                    String path = ((Uri) selectionState.element).getPath();
                    File filePtr = new File(path);
                    Uri arg6 = (Uri) selectionState.element;
                    PdfFileItem loader = new PdfFileItem(passwordBaseActivity, arg6);
                    ObjectRef resultHolder = new ObjectRef();
                    filePtr.exists();
                    loader.getFile().exists();
                    loader.save(loader.getFile(), null);
                    Logger2.log();
                    PasswordBaseActivity context = this.activity;
                    ObjectRef uriHolder = this.state;
                    ValueSupplier importFun = (ValueSupplier) obj2;
                    AppDelegate appDelegate = (AppDelegate) obj;
                    Object result;
                    try {
                        Logger2.log();
                        // The dialog's callback is a kind-1 instance built from this run's
                        // supplier, uri reference, AppDelegate and draft holder.
                        AlertDialog hVar = ScannerHelpers.showProgressDialogWithCallback(context, new ImportCoroutine(context, importFun, uriHolder, appDelegate, draftHolder));
                        Uri uri = (Uri) uriHolder.element;
                        ImportFlow importFlow = new ImportFlow(loader, context, uriHolder, draftHolder, hVar, resultHolder, importFun, appDelegate);
                        ig_2.n(uri, "uri");
                        File cacheDir = context.getCacheDir();
                        ig_2.m(cacheDir, "context.cacheDir");
                        // The whole cache directory is emptied before SaveBitmapCoroutine starts,
                        // so anything else cached there is lost too.
                        FileUtils.clearDirectory(cacheDir);
                        // ImportFlow.merge casts its three arguments to Boolean, File and Long, so
                        // the coroutine must report those types.
                        DocUtils.launchCoroutine(IoDispatcher.INSTANCE, DispatcherHolder.MAIN, new SaveBitmapCoroutine(context, uri, importFlow, null));
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        result = ig_2.v(th);
                    }
                    // A failure inside the try is only logged; nothing is rethrown and no error is
                    // shown to the user.
                    Throwable error = ResultCompat.exceptionOrNull(result);
                    if (error != null) {
                        error.getMessage();
                        Logger2.log();
                    }
                }
                break;
            }
        }
    }

    public Object getValue() {
        Unit unit = Unit.INSTANCE;
        run();
        return unit;
    }

    /**
     * Kind 1: arg1 is a supplier that may be null, arg2 the AppDelegate, arg3 the ObjectRef
     * holding a DocDraft.
     */
    public ImportCoroutine(PasswordBaseActivity passwordBaseActivity, ValueSupplier valueSupplier, ObjectRef selectionState, AppDelegate appDelegate, ObjectRef selectionState2) {
        super(0);
        this.kind = 1;
        this.activity = passwordBaseActivity;
        this.arg1 = valueSupplier;
        this.state = selectionState;
        this.arg2 = appDelegate;
        this.arg3 = selectionState2;
    }

    /**
     * Kind 2: arg1 is the run-once flag, state holds the source Uri, arg2 the import supplier,
     * arg3 the AppDelegate.
     */
    public ImportCoroutine(BooleanRef booleanRef, ObjectRef selectionState, PasswordBaseActivity passwordBaseActivity, ValueSupplier valueSupplier, AppDelegate appDelegate) {
        super(0);
        this.kind = 2;
        this.arg1 = booleanRef;
        this.state = selectionState;
        this.activity = passwordBaseActivity;
        this.arg2 = valueSupplier;
        this.arg3 = appDelegate;
    }
}
