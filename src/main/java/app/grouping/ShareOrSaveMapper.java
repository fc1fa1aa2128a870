/*
 * One-argument callback that handles two kinds of input, chosen by action code. With action 1 it
 * receives a ScanQuality and starts ImageLoadCoroutine in the view model's scope with a fresh
 * dialog holder. With action 0 it receives a file URI and closes the dialog held in data. If
 * useCache is TRUE it then saves the URI through the callback's saveToLocal with the document
 * title; otherwise it opens a share chooser.
 */
package app.grouping;

import android.app.Dialog;
import android.net.Uri;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

import app.docs.DocResult;
import app.pdfimport.ScanQuality;
import app.ui.documents.DocumentCallbacks;
import app.dispatch3.StringUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatActivity;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;
import kotlin.Unit;

/**
 * The constructor chooses action, and data holds whatever that action reads. Action 0 needs a
 * Ref.ObjectRef holding the dialog, and action 1 needs an ItemsViewModel. The wrong pairing throws
 * ClassCastException in j.
 */
public final class ShareOrSaveMapper extends ze.h_2 implements ye.l_2 {

    /**
     * Set by the constructor that ran: 0 for the dialog-holder form and 1 for the view-model form.
     */
    public final int action;

    public final AppCompatActivity activity;
    public final DocumentCallbacks callback;
    public final DocResult docResult;
    public final Boolean useCache;
    public final Object data;

    public ShareOrSaveMapper(
            AppCompatActivity activity,
            kotlin.jvm.internal.Ref.ObjectRef dialogRef,
            Boolean useCache,
            DocumentCallbacks callback,
            DocResult docResult
    ) {
        super(1);

        this.action = 0;
        this.activity = activity;
        this.data = dialogRef;
        this.useCache = useCache;
        this.callback = callback;
        this.docResult = docResult;
    }

    @Override
    public final Object j(Object value) {
        kotlin.Unit unit = Unit.INSTANCE;
        switch (action) {
            case 0: {
                Uri photoUri = (Uri) value;
                ig_2.n(photoUri, "photoURI");
                AppCompatActivity host = activity;
                dismissDialog: {
                    // The dialog is left alone only when the activity is both finishing and
                    // destroyed and the dialog is absent or not showing. In every other case a
                    // non-null dialog is dismissed, including while the activity is still alive.
                    if (host.isFinishing() && host.isDestroyed()) {
                        Dialog dialog = (AlertDialog) ((kotlin.jvm.internal.Ref.ObjectRef) data).element;
                        if (!(dialog != null && dialog.isShowing())) {
                            break dismissDialog;
                        }
                    }

                    AppCompatDialog progressDialog = (AlertDialog) ((kotlin.jvm.internal.Ref.ObjectRef) data).element;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }

                // Unlike sharing, saving needs a non-null callback. If callback is null and
                // useCache is TRUE, the URI goes nowhere.
                if (ig_2.c(useCache, Boolean.TRUE)) {
                    DocumentCallbacks callbacks = callback;
                    if (callbacks != null) {
                        String title = docResult.title;
                        String uriText = photoUri.toString();
                        ig_2.m(uriText, "it1.toString()");
                        callbacks.saveToLocal(title, uriText);
                    }
                } else {
                    // The subject joins the app name and the export label with a space. The URI
                    // goes to pi_2.s in a one-element array with Boolean.FALSE.
                    String subject = StringUtils.concat(host.getString(R.string.app_name), " ", host.getString(R.string.export_as_pdf));
                    String chooserTitle = host.getString(R.string.share_via);
                    ig_2.m(chooserTitle, "getString(R.string.share_via)");
                    pi_2.s(host, subject, chooserTitle, new Uri[]{photoUri}, Boolean.FALSE);
                }

                return unit;
            }

            default: {
                // A value that is not a ScanQuality throws ClassCastException here.
                ScanQuality quality = (ScanQuality) value;
                ig_2.n(quality, "quality");
                // The coroutine gets a new, empty ObjectRef rather than an existing one, because
                // in this form data holds the view model.
                kotlin.jvm.internal.Ref.ObjectRef dialogRef = new kotlin.jvm.internal.Ref.ObjectRef();
                ItemsViewModel viewModel = (ItemsViewModel) data;
                g7.p7_2.i(
                        yh.a_2.c(viewModel),
                        hf.d0_2.b,
                        0,
                        new ImageLoadCoroutine(
                                viewModel,
                                docResult,
                                activity,
                                dialogRef,
                                quality,
                                useCache,
                                callback,
                                null
                        ),
                        2
                );

                return unit;
            }
        }
    }

    /**
     * Selects action 1 and stores the view model in data; this form has no dialog holder.
     */
    public ShareOrSaveMapper(
            ItemsViewModel model,
            DocResult docResult,
            AppCompatActivity activity,
            Boolean useCache,
            DocumentCallbacks callback
    ) {
        super(1);

        this.action = 1;
        this.data = model;
        this.docResult = docResult;
        this.activity = activity;
        this.useCache = useCache;
        this.callback = callback;
    }
}
