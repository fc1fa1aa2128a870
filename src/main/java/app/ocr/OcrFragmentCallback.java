/*
 * Adapts one OcrFragment to three callback interfaces, so a single object can be registered as a
 * LiveData observer, a speech event listener and an activity-result callback. Each callback
 * forwards to a static OcrFragment method, with the fragment as the first argument.
 */
package app.ocr;

import androidx.lifecycle.Observer;

import com.canhub.cropper.ocr.OcrFragment;

import tasks.Event;
import tasks.SpeechListener;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

public final class OcrFragmentCallback implements SpeechListener, ActivityResultCallback, Observer {

    public final OcrFragment fragment;
    public final int type;

    public OcrFragmentCallback(OcrFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // The observed value must be a String, or the cast throws.
        OcrFragment.k(fragment, (String) o);
    }

    @Override
    public final void onEvent(Event event) {
        // Type matters only for speech events: 0 goes to t, and any other value goes to n.
        switch(type) {
            case 0 -> OcrFragment.t(fragment, event);
            default -> OcrFragment.n(fragment, event);
        }
    }

    @Override
    public final void onActivityResult(Object o) {
        // The value must be an ActivityResult, or the cast throws.
        OcrFragment.m(fragment, (ActivityResult) o);
    }
}
