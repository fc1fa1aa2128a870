/*
 * Fills in a progress dialog's two counters and starts a background poller. The total shows
 * position + 1 and the count shows FilterActivity.counter.getCount() + 1, so a position of 4 and a
 * counter of 0 display 1 of 5. A new ProgressDialogPoller thread gets the host, the position, the
 * dialog and the count TextView, and run returns without waiting for it.
 */
package app.pdfimport;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;
import kotlin.jvm.functions.Function0;

public final class ProgressDialogRunnable implements Runnable {
    public final AppCompatActivity progressHost;
    public final Function0 callback;
    public final AlertDialog dialog;
    public final int position;
    public final View view;

    public ProgressDialogRunnable(View view, int i, AlertDialog progressDialog, AppCompatActivity hostActivity, Function0 valueSupplier) {
        this.view = view;
        this.position = i;
        this.dialog = progressDialog;
        this.progressHost = hostActivity;
        this.callback = valueSupplier;
    }

    @Override
    public final void run() {
        AppCompatActivity hostActivity = this.progressHost;
        int i = this.position;
        Dialog dialog = this.dialog;
        ig_2.n(dialog, "$dialog");
        ig_2.n(hostActivity, "$this_showProgressDialog1");
        Function0 valueSupplier = this.callback;
        ig_2.n(valueSupplier, "$a");
        TextView textView = (TextView) this.view.findViewById(R.id.progress_count);
        ((TextView) this.view.findViewById(R.id.progress_total)).setText(String.valueOf(i + 1));
        textView.setText(String.valueOf(FilterActivity.counter.getCount() + 1));
        // A plain Thread is started on each run, so running this Runnable twice starts two
        // pollers.
        new Thread(new ProgressDialogPoller(hostActivity, i, dialog, textView, 2)).start();
        // On dismiss, DismissCallbackListener kind 0 resets FilterActivity.counter to 0 and then
        // calls valueSupplier.invoke().
        dialog.setOnDismissListener(new DismissCallbackListener(valueSupplier, 0));
    }
}
