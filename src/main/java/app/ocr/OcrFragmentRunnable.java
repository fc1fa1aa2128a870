/*
 * UI-thread task that TtsProgressListener posts at speech events to act on the fragment's OCR text
 * field. Type 0 hands the fragment to OcrFragment.q, and type 1 gives the field focus when speech
 * starts. Type 2, and any other value, puts the fragment's original text back into the field;
 * setText with a plain string leaves none of the spans HighlightRunnable wrote. In the focus and
 * restore paths, any Throwable is caught and answered by clearing the field's focus.
 */
package app.ocr;

import android.view.View;
import android.widget.TextView;

import com.canhub.cropper.ocr.OcrFragment;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.pdfimport.ItemListAdapter;

public final class OcrFragmentRunnable implements Runnable {
    public final OcrFragment fragment;
    public final int type;

    public OcrFragmentRunnable(OcrFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch(type) {
            case 0:
                OcrFragment.q(fragment);
                break;
            case 1: {
                int defaultId = TtsProgressListener.DEFAULT_ID;
                ig_2.n(fragment, "this$0");

                try {
                    ItemListAdapter adapter = fragment.adapter;
                    // Skips quietly when the fragment has no adapter or the adapter has no text
                    // field.
                    if (adapter != null) {
                        View ocrText = adapter.ocrText;
                        if (ocrText != null) {
                            ocrText.requestFocus();
                        }
                    }
                } catch (Throwable e) {
                    ItemListAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        View ocrText = adapter.ocrText;
                        if (ocrText != null) {
                            ocrText.clearFocus();
                        }
                    }
                }
                break;
            }
            // Case 2 and unknown types share the restore path, so the type 3 that onError posts
            // also resets the text.
            case 2:
            default: {
                int defaultId = TtsProgressListener.DEFAULT_ID;
                ig_2.n(fragment, "this$0");

                try {
                    ItemListAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        TextView ocrText = adapter.ocrText;
                        if (ocrText != null) {
                            // The original text overwrites whatever the field holds, including
                            // edits and highlighting.
                            ocrText.setText(fragment.getOrgText());
                        }
                    }
                } catch (Throwable e) {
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
}
