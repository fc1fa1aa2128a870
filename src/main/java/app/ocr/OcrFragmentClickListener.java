/*
 * Forwards a click to one of five static OcrFragment handlers picked by type, passing the fragment
 * and the clicked view. Values 0 to 3 each have their own handler, and any other value falls
 * through to s.
 */
package app.ocr;

import android.view.View;

import com.canhub.cropper.ocr.OcrFragment;

public final class OcrFragmentClickListener implements View.OnClickListener {

    public final OcrFragment fragment;
    public final int type;

    public OcrFragmentClickListener(OcrFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(type) {
            case 0 -> OcrFragment.h(fragment, view);
            case 1 -> OcrFragment.j(fragment, view);
            case 2 -> OcrFragment.l(fragment, view);
            case 3 -> OcrFragment.i(fragment, view);
            default -> OcrFragment.s(fragment, view);
        }
    }
}
