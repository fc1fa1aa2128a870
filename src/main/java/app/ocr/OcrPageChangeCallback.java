/*
 * Stops any text-to-speech playback when another page is selected and resets the speak controls.
 * It hides the stop view and shows the speak view, so speech started on one page does not keep
 * playing over the next.
 */
package app.ocr;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.canhub.cropper.ocr.OcrFragment;

import pdf.scanner.docscanner.scannerapp.free.cropper.R;

import viewpager.ViewPagerCallback;

public final class OcrPageChangeCallback extends ViewPagerCallback {
    public final OcrFragment fragment;

    public OcrPageChangeCallback(OcrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        TextToSpeech tts = fragment.getTts();
        if (tts != null) {
            tts.stop();
        }
        // findViewById is called on getView(), so this must run while the fragment still has a
        // view; the null checks cover only ids missing from the layout.
        View stopView = (TextView) fragment.getView().findViewById(R.id.ocrStop);
        if (stopView != null) {
            stopView.setVisibility(8);
        }

        View speakView = (TextView) fragment.getView().findViewById(R.id.ocrSpeak);
        if (speakView != null) {
            speakView.setVisibility(0);
        }
    }
}
