/*
 * Coroutine body that opens the document at the shared counter's index with the given passwords,
 * handing a PasswordDialogContinuation to process the outcome. Its counter, cancel flag and
 * document list are refs and objects passed on to that continuation, which advances the counter
 * and decides what runs next. create copies every captured field into a new instance bound to a
 * new completion. combine builds such an instance and runs its body once. Each run handles exactly
 * one document, the one the counter points at when invokeSuspend executes.
 */
package app.merge;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.image.pdf.converter.MergePDF.FileSelectionActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.functions.Combiner;
import app.functions.Mapper;
import lambdas.SuspendLambda;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public final class FileDecryptionCoroutine extends SuspendLambda implements Combiner {

    public final FileSelectionActivity activity;
    public final ArrayList documents;
    public final IntRef counter;
    public final String password;
    public final String ownerPassword;
    public final EditText passwordField;
    public final TextView statusView;
    public final AlertDialog dialog;
    public final TextView progressView;
    public final BooleanRef isCancelled;
    public final Mapper callback;

    public FileDecryptionCoroutine(FileSelectionActivity fileSelectionActivity, ArrayList documents, IntRef intRef, String password, String ownerPassword, EditText editText, TextView statusView, AlertDialog progressDialog, TextView progressView, BooleanRef booleanRef, Mapper mapper, Continuation completion) {
        // Arity 2 matches combine's two arguments, the scope and the completion.
        super(2, completion);
        this.activity = fileSelectionActivity;
        this.documents = documents;
        this.counter = intRef;
        this.password = password;
        this.ownerPassword = ownerPassword;
        this.passwordField = editText;
        this.statusView = statusView;
        this.dialog = progressDialog;
        this.progressView = progressView;
        this.isCancelled = booleanRef;
        this.callback = mapper;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The IntRef and BooleanRef are passed on as the same objects, so a counter advanced
        // through one instance is seen by every copy.
        return new FileDecryptionCoroutine(this.activity, this.documents, this.counter, this.password, this.ownerPassword, this.passwordField, this.statusView, this.dialog, this.progressView, this.isCancelled, this.callback, completion);
    }

    @Override
    public final Object combine(Object scope, Object completion) {
        FileDecryptionCoroutine coroutine = (FileDecryptionCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so combine returns Unit whatever invokeSuspend produced.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ig_2.s0(result);
        int index = this.counter.element;
        // counter must index an entry of documents, or get throws IndexOutOfBoundsException.
        // Uri.getPath can return null, and that null is passed on to openPdf.
        String path = ((PdfFileItem) this.documents.get(index)).getUri().getPath();
        // The continuation gets the same refs, views and dialog, so its result handling updates
        // this batch's shared state.
        Dispatchers.openPdf(this.activity, path, this.password, this.ownerPassword, this.passwordField, null, null, new PasswordDialogContinuation(this.passwordField, this.statusView, this.progressView, this.dialog, this.activity, this.documents, this.callback, this.isCancelled, this.counter));
        return Unit.INSTANCE;
    }
}
