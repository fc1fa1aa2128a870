/*
 * One click listener class that serves several unrelated screens. The action code chosen at
 * construction decides how the four untyped slots (target, secondary, tertiary and dialog) are
 * cast and what the click does. Actions 0 to 5 cover, in order: cancelling a password prompt,
 * toggling the password section in FileSelectionActivity, starting a PDF build there, saving a
 * split PDF, choosing maximum scan quality and submitting a password. Any other code opens a
 * search result's item menu. Callers must pass objects of exactly the types the chosen case casts
 * to, or the click throws ClassCastException.
 */
package app.merge;

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.material.textfield.TextInputLayout;
import com.image.pdf.converter.MergePDF.FileSelectionActivity;
import com.image.pdf.converter.SplitPDF.SplitPDFActivity;

import app.navigation.AppBridge;
import app.coroutine.PremiumChecker;
import app.docs.DocResult;
import app.functions.Mapper;
import app.pdfimport.FileDialogs;
import app.pdfimport.ScanQuality;
import app.util2.CommonUtils;
import app.base.ui.PasswordBaseActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import media.holder.PdfTask;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.io.File;

import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchViewHolder;

// Shared click handler; action selects which dialog or screen the click belongs to.
public final class MultiActionClickListener implements View.OnClickListener {

    public final int action;
    /**
     * The slots have no fixed meaning. For action 2, for example, target and secondary are the
     * name and password EditTexts, tertiary is the FileSelectionActivity and dialog is the
     * AlertDialog.
     */
    public final Object target;
    public final Object secondary;
    public final Object tertiary;
    public final Object dialog;

    public MultiActionClickListener(Object target, Object secondary, Object tertiary, Object dialog, int action) {
        this.action = action;
        this.target = target;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Cancel on the password prompt hides the invalid-password text and sets the shared
            // BooleanRef so other holders of it see the cancel. It then reports false to the
            // callback and closes the dialog.
            case 0:
                TextView textView = (TextView) target;
                BooleanRef passwordDialogCancelled = (BooleanRef) secondary;
                Mapper passwordDialogCallback = (Mapper) tertiary;
                AlertDialog passwordDialog = (AlertDialog) dialog;
                int i = FileSelectionActivity.INITIAL_INDEX;
                ig_2.n(passwordDialogCancelled, "$isCancelled");
                ig_2.n(passwordDialogCallback, "$callback");
                ig_2.n(passwordDialog, "$passwordDialog");
                ig_2.m(textView, "invalidPassTextView");
                textView.setVisibility(View.GONE);
                passwordDialogCancelled.element = true;
                passwordDialogCallback.apply(Boolean.FALSE);
                passwordDialog.dismiss();
                break;
            case 1:
                FileSelectionActivity activity = (FileSelectionActivity) target;
                TextInputLayout textInputLayoutLocal = (TextInputLayout) secondary;
                ConstraintLayout constraintLayoutInner = (ConstraintLayout) tertiary;
                ImageView imageView = (ImageView) dialog;
                int i2 = FileSelectionActivity.INITIAL_INDEX;
                ig_2.n(activity, "this$0");
                boolean z = true;
                // isLoading is computed from the visibility before the toggle. A visible section
                // gives false as it is hidden, while a hidden or null section gives true. So the
                // flag is true when the password input has just been shown or does not exist.
                activity.isLoading = !(textInputLayoutLocal != null && textInputLayoutLocal.getVisibility() == View.VISIBLE);
                if (textInputLayoutLocal != null) {
                    boolean z2 = textInputLayoutLocal.getVisibility() == View.VISIBLE;
                    textInputLayoutLocal.setVisibility(!z2 ? View.VISIBLE : View.GONE);
                }
                // The arrow rotation follows constraintLayoutInner, which must not be null: 0
                // degrees when it is visible, 90 when not. A null ImageView is left alone.
                if (constraintLayoutInner.getVisibility() != View.VISIBLE) {
                    z = false;
                }
                if (z) {
                    if (imageView != null) {
                        imageView.setRotation(0.0f);
                        break;
                    }
                } else if (imageView != null) {
                    imageView.setRotation(90.0f);
                    break;
                }
                break;
            case 2:
                EditText editTextLocal = (EditText) target;
                EditText editText2 = (EditText) secondary;
                FileSelectionActivity activity2 = (FileSelectionActivity) tertiary;
                AlertDialog progressDialog2 = (AlertDialog) dialog;
                int i3 = FileSelectionActivity.INITIAL_INDEX;
                ig_2.n(activity2, "this$0");
                ig_2.n(progressDialog2, "$b");
                // With a null EditText the text read is the string "null", which is not empty and
                // so passes the empty check.
                String fileName = String.valueOf(editTextLocal != null ? editTextLocal.getText() : null);
                String password = String.valueOf(editText2 != null ? editText2.getText() : null);
                if (fileName.length() == 0) {
                    Dispatchers.requestFocus(activity2, editTextLocal);
                    Dispatchers.showEmptyError(editTextLocal);
                } else if (activity2.isLoading) {
                    if (password.length() != 0) {
                        // The output name is the typed name plus .pdf, so report becomes
                        // report.pdf, and the files built are the activity's searchResults.
                        CreatePdfTask pdfCreateTask = new CreatePdfTask(activity2, fileName + ".pdf");
                        pdfCreateTask.password = password;
                        pdfCreateTask.files = activity2.searchResults;
                        pdfCreateTask.execute(new Void[0]);
                        // The dialog closes only after the task has started; on any validation
                        // failure it stays open.
                        progressDialog2.dismiss();
                    } else {
                        Dispatchers.requestFocus(activity2, editText2);
                        Dispatchers.showEmptyError(editText2);
                    }
                } else {
                    CreatePdfTask pdfCreateTask2 = new CreatePdfTask(activity2, fileName + ".pdf");
                    pdfCreateTask2.files = activity2.searchResults;
                    pdfCreateTask2.execute(new Void[0]);
                    progressDialog2.dismiss();
                }
                break;
            case 3:
                EditText editTextLocal2 = (EditText) target;
                EditText editText3 = (EditText) secondary;
                SplitPDFActivity activity3 = (SplitPDFActivity) tertiary;
                AlertDialog progressDialog3 = (AlertDialog) dialog;
                int i4 = SplitPDFActivity.INITIAL_INDEX;
                ig_2.n(activity3, "this$0");
                ig_2.n(progressDialog3, "$b");
                String editTextContent = String.valueOf(editTextLocal2 != null ? editTextLocal2.getText() : null);
                String.valueOf(editText3 != null ? editText3.getText() : null);
                // Only the name field is checked here; an empty name keeps the dialog open.
                if (editTextContent.length() == 0) {
                    Dispatchers.requestFocus(activity3, editTextLocal2);
                    Dispatchers.showEmptyError(editTextLocal2);
                } else {
                    String pdfFileName = editTextContent + ".pdf";
                    ig_2.n(pdfFileName, "fileName");
                    // Output goes to a fixed folder under the external storage root, created with
                    // mkdirs when it is absent.
                    File directory = new File(Environment.getExternalStorageDirectory(), "Documents/All Document Reader PDF Merger");
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    File file = new File(directory.getAbsolutePath(), pdfFileName);
                    new PdfTask(activity3, file, pdfFileName, 1).execute();
                    progressDialog3.dismiss();
                }
                break;
            case 4:
                Dialog bottomSheetDialogInner = (Dialog) target;
                ObjectRef selectedQualityState = (ObjectRef) secondary;
                FileDialogs fileDialogsInner = (FileDialogs) tertiary;
                ActivityResultLauncher activityResultHolder = (ActivityResultLauncher) dialog;
                ig_2.n(bottomSheetDialogInner, "$bottomSheetDialog");
                ig_2.n(selectedQualityState, "$selectedQuality");
                ig_2.n(fileDialogsInner, "this$0");
                // Of the four quality labels only the max one is left selected, so the sheet shows
                // max as the current choice.
                TextView textView2 = bottomSheetDialogInner.findViewById(R.id.scanQualityLowTV);
                if (textView2 != null) {
                    textView2.setSelected(false);
                }
                TextView textView3 = bottomSheetDialogInner.findViewById(R.id.scanQualityRegularTV);
                if (textView3 != null) {
                    textView3.setSelected(false);
                }
                TextView textView4 = bottomSheetDialogInner.findViewById(R.id.scanQualityMaxTV);
                if (textView4 != null) {
                    textView4.setSelected(true);
                }
                TextView textView5 = bottomSheetDialogInner.findViewById(R.id.scanQualityMediumTV);
                if (textView5 != null) {
                    textView5.setSelected(false);
                }
                // Max is stored in the shared ObjectRef before the premium check, so it stays
                // chosen even when the upgrade screen is opened.
                selectedQualityState.element = ScanQuality.MAX;
                Context context = fileDialogsInner.context;
                CommonUtils.logFirebaseEvent(context, "event_max_quality", new String[0]);
                // Max quality is a premium feature; non-premium users are sent to the upgrade screen.
                if (!PremiumChecker.isPremium(context)) {
                    int i5 = Premium_1_Activity.INITIAL_INDEX;
                    AppBridge.launchPremium(context, activityResultHolder, Boolean.FALSE, 1);
                    break;
                }
                break;
            case 5:
                TextView proceedTV = (TextView) target;
                EditText passwordEditText = (EditText) secondary;
                Mapper mapper = (Mapper) tertiary;
                PasswordBaseActivity activity4 = (PasswordBaseActivity) dialog;
                int i6 = PasswordBaseActivity.NO_FLAGS;
                ig_2.n(activity4, "this$0");
                // The proceed button is disabled at once and a ViewUpdateRunnable with code 2 is
                // posted to run 300 ms later. The Handler is bound to the current thread's looper,
                // and any error while posting is caught and dropped.
                proceedTV.setEnabled(false);
                try {
                    Handler handler = new Handler();
                    ViewUpdateRunnable viewUpdateRunnable = new ViewUpdateRunnable(proceedTV, 2);
                    handler.postDelayed(viewUpdateRunnable, 300);
                } catch (Throwable th) {
                    ig_2.v(th);
                }
                // An empty password only swaps the hint for please_enter_password and tints it. A
                // non-empty one is passed as a String to the mapper when one was given.
                if (passwordEditText.getText().toString().length() == 0) {
                    passwordEditText.setHint(R.string.please_enter_password);
                    HelperKt.tintHintText(activity4, passwordEditText);
                } else if (mapper != null) {
                    mapper.apply(passwordEditText.getText().toString());
                }
                break;
            default:
                // Every other action code treats the slots as view holder, result, a View and an
                // extra object, and passes them with the clicked view to
                // SearchViewHolder.showItemMenu.
                SearchViewHolder.showItemMenu((SearchViewHolder) target, (DocResult) secondary, (View) tertiary, dialog, view);
                break;
        }
    }
}
