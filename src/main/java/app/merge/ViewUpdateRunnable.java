/*
 * Runnable that updates one TextView according to mode, and is posted through runOnUiThread by the
 * polling code. Several modes read static counters shared with the processing screens, so the
 * label shows whatever those counters hold when the post runs.
 */
package app.merge;

import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.image.pdf.converter.MergePDF.FileSelectionActivity;

import app.base.ui.PasswordBaseActivity;
import app.pdfimport.PageRegistry;

import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity;

public final class ViewUpdateRunnable implements Runnable {

    /**
     * Values outside 0 to 5, negatives included, take the default branch.
     */
    public final int mode;

    public final TextView textView;

    public ViewUpdateRunnable(TextView textView, int mode) {
        this.mode = mode;
        this.textView = textView;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        TextView textView = this.textView;
        switch (mode) {
            case 0: {
                int initialIndex = FileSelectionActivity.INITIAL_INDEX;
                ig_2.m(textView, "invalidPassTextView");
                // 8 is View.GONE, so the hidden label gives up its layout space.
                textView.setVisibility(8);
                return;
            }
            case 1:
                // One-based. A count of 0 shows "1" and a count of 4 shows "5".
                textView.setText(String.valueOf(FilterActivity.progressCounter.getCount() + 1));
                return;
            case 2: {
                int noFlags = PasswordBaseActivity.NO_FLAGS;
                try {
                    // Re-enables the view, and any Throwable from setEnabled is caught so the post
                    // cannot fail.
                    textView.setEnabled(true);
                } catch (Throwable throwable) {
                    ig_2.v(throwable);
                }
                return;
            }
            case 3: {
                int adGalleryFlag = BatchEditActivity.initiateAdGallery;
                // Raw count with no +1. A count of 3 shows "3", where mode 1 would show "4".
                textView.setText(String.valueOf(FilterActivity.progressCounter.getCount()));
                return;
            }
            case 4:
                // Shows the difference of two shared values. For example, adCounter 7 with 2
                // registry items displays "5".
                textView.setText(String.valueOf(FilterActivity.adCounter - PageRegistry.items.size()));
                return;
            case 5:
                // Shows the static PelveVikActivity.adCounter unchanged.
                textView.setText(String.valueOf(PelveVikActivity.adCounter));
                return;
            default: {
                int defaultFlag = SignActivity.DEFAULT_FLAG;
                // Same text as mode 3, the raw FilterActivity.progressCounter count.
                textView.setText(String.valueOf(FilterActivity.progressCounter.getCount()));
                return;
            }
        }
    }
}
