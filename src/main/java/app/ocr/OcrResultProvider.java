/*
 * Provider that hands each event to the static OcrFragment.p and returns whatever that produces.
 */
package app.ocr;

import com.canhub.cropper.ocr.OcrFragment;

import tasks.Event;
import tasks.Provider;

public final class OcrResultProvider implements Provider {
    @Override
    public final Object provide(Event event) {
        return OcrFragment.p(event);
    }
}
