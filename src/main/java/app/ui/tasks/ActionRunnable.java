package app.ui.tasks;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import com.image.pdf.converter.MergePDF.FileSelectionActivity;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.MySignatureViewHolder;

/**
 * A UI-thread step posted from background work; kind picks the step and the types of target and
 * arg. 3: the merge screen's password attempt failed (target the status TextView); 6: the import
 * progress dialog (arg) is shown; 8: the camera's page counter and controls follow the page list
 * (arg); 13: the scan viewer shows a page it finished processing; 14: a saved-signature row
 * decodes its image (arg, the file path); 7, 9, 12, 15: a progress dialog (target, its view) shows
 * "Processing"; 10: the home list (target) loads again.
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public ActionRunnable(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                TextView statusView = (TextView) target;
                FileSelectionActivity activity = (FileSelectionActivity) arg;
                statusView.setText(activity.getString(R.string.wrong_password));
                statusView.setVisibility(View.VISIBLE);
                return;
            }
            case 6:
                ((AlertDialog) arg).show();
                return;
            case 8: {
                CameraActivity activity = (CameraActivity) target;
                List pages = (List) arg;
                TextView counter = activity.findViewById(R.id.imagesCounterTV);
                if (counter != null) {
                    counter.setText(String.valueOf(pages.size()));
                }
                CameraActivity.Companion.refreshCameraUi(activity);
                return;
            }
            case 7:
            case 9:
            case 12:
            case 15: {
                // A progress dialog whose pages are all counted while the job still runs: the page
                // counter gives way to the "Processing" label (7 batch edit, 9 filter, 12 scan viewer, 15 sign).
                View view = (View) target;
                View counterLayout = view.findViewById(R.id.progress_counter_layout);
                if (counterLayout != null) {
                    counterLayout.setVisibility(View.GONE);
                }
                TextView processing = view.findViewById(R.id.progress_processing_tv);
                if (processing != null) {
                    processing.setText(((android.app.Activity) arg).getString(R.string.processing));
                    processing.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 10:
                // Unfinished pages were found: the home list is refreshed behind the resume sheet
                // (loadItems here ran the unfinished-scan check again, one more sheet each time).
                ((app.actions.HistoryFragment) target).getItemViewModel().reloadItems();
                return;
            case 13:
                ((PelveVikActivity) target).refreshAdapter();
                return;
            case 14:
                MySignatureViewHolder.loadSignatureImage((MySignatureViewHolder) target, (String) arg);
                return;
            default:
                throw new IllegalStateException("ActionRunnable kind " + kind);
        }
    }
}
