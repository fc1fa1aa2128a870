package app.camera.actions;

import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity;

/**
 * The camera screen a CameraActionLambda of a nonzero action hands back.
 */
public final class PageInfo {
    public final CameraActivity activity;

    public PageInfo(CameraActivity activity) {
        this.activity = activity;
    }
}
