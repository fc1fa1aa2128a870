/*
 * Dispatches a view click to one of eleven behaviours chosen by the kind passed at construction.
 * Kinds 3, 8 and 10 forward the clicked view to a static handler on OcrViewPagerViewHolder,
 * HistoryViewHolder or SearchViewHolder. Kind 4 reads a CameraActivity value and calls
 * Logger2.log. Kinds 0 to 2, 5 to 7 and 9 only read a static value into a local and return. Kinds
 * outside 0 to 10 fall to default and do nothing.
 */
package app.premium;

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity;

import android.view.View;

import pdf.scanner.docscanner.scannerapp.free.OcrViewPagerViewHolder;
import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.history.HistoryViewHolder;
import pdf.scanner.docscanner.scannerapp.free.activities.imports.ImportActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchViewHolder;

import app.actions.HistoryFragment;

import app.crop.CropFragment;

import ui.Logger2;

public final class ClickRouter implements android.view.View.OnClickListener {

    // Selects which click handler runs.
    public final int kind;

    public ClickRouter(int kind) {

        this.kind = kind;

    }

    @Override
    public final void onClick(View view) {

        // The kind is fixed in the constructor, so a given instance always takes the same branch;
        // for example, new ClickRouter(8) sends every click to HistoryViewHolder.onDisabledClick
        // with the clicked view.
        switch (this.kind) {
            case 0: {
                int requestCode = Premium_1_Activity.REQUEST_CODE;
                return;
            }
            case 1: {
                int requestCode = Premium_1_Activity.REQUEST_CODE;
                return;
            }
            case 2: {
                int requestCode = Premium_1_Activity.REQUEST_CODE;
                return;
            }
            case 3:
                OcrViewPagerViewHolder.onBindDataClick(view);
                return;
            case 4: {
                int initial = pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity.initialZero;
                Logger2.log();
                return;
            }
            case 5: {
                int initial = pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity.initialZero;
                return;
            }
            case 6: {
                int defaultPosition = CropFragment.DEFAULT_POSITION;
                return;
            }
            case 7: {
                int defaultIndex = HistoryFragment.DEFAULT_INDEX;
                return;
            }
            case 8:
                HistoryViewHolder.onDisabledClick(view);
                return;
            case 9: {
                int initialState = ImportActivity.initialState;
                return;
            }
            case 10:
                SearchViewHolder.onItemClick(view);
                return;
            default:
                return;
        }
    }

}
