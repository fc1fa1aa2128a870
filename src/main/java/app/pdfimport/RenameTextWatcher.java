/*
 * Text watcher that keeps a rename field's clear button, length counter and save button in step
 * with the text after each edit. The constructor fixes the mode. The Dialog constructor gives mode
 * 0, which also checks the name with HelperKt.isValidFileName and enables the dialog's
 * shareBtnSaveAs button only for a valid, non-blank name. The AppCompatButton constructor gives
 * mode 1, which enables that button whenever the text is non-empty and clears any error.
 */
package app.pdfimport;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.R;
import kotlin.text.StringsKt;

public final class RenameTextWatcher implements TextWatcher {
    // 0: target is the dialog holding the save button, 1: target is the button itself
    public final int mode;
    /**
     * Shown only while the field has text; null skips that step.
     */
    public final ImageButton button;
    /**
     * Searched for rename_counter_tv to show the length; null skips the counter.
     */
    public final View counterView;
    public final EditText renameEdit;
    /**
     * Holds a Dialog in mode 0 and an AppCompatButton in mode 1, cast by mode in afterTextChanged;
     * each constructor sets mode and target together so they match.
     */
    public final KeyEvent.Callback target;

    public RenameTextWatcher(ImageButton imageButton, View view, EditText editText, Dialog renameDialog) {
        this.mode = 0;
        this.button = imageButton;
        this.counterView = view;
        this.renameEdit = editText;
        this.target = renameDialog;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0: {
                if (button != null) {
                    boolean hasText = !(editable == null || editable.length() == 0);
                    // 0 and 8 are View.VISIBLE and View.GONE, so the clear button takes no space
                    // while the field is empty.
                    button.setVisibility(hasText ? 0 : 8);
                }
                if (counterView != null) {
                    TextView currentTextView = (TextView) counterView.findViewById(R.id.rename_counter_tv);
                    if (currentTextView != null) {
                        // Reads the field's own text, e.g. twelve characters show as 12/50; the 50
                        // is only displayed, not enforced here.
                        currentTextView.setText(renameEdit.getText().length() + "/50");
                    }
                }
                Editable currentText = renameEdit.getText();
                ig_2.m(currentText, "renameEditText.text");
                boolean isBlank;
                // Text that is empty after StringsKt.trim disables save without showing an
                // error.
                if (StringsKt.trim(currentText).length() == 0) {
                    isBlank = true;
                } else {
                    isBlank = false;
                }
                if (isBlank) {
                    renameEdit.setError(null);
                    // Looked up in the dialog on every edit; if the view is missing there is
                    // nothing to toggle.
                    AppCompatButton saveButton = (AppCompatButton) ((Dialog) target).findViewById(R.id.shareBtnSaveAs);
                    if (saveButton != null) {
                        saveButton.setEnabled(false);
                    }
                } else if (!HelperKt.isValidFileName(String.valueOf(editable))) {
                    renameEdit.setError("Invalid Text");
                    AppCompatButton saveButton = (AppCompatButton) ((Dialog) target).findViewById(R.id.shareBtnSaveAs);
                    if (saveButton != null) {
                        saveButton.setEnabled(false);
                    }
                } else {
                    renameEdit.setError(null);
                    AppCompatButton saveButton = (AppCompatButton) ((Dialog) target).findViewById(R.id.shareBtnSaveAs);
                    if (saveButton != null) {
                        saveButton.setEnabled(true);
                    }
                }
            }
            break;
            default: {
                if (button != null) {
                    boolean hasText = !(editable == null || editable.length() == 0);
                    button.setVisibility(hasText ? 0 : 8);
                }
                ((AppCompatButton) target).setEnabled(!(editable == null || editable.length() == 0));
                // Any earlier error is cleared on every edit in this mode, since no validation
                // runs.
                renameEdit.setError(null);
                if (counterView != null) {
                    TextView currentTextView = (TextView) counterView.findViewById(R.id.rename_counter_tv);
                    if (currentTextView != null) {
                        currentTextView.setText(renameEdit.getText().length() + "/50");
                    }
                }
            }
        }
    }

    /**
     * Mode 1 constructor: the save button itself is the target rather than a dialog holding it.
     */
    public RenameTextWatcher(ImageButton imageButton, AppCompatButton saveButton, EditText editText, View view) {
        this.mode = 1;
        this.button = imageButton;
        this.target = saveButton;
        this.renameEdit = editText;
        this.counterView = view;
    }
}
