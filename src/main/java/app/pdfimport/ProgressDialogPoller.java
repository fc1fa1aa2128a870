package app.pdfimport;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;

/**
 * The worker behind ProgressDialogRunnable's dialog: every 200 ms it shows FilterActivity.counter
 * (one-based, like the total label) and, once the counter reaches lastIndex, dismisses the dialog
 * while the activity is alive and the dialog still shows. It must run off the UI thread.
 */
public final class ProgressDialogPoller implements Runnable {
    public final AppCompatActivity activity;
    public final int lastIndex;
    public final Dialog dialog;
    public final TextView countView;
    public final int kind;

    public ProgressDialogPoller(AppCompatActivity activity, int lastIndex, Dialog dialog, TextView countView, int kind) {
        this.activity = activity;
        this.lastIndex = lastIndex;
        this.dialog = dialog;
        this.countView = countView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            while (true) {
                Thread.sleep(200L);
                final int count = FilterActivity.counter.getCount();
                activity.runOnUiThread(() -> countView.setText(String.valueOf(count + 1)));
                if (count >= lastIndex) {
                    activity.runOnUiThread(() -> {
                        if (!activity.isDestroyed() && !activity.isFinishing() && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    });
                    return;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
