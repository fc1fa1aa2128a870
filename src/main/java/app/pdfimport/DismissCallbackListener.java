/*
 * Runs a stored callback when a dialog is dismissed. Kind 0 first resets FilterActivity.counter to
 * 0, and it is the kind that ProgressDialogRunnable installs. Every other kind only invokes the
 * callback.
 */
package app.pdfimport;

import android.content.DialogInterface;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity;

import kotlin.jvm.functions.Function0;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Function0 callback;

    public DismissCallbackListener(Function0 valueSupplier, int i) {
        // kind picks the branch in onDismiss: 0 adds the counter reset, and any other value only
        // invokes the callback.
        this.kind = i;
        this.callback = valueSupplier;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.kind;
        Function0 valueSupplier = this.callback;
        switch (i) {
            case 0:
                ig_2.n(valueSupplier, "$a");
                // The reset comes before valueSupplier.invoke(), so the callback already sees the
                // counter at 0.
                FilterActivity.counter.update(0);
                valueSupplier.invoke();
                return;
            case 1:
                int i2 = BatchEditActivity.defaultPosition;
                ig_2.n(valueSupplier, "$a");
                // The value returned by invoke is discarded in every branch.
                valueSupplier.invoke();
                return;
            case 2:
                Object counterPref = FilterActivity.counter;
                ig_2.n(valueSupplier, "$a");
                valueSupplier.invoke();
                return;
            default:
                Object counterPref2 = PelveVikActivity.Companion;
                ig_2.n(valueSupplier, "$a");
                valueSupplier.invoke();
                return;
        }
    }
}
