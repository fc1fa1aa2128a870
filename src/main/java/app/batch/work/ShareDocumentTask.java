/*
 * Coroutine body that saves the batch-edit document and builds a FileProvider content URI for the
 * document's PDF in the app's files directory. It stores that URI in the shared ObjectRef, grants
 * URI permission, and hands a kind 2 ExportScanTask for the same file to a helper. create and
 * combine each build a fresh task with the same activity and holder, bound to the given
 * continuation. combine then runs that task's body at once.
 */
package app.batch.work;

import android.net.Uri;

import androidx.core.content.FileProvider;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.docs.DocDraft;
import app.docs.DocResult;
import app.functions.Combiner;
import app.logging.Logger2;
import app.navigation.AppBridge;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.suspend.SuspendBlock;

import java.io.File;
import java.util.Objects;

import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity;

public final class ShareDocumentTask extends SuspendBlock implements Combiner {

    public final BatchEditActivity activity;
    public final ObjectRef holder;


    public ShareDocumentTask(BatchEditActivity activity, ObjectRef holder, Continuation resumeHandle) {
        super(2, resumeHandle);
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumeHandle) {
        return new ShareDocumentTask(activity, holder, resumeHandle);
    }


    @Override
    public final Object combine(Object p1, Object p2) {
        // Each call builds a fresh task bound to the given handle and runs it at once, always
        // returning Unit.
        ShareDocumentTask task = (ShareDocumentTask) create((CoroutineScope) p1, (Continuation) p2);
        kotlin.Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        ig_2.s0(result);
        Logger2.log();
        BatchEditActivity batchActivity = activity;
        DocResult defaultDocResult = batchActivity.getDocResult();
        defaultDocResult.toString();
        Logger2.log();

        DocDraft doc = new DocDraft(defaultDocResult);
        batchActivity.getViewModel().saveDocument(doc);

        String fileDir = batchActivity.getFilesDir().getAbsolutePath();

        int GROUP_ID = GroupActivity.DEFAULT_STATE;

        String title = batchActivity.getDocResult().title;
        int docId = batchActivity.getDocResult().docId;
        // The file name is built from the title and docId read after the save, through
        // AppBridge.buildPdfFileName.
        String internalPDFFilename = AppBridge.buildPdfFileName(title, docId);

        File pdfFile = new File(new File(fileDir), internalPDFFilename);

        // The authority is the package name plus ".provider". FileProvider.getUriForFile throws
        // IllegalArgumentException when no matching provider is configured or the file lies
        // outside its paths.
        Uri uri = FileProvider.getUriForFile(batchActivity, batchActivity.getApplicationContext().getPackageName() + ".provider", pdfFile);
        // The holder is the ObjectRef that ActionDispatch passed in, so the URI becomes visible to
        // anything holding that reference.
        holder.element = uri;
        Objects.toString(uri);
        Logger2.log();
        // Mode 3 combines FLAG_GRANT_READ_URI_PERMISSION (1) and FLAG_GRANT_WRITE_URI_PERMISSION
        // (2), granted to this app's own package.
        batchActivity.grantUriPermission(batchActivity.getPackageName(), (Uri) holder.element, 3);
        Objects.toString(holder.element);
        Logger2.log();
        // The kind 2 task gets the same File the URI names, so the export chain writes to the path
        // that was shared.
        ah_2.g(batchActivity, new ExportScanTask(batchActivity, pdfFile, 2));

        return Unit.INSTANCE;
    }

}
