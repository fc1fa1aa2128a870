/*
 * Receives the ML Kit Text result of a recognition run and stores its plain text on the fragment.
 * It then refreshes the view pager and shows a short toast when nothing was recognized. Returning
 * Unit lets it serve as a one-argument Kotlin function.
 */
package app.ocr;

import android.widget.Toast;

import com.canhub.cropper.ocr.OcrFragment;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.functions.Mapper;

import pdf.scanner.docscanner.scannerapp.free.R;

import kotlin.Unit;

import com.google.mlkit.vision.text.Text;

import ui.Logger2;

import kotlin.jvm.internal.Lambda;

public final class OcrTextResultHandler extends Lambda<Object> implements Mapper {
    public final OcrFragment fragment;

    public OcrTextResultHandler(OcrFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object result) {
        Text text = (Text) result;
        ig_2.n(text, "text");
        String recognizedText = text.getText();
        ig_2.m(recognizedText, "text.text");
        fragment.setRECOGNIZED_TEXT(recognizedText);
        fragment.getRECOGNIZED_TEXT();
        Logger2.log();
        fragment.updateDataInViewPager(true);
        // The no-text case is an empty string, not null; the toast is skipped when the fragment is
        // no longer attached to an activity.
        if (ig_2.c(fragment.getRECOGNIZED_TEXT(), "") && fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.cannot_recognize_text), Toast.LENGTH_SHORT).show();
        }

        return Unit.INSTANCE;
    }
}
