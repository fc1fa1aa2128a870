package app.ocr;

import androidx.lifecycle.h0_2;

import com.canhub.cropper.ocr.OcrFragment;

import tasks.Event;
import tasks.SpeechListener;

/**
 * Serves as three callback types at once, each forwarding to the fragment.
 */
public final class OcrFragmentCallback implements SpeechListener, e.b_2, h0_2 {

    public final OcrFragment fragment;
    public final int type;

    public OcrFragmentCallback(OcrFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void i(Object o) {
        // The value must be a String, or the cast throws.
        OcrFragment.k(fragment, (String) o);
    }

    @Override
    public final void onEvent(Event event) {
        // The type only matters for events; type 0 goes to t, all others go to n.
        switch(type) {
            case 0 -> OcrFragment.t(fragment, event);
            default -> OcrFragment.n(fragment, event);
        }
    }

    @Override
    public final void b(Object o) {
        // The value must be an e.a_2, or the cast throws.
        OcrFragment.m(fragment, (e.a_2) o);
    }
}
