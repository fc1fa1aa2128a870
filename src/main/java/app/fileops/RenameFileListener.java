/*
 * Handles the confirm click of a rename bottom sheet using the name typed into renameEditText. An
 * empty entry clears the field and shows a hint. A non-empty entry is checked against a sibling
 * path built from directoryPath. When no clash is found, the sheet is dismissed and callback
 * receives the typed text. This class never touches the file itself; only the name goes to the
 * callback.
 */
package app.fileops;

import androidx.core.content.ContextCompat;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import pdf.scanner.docscanner.scannerapp.free.R;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;


public final class RenameFileListener implements View.OnClickListener {
    public final EditText renameEditText;
    public final String directoryPath;
    public final BottomSheetDialog bottomSheetDialog;
    public final Function1 callback;
    public final AppCompatActivity activity;
    public final Context context;
    public final String fileExtension;

    public RenameFileListener(EditText renameEditText, String directoryPath, AppCompatActivity activity, BottomSheetDialog bottomSheetDialog, Function1 callback, Context context, String fileExtension) {
        this.renameEditText = renameEditText;
        this.directoryPath = directoryPath;
        this.activity = activity;
        this.bottomSheetDialog = bottomSheetDialog;
        this.callback = callback;
        this.context = context;
        this.fileExtension = fileExtension;
    }

    @Override
    public final void onClick(View it) {
        String newName = this.renameEditText.getText().toString();
        boolean hasName = false;
        // Only an empty string counts as missing, so a name made only of spaces passes.
        if (newName.length() > 0) {
            hasName = true;
        }

        if (hasName) {
            boolean fileExists = false;
            // With a null directoryPath or fileExtension, isFileExist stays null and no existence
            // check runs before the sheet closes.
            if (this.directoryPath != null) {
                Boolean isFileExist = null;
                if (this.fileExtension != null) {
                    // The candidate keeps directoryPath's parent and replaces every case-sensitive
                    // occurrence of fileExtension in its name with newName. For example,
                    // /docs/scan.pdf with fileExtension scan and newName bill checks
                    // /docs/bill.pdf.
                    String newPath = new File(new File(this.directoryPath).getParent(), StringsKt.replace(new File(this.directoryPath).getName(), this.fileExtension, newName, false)).getPath();
                    isFileExist = new File(newPath).exists();
                }
                // The existence result and Boolean.TRUE go to ig_2.c, and its result decides
                // whether the name counts as taken.
                fileExists = ig_2.c(isFileExist, Boolean.TRUE);
            }

            if (fileExists) {
                // On a clash the sheet stays open and the typed text is kept.
                ig_2.a(this.renameEditText);
            } else {
                ig_2.R(this.activity);
                this.bottomSheetDialog.dismiss();
                if (this.callback != null) {
                    // The text is read again after dismiss, and only the name, not the built path,
                    // is passed on.
                    this.callback.invoke(this.renameEditText.getText().toString());
                }
            }
        } else {
            // The listener's Context must be a AppCompatActivity, or this cast throws.
            AppCompatActivity activity = (AppCompatActivity) this.context;
            this.renameEditText.setText("");
            this.renameEditText.setHint(R.string.please_enter_file_name);
            this.renameEditText.setHintTextColor(ContextCompat.getColor(activity, R.color.hint_color));
            ig_2.a(this.renameEditText);
        }
    }
}
