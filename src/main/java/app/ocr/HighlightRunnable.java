/*
 * Replaces the stretch of the OCR text field that text-to-speech is reading with a coloured copy
 * of it; TtsProgressListener.onRangeStart posts this to the UI thread. The task reads the
 * adapter's EditText from the fragment and cuts the same start..end range out of the fragment's
 * original text. It colours that piece with the app's primary colour and writes it back over the
 * same range. Any Throwable is logged and answered by clearing the field's focus instead of
 * propagating.
 */
package app.ocr;

import android.text.Editable;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.canhub.cropper.ocr.OcrFragment;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.pdfimport.ItemListAdapter;

import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.R;

import ui.Logger2;

import compat.ColorCompat;
import compat.CompatHolder;

public final class HighlightRunnable implements Runnable {

    public final OcrFragment fragment;
    public final int start;
    public final int end;

    public HighlightRunnable(OcrFragment fragment, int start, int end) {
        this.fragment = fragment;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void run() {
        OcrFragment ocrFragment = fragment;
        int startIndex = start;
        int endIndex = end;
        ig_2.n(ocrFragment, "this$0");

        try {
            ItemListAdapter adapter = ocrFragment.adapter;
            if (adapter == null) {
                return;
            }

            EditText ocrText = adapter.ocrText;
            if (ocrText == null) {
                return;
            }

            Editable text = ocrText.getText();
            // The range indexes the original text, so it must also fall inside the field's current
            // text; otherwise replace throws and the catch below takes over.
            if (text != null && text.toString() != null) {
                String orgText = ocrFragment.getOrgText();
                String spokenPart = null;
                if (orgText != null) {
                    // For example, start 4 and end 9 take the five characters at offsets 4 through
                    // 8.
                    spokenPart = orgText.substring(startIndex, endIndex);
                    ig_2.m(spokenPart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                }

                SpannableString highlighted = null;
                if (spokenPart != null) {
                    FragmentActivity activity = ocrFragment.requireActivity();
                    Object compatHolder = CompatHolder.instance;
                    int color = ColorCompat.getColor(activity, R.color.primary);
                    // The spoken piece is passed both as the text and as the pattern to highlight.
                    highlighted = HelperKt.highlightMatches(spokenPart, spokenPart, color, Boolean.TRUE);
                }

                ocrText.getText().replace(startIndex, endIndex, highlighted);
                return;
            }
        } catch (Throwable e) {
            e.toString();
            Logger2.log();
            ItemListAdapter adapter = ocrFragment.adapter;
            if (adapter != null) {
                View ocrText = adapter.ocrText;
                if (ocrText != null) {
                    ocrText.clearFocus();
                }
            }
        }

    }
}
