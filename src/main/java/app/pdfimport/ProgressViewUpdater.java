/*
 * Runnable posted to the UI thread that switches the progress counter row on or off. Kind 0 makes
 * the row visible and any other kind hides it with GONE; both set the processing label from the
 * context's string resource. Lookups go through the root view, so a null root or a missing view id
 * is skipped without error.
 */
package app.pdfimport;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import pdf.scanner.docscanner.scannerapp.free.R;

public final class ProgressViewUpdater implements Runnable {

    public ProgressViewUpdater(View rootView, AppCompatActivity context, int n) {
        this.kind = n;
        this.rootView = rootView;
        this.context = context;
    }

    @Override
    public final void run() {
        final Context context = this.context;
        TextView textView = null;
        final View rootView = this.rootView;
        switch (kind) {
            case 0: {
                View view = null;
                if (rootView != null) {
                    // The cast to LinearLayout throws if the layout uses another view type for
                    // this id.
                    view = (LinearLayout)rootView.findViewById(R.id.progress_counter_layout);
                }
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                if (rootView != null) {
                    textView = (TextView)rootView.findViewById(R.id.progress_processing_tv);
                }
                if (textView != null) {
                    // The same label is set in both branches, so only the row's visibility differs
                    // by kind.
                    textView.setText(context.getString(R.string.processing));
                }
                break;
            }
            default: {
                View view2 = null;
                if (rootView != null) {
                    view2 = (LinearLayout)rootView.findViewById(R.id.progress_counter_layout);
                }
                if (view2 != null) {
                    // GONE also frees the row's layout space, unlike INVISIBLE.
                    view2.setVisibility(View.GONE);
                }
                if (rootView != null) {
                    textView = (TextView)rootView.findViewById(R.id.progress_processing_tv);
                }
                if (textView != null) {
                    textView.setText(context.getString(R.string.processing));
                }
                break;
            }

        }
    }

    public final View rootView;
    public final AppCompatActivity context;
    public final int kind;
}
