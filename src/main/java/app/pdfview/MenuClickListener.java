/*
 * Routes a menu item click to PdfActivity: action 0 dispatches the rename handler and any other
 * value the print handler, and the handler's boolean becomes the click result.
 */
package app.pdfview;

import android.view.MenuItem;

import pdf.github.barteksc.pdfviewer.PdfActivity;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final PdfActivity activity;
    public final int action;

    public MenuClickListener(PdfActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final boolean onMenuItemClick(MenuItem item) {
        return this.action != 0 ? PdfActivity.dispatchPrintMenuClick(this.activity, item) : PdfActivity.dispatchRenameMenuClick(this.activity, item);
    }
}
