/*
 * Click handler for a rename field's clear button. A click while the field has text empties it,
 * and a click on an empty field passes the activity to ig_2.R instead. Both mode branches run the
 * same steps, so a second click after clearing always reaches the ig_2.R path.
 */
package app.pdfimport;

import android.view.View;
import android.widget.EditText;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.text.Regex;
import pdf.scanner.docscanner.scannerapp.free.HelperKt;

public final class ClearOrCancelClickListener implements View.OnClickListener {
    /**
     * Only selects the switch branch; 0 and every other value behave identically in onClick.
     */
    public final int mode;
    public final EditText renameEdit;
    public final AppCompatActivity activity;

    public ClearOrCancelClickListener(EditText clearEditText, AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.renameEdit = clearEditText;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean hasText;
        switch (mode) {
            case 0: {
                Regex namePattern = HelperKt.namePattern;
                ig_2.n(renameEdit, "$renameEditText");
                ig_2.n(activity, "$activity");
                // Only the raw length is tested, so a field holding just spaces counts as having
                // text and is emptied rather than handing the activity to ig_2.R.
                if (renameEdit.getText().toString().length() > 0) {
                    hasText = true;
                } else {
                    hasText = false;
                }
                // Clear typed text first; with nothing typed, the other action runs
                if (hasText) {
                    renameEdit.setText("");
                    return;
                } else {
                    ig_2.R(activity);
                    return;
                }
            }
            default: {
                ig_2.n(renameEdit, "$renameEditText");
                ig_2.n(activity, "$activity");
                if (renameEdit.getText().toString().length() > 0) {
                    hasText = true;
                } else {
                    hasText = false;
                }
                if (hasText) {
                    renameEdit.setText("");
                    return;
                } else {
                    ig_2.R(activity);
                    return;
                }
            }
        }
    }
}
