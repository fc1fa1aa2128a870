package pdfimport;

import android.content.DialogInterface;

import app.functions.ValueSupplier;
import kotlinx.coroutines.Job;

/**
 * The import progress dialog's dismiss listener (kind 1): the progress polling job stops and the
 * caller's callback runs.
 */
public final class DismissCallback implements DialogInterface.OnDismissListener {
    public final Job job;
    public final int kind;
    public final ValueSupplier callback;

    public DismissCallback(Job job, int kind, ValueSupplier callback) {
        this.job = job;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.job.cancel(null);
        this.callback.getValue();
    }
}
