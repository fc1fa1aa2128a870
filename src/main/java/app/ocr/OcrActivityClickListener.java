/*
 * Routes a view click to one of two static OcrActivity handlers chosen by type: 0 goes to n and
 * every other value goes to m, each receiving the activity and the clicked view.
 */
package app.ocr;

import android.view.View;

import com.canhub.cropper.ocr.OcrActivity;

public final class OcrActivityClickListener implements View.OnClickListener {

    public final int type;
    public final OcrActivity activity;

    public OcrActivityClickListener(OcrActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                OcrActivity.n(activity, view);
                break;
            default:
                OcrActivity.m(activity, view);
                break;
        }
    }
}
