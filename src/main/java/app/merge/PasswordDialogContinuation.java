/*
 * Three-argument callback that receives a success flag, a path string and a result file after one
 * document of a password batch is handled. On success it replaces the entry at the counter's index
 * in the activity's searchResults and in the adapter's selected items with an item for the result
 * file. It then clears the password field and advances the counter. If documents remain, it posts
 * the next step, chosen by whether the next item can be opened. On failure it posts an action on
 * the progress view and leaves the counter where it is. Both paths then post DialogTaskRunnable
 * mode 0, which closes the batch once the counter reaches the document count.
 */
package app.merge;

import android.net.Uri;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.image.pdf.converter.MergePDF.FileSelectionActivity;

import app.ui.tasks.ActionRunnable;
import kotlin.Unit;
import app.dispatch.DispatchRunnable;
import app.functions.Mapper;
import app.functions.Reducer;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;
import tasks.TaskRunnable;
import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;

public final class PasswordDialogContinuation extends Lambda<Object> implements Reducer {

    public final FileSelectionActivity activity;
    public final IntRef counter;
    public final EditText passwordField;
    public final ArrayList documents;
    public final TextView statusView;
    public final AlertDialog passwordDialog;
    public final TextView progressView;
    public final BooleanRef isCancelled;
    public final Mapper callback;

    public PasswordDialogContinuation(EditText editText, TextView statusView, TextView progressView, AlertDialog progressDialog, FileSelectionActivity fileSelectionActivity, ArrayList documents, Mapper mapper, BooleanRef booleanRef, IntRef intRef) {
        // Arity 3 matches merge's three arguments.
        super(3);
        this.activity = fileSelectionActivity;
        this.counter = intRef;
        this.passwordField = editText;
        this.documents = documents;
        this.statusView = statusView;
        this.passwordDialog = progressDialog;
        this.progressView = progressView;
        this.isCancelled = booleanRef;
        this.callback = mapper;
    }

    @Override
    public final Object merge(Object result, Object pathArg, Object fileArg) {
        boolean success = (Boolean) result;
        String pathText = (String) pathArg;
        File file = (File) fileArg;
        // Logged at error level on every call, whether or not the step succeeded.
        Log.e("ContentValues", "askPasswordDialog: Else Working-->" + success + "-->Path->" + pathText);
        FileSelectionActivity fileSelectionActivity = this.activity;
        if (success) {
            ArrayList dataset = fileSelectionActivity.searchResults;
            // The index is read before the increment below, so the replacement keeps the
            // document's position.
            int index = this.counter.element;
            Uri uri = null;
            Uri fileUri = null;
            // fileUri stays null when the file or its path is null, and the new item is then built
            // with a null Uri.
            if (file != null) {
                String path = file.getPath();
                if (path != null) {
                    fileUri = ig_2.P(path);
                }
            }

            // This indexes searchResults with a counter that runs over documents, so searchResults
            // needs an entry at every index the counter reaches.
            dataset.set(index, new PdfFileItem(fileSelectionActivity, fileUri));

            FileListAdapter2 fileListAdapter2 = fileSelectionActivity.selectionAdapter;
            if (fileListAdapter2 != null) {
                ArrayList selectedItems = fileListAdapter2.selectedItems;
                if (selectedItems != null) {
                    int selectedIndex = this.counter.element;
                    if (file != null) {
                        String selectedPath = file.getPath();
                        if (selectedPath != null) {
                            uri = ig_2.P(selectedPath);
                        }
                    }

                    // The same index is used in the adapter's selected items, so that list must be
                    // at least as long as the counter goes.
                    selectedItems.set(selectedIndex, new PdfFileItem(fileSelectionActivity, uri));
                }
            }

            // Cleared so the next document's password is not typed over the previous one.
            this.passwordField.setText("");
            // Pre-increment. With 3 documents, a counter of 1 becomes 2 and the next item is
            // handled. A counter of 2 becomes 3, nothing is posted here, and mode 0 below finishes
            // the batch.
            if (++this.counter.element < this.documents.size()) {
                Object nextItem = fileSelectionActivity.searchResults.get(this.counter.element);
                ig_2.m(nextItem, "dataset[counter]");
                // The next step depends on this check. If the item can be opened, a TaskRunnable
                // with the status view is posted; otherwise a DispatchRunnable with the dialog is
                // posted.
                if (((PdfFileItem) nextItem).canOpen(((PdfFileItem) fileSelectionActivity.searchResults.get(this.counter.element)).getUri(), null)) {
                    fileSelectionActivity.runOnUiThread(new TaskRunnable(this.statusView, fileSelectionActivity, this.documents, this.counter, 8));
                } else {
                    fileSelectionActivity.runOnUiThread(new DispatchRunnable(this.passwordDialog, 5));
                }
            }
        } else {
            fileSelectionActivity.runOnUiThread(new ActionRunnable(this.progressView, 3, fileSelectionActivity));
        }
        // Posted from the same thread as the branch's own posts, so it runs after them and sees
        // the counter already advanced.
        fileSelectionActivity.runOnUiThread(new DialogTaskRunnable(this.isCancelled, this.counter, this.documents, this.passwordDialog, this.callback, 0));
        return Unit.INSTANCE;
    }
}
