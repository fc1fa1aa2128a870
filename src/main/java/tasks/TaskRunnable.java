/*
 * Sets a dialog heading to name the document at the shared counter's index. The counter is an
 * IntRef, so whatever advances it and this runnable see the same value when run executes.
 */
package tasks;

import android.app.Activity;
import android.widget.TextView;

import java.util.ArrayList;

import app.merge.PdfFileItem;
import kotlin.jvm.internal.Ref.IntRef;
import pdf.scanner.docscanner.scannerapp.free.R;

/**
 * Kind 8: after one protected PDF was unlocked, the password dialog's heading names the next one
 * (documents[counter]).
 */
public final class TaskRunnable implements Runnable {
    public final TextView heading;
    public final Activity activity;
    public final ArrayList documents;
    public final IntRef counter;
    public final int kind;

    public TaskRunnable(TextView heading, Activity activity, ArrayList documents, IntRef counter, int kind) {
        this.heading = heading;
        this.activity = activity;
        this.documents = documents;
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A null heading makes the run do nothing.
        if (this.heading != null) {
            // The index is read at run time, not at construction, and must be within documents;
            // e.g. a counter of 1 in a list of three shows the second item's name.
            PdfFileItem next = (PdfFileItem) this.documents.get(this.counter.element);
            // The name is appended directly after the password_heading text, with no separator
            // added.
            this.heading.setText(this.activity.getString(R.string.password_heading) + next.name);
        }
    }
}
