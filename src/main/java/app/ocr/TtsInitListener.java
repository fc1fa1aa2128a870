/*
 * Passes the text-to-speech engine's init status, with the stored utterance id and fragment, to
 * OcrFragment.r once engine initialisation finishes.
 */
package app.ocr;

import android.speech.tts.TextToSpeech;

import com.canhub.cropper.ocr.OcrFragment;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final OcrFragment fragment;
    public final String utteranceId;

    public TtsInitListener(OcrFragment fragment, String utteranceId) {
        this.utteranceId = utteranceId;
        this.fragment = fragment;
    }

    @Override
    public final void onInit(int status) {
        OcrFragment.r(utteranceId, fragment, status);
    }
}
