/*
 * Routes a view click to PdfActivity by the action fixed at construction: 0 dispatches the toggle
 * handler and any other value the back handler, and the clicked view is passed through.
 */
package app.pdfview;

import android.view.View;

import pdf.github.barteksc.pdfviewer.PdfActivity;

public final class ViewClickListener implements View.OnClickListener {
    public final PdfActivity activity;
    public final int action;

    public ViewClickListener(PdfActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View v) {
        if (this.action != 0) {
            PdfActivity.dispatchBackClick(this.activity, v);
        } else {
            PdfActivity.dispatchToggleClick(this.activity, v);
        }

    }
}
