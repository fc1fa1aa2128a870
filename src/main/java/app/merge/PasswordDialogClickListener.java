/*
 * Submit handler for a password prompt shown while FileSelectionActivity works through a list of
 * PdfFileItem objects. An empty entry only refocuses the field and flags it through Dispatchers.
 * Otherwise ViewUpdateRunnable is run for the invalid-password view on the UI thread. The name of
 * the item at the shared counter index is then taken from its path, and a FileDecryptionCoroutine
 * is launched on the I/O dispatcher in the activity's lifecycle scope with the entered text and
 * the dialog views. The counter, cancel flag and callback are Ref holders or shared objects, so
 * changes made through them are seen by the dialog code too.
 */
package app.merge;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.image.pdf.converter.MergePDF.FileSelectionActivity;

import kotlinx.coroutines.CoroutineScope;
import app.coroutine.DispatcherHolder;
import app.functions.Mapper;
import app.util.DocUtils;
import bytebuffer.LifecycleScopeProvider;
import androidx.appcompat.app.AlertDialog;
import kotlinx.coroutines.CoroutineDispatcher;
import text.StringsKt;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;

import java.util.ArrayList;

public final class PasswordDialogClickListener implements View.OnClickListener {

    public final EditText editText;
    public final FileSelectionActivity activity;
    public final ArrayList pdfDocumentArrayList;
    public final IntRef counter;
    public final TextView invalidPassTV;
    public final TextView inputPassTV;
    public final AlertDialog passwordDialog;
    public final BooleanRef isCancelled;
    public final Mapper callback;

    /**
     * Views map to fields by position: textView becomes invalidPassTV and textView2 becomes
     * inputPassTV. The parameter order differs from the field order, so callers must follow the
     * parameter list.
     */
    public PasswordDialogClickListener(EditText editText, TextView textView, TextView textView2, AlertDialog progressDialog, FileSelectionActivity activity, ArrayList pdfDocumentArrayList, Mapper callback, BooleanRef isCancelled, IntRef counter) {
        this.editText = editText;
        this.activity = activity;
        this.pdfDocumentArrayList = pdfDocumentArrayList;
        this.counter = counter;
        this.invalidPassTV = textView;
        this.inputPassTV = textView2;
        this.passwordDialog = progressDialog;
        this.isCancelled = isCancelled;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        int i = FileSelectionActivity.INITIAL_INDEX;
        ig_2.n(this.activity, "this$0");
        ArrayList pdfDocumentArrayList = this.pdfDocumentArrayList;
        ig_2.n(pdfDocumentArrayList, "$pdfDocumentArrayList");
        IntRef counter = this.counter;
        ig_2.n(counter, "$counter");
        AlertDialog passwordDialog = this.passwordDialog;
        ig_2.n(passwordDialog, "$passwordDialog");
        BooleanRef isCancelled = this.isCancelled;
        ig_2.n(isCancelled, "$isCancelled");
        Mapper callback = this.callback;
        ig_2.n(callback, "$callback");
        String editTextContent = String.valueOf(this.editText != null ? this.editText.getText() : null);
        if (editTextContent.length() == 0) {
            Dispatchers.requestFocus(this.activity, this.editText);
            Dispatchers.showEmptyError(this.editText);
        } else {
            // The UI update for the invalid-password view is queued on the UI thread before
            // decryption is launched.
            this.activity.runOnUiThread(new ViewUpdateRunnable(this.invalidPassTV, 0));
            Log.e("ContentValues", "askPasswordDialog: Else Working-->" + ((PdfFileItem) pdfDocumentArrayList.get(counter.element)).getFile().getPath());
            // counter.element must be a valid index into the list, or get throws
            // IndexOutOfBoundsException before any coroutine starts.
            String path = ((PdfFileItem) pdfDocumentArrayList.get(counter.element)).getFile().getPath();
            ig_2.m(path, "pdfDocumentArrayList[counter].getFile().path");
            CoroutineDispatcher coroutineDispatcherTemp = Dispatchers.dispatcher;
            // File name is the part after the last slash.
            String fileName = path.substring(StringsKt.lastIndexOf2(path, "/", 6) + 1);
            // For example, /sdcard/Download/report.pdf gives report.pdf.
            ig_2.m(fileName, "this as java.lang.String).substring(startIndex)");
            CoroutineScope scope = LifecycleScopeProvider.scopeOf(this.activity);
            // The password text, the list and all dialog views go to FileDecryptionCoroutine, so
            // any further handling of this entry happens there; this method returns right after
            // the launch.
            DocUtils.launchCoroutine(scope, DispatcherHolder.ioDispatcher, new FileDecryptionCoroutine(this.activity, pdfDocumentArrayList, counter, fileName, editTextContent, this.editText, this.inputPassTV, passwordDialog, this.invalidPassTV, isCancelled, callback, null));
        }
    }

}
