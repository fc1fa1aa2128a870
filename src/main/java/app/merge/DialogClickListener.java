package app.merge;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.image.pdf.converter.MergePDF.MergeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.docs.DocResult;
import app.imagelist.ImportMeta;
import pdf.scanner.docscanner.scannerapp.free.activities.history.HistoryViewHolder;
import pdf.scanner.docscanner.scannerapp.free.activities.imports.StatusViewHolder;

/**
 * Click listener with three held values; the type picks what they are. 0: merge screen, file-name
 * field and save dialog (MergeActivityClickListener). 4: page-size callback,
 * selection holder and sheet (PdfDisplaySettingsActivity). 5: activity, password dialog and the
 * optional cancel action (PasswordBaseActivity). 7: history row holder, its document and row view.
 * 10: import status holder, its row view and item.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int type;

    public DialogClickListener(Object first, Object second, Object third, int type) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Merge screen's save dialog: the picked files go into one PDF under the typed
                // name, protected when the password box was checked and a password typed.
                MergeActivity activity = (MergeActivity) this.first;
                EditText nameField = (EditText) this.second;
                String fileName = nameField.getText().toString().trim();
                if (fileName.length() == 0) {
                    Dispatchers.requestFocus(activity, nameField);
                    Dispatchers.showEmptyError(nameField);
                    return;
                }
                CreatePdfTask task = new CreatePdfTask(activity, fileName + ".pdf");
                String password = activity.nameInput.getText().toString();
                if (activity.nameInput.getVisibility() == View.VISIBLE && password.length() != 0) {
                    task.password = password;
                }
                task.files = activity.getSelectedFiles();
                task.execute();
                ((Dialog) this.third).dismiss();
                return;
            }
            case 4: {
                // Confirm: the row picked in the list goes to the callback, then the sheet closes.
                Function1<Object, Object> callback = (Function1<Object, Object>) this.first;
                ObjectRef<Object> selection = (ObjectRef<Object>) this.second;
                callback.invoke(selection.element);
                ((Dialog) this.third).dismiss();
                return;
            }
            case 5: {
                // Cancel: the dialog is dismissed (not cancelled, so its cancel listener stays out)
                // and the caller's cancel action runs if one was given.
                ((Dialog) this.second).dismiss();
                Function0<Object> onCancelled = (Function0<Object>) this.third;
                if (onCancelled != null) {
                    onCancelled.invoke();
                }
                return;
            }
            case 7:
                HistoryViewHolder.Companion.showItemMenu((HistoryViewHolder) this.first, (DocResult) this.second, (View) this.third, view);
                return;
            case 10:
                StatusViewHolder.handleFullViewClick((StatusViewHolder) this.first, (View) this.second, (ImportMeta) this.third, view);
                return;
            default:
                throw new IllegalStateException("No DialogClickListener action for type " + this.type);
        }
    }
}
