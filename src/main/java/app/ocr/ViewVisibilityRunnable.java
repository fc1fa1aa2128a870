/*
 * UI-thread task that either sets visibility on a progress bar and two views or also resets the
 * OCR text field, depending on type. The four-argument constructor takes a ProgressBar target and
 * a caller-chosen type. The three-argument constructor takes an OcrFragment target and always sets
 * type 2. Because target is a plain Object that run casts by type, a type must match the
 * constructor that supplied the target.
 */
package app.ocr;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.canhub.cropper.ocr.OcrFragment;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.pdfimport.ItemListAdapter;

public final class ViewVisibilityRunnable implements Runnable {

    /**
     * A ProgressBar for types 0 and 1, and an OcrFragment for any other type.
     */
    public final Object target;
    public final int type;

    public final View firstView;

    public final View secondView;

    public ViewVisibilityRunnable(View firstView, View secondView, OcrFragment target) {
        this.type = 2;
        this.firstView = firstView;
        this.secondView = secondView;
        this.target = target;
    }

    public ViewVisibilityRunnable(ProgressBar target, View firstView, View secondView, int type) {
        this.type = type;
        this.target = target;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                final ProgressBar bar = (ProgressBar)target;
                if (bar != null) {
                    // INVISIBLE keeps the bar's space in the layout, unlike the GONE used for the
                    // views.
                    bar.setVisibility(4);
                }

                if (firstView != null) {
                    firstView.setVisibility(0);
                }

                if (secondView != null) {
                    secondView.setVisibility(8);
                }
                break;
            case 1:
                ProgressBar bar1 = (ProgressBar)target;
                if (bar1 != null) {
                    // Types 0 and 1 are mirror images: each shows what the other hides.
                    bar1.setVisibility(0);
                }

                if (firstView != null) {
                    firstView.setVisibility(8);
                }

                if (this.secondView != null) {
                    this.secondView.setVisibility(0);
                }
                break;
            default:
                OcrFragment fragment = (OcrFragment)target;
                ig_2.n(fragment, "this$0");
                // Swaps the views as type 1 does but leaves any progress bar alone. It then writes
                // the original text back, replacing any highlighted version.
                if (firstView != null) {
                    firstView.setVisibility(8);
                }

                if (secondView != null) {
                    secondView.setVisibility(0);
                }

                try {
                    ItemListAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        TextView ocrText = adapter.ocrText;
                        if (ocrText != null) {
                            ocrText.setText(fragment.getOrgText());
                        }
                    }
                } catch (Throwable e) {
                    // A failure while restoring the text only clears the field's focus.
                    ItemListAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        View ocrText = adapter.ocrText;
                        if (ocrText != null) {
                            ocrText.clearFocus();
                        }
                    }
                }
        }

    }
}
