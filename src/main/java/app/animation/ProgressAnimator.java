package app.animation;

import android.view.View;
import android.widget.TextView;

import pdf.scanner.docscanner.scannerapp.free.R;

/**
 * One step of the progress dialog's "Processing" label animation: each run adds a dot to the
 * label, cycling one, two, three dots. The import's progress poller posts it three times, 250 ms
 * apart, between polls.
 */
public final class ProgressAnimator implements Runnable {
    public final View rootView;
    public final int kind;

    public ProgressAnimator(View rootView, int kind) {
        this.rootView = rootView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TextView label = (TextView) rootView.findViewById(R.id.progress_processing_tv);
        if (label == null) {
            return;
        }
        String text = label.getText().toString();
        int dots = 0;
        while (dots < text.length() && text.charAt(text.length() - 1 - dots) == '.') {
            dots++;
        }
        label.setText(rootView.getContext().getString(R.string.processing) + ".".repeat(dots % 3 + 1));
    }
}
