/*
 * Scales the bound camera's zoom ratio by each pinch step; returning false while no camera is
 * bound lets the detector keep accumulating the gesture.
 */
package i0;

import android.view.ScaleGestureDetector;

import androidx.camera.core.Camera;
import androidx.camera.core.ZoomState;

import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity;

/**
 * Pinch zoom of the camera screen (kind 1): the bound camera's zoom ratio follows the pinch.
 */
public final class k_2 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final int kind;
    public final Object target;

    public k_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        Camera camera = ((CameraActivity) this.target).getCameraInfo();
        if (camera == null) {
            return false;
        }
        ZoomState zoomState = camera.getCameraInfo().getZoomState().getValue();
        float ratio = zoomState != null ? zoomState.getZoomRatio() : 1.0f;
        // Multiplies the current ratio, so at 2.0 with a pinch factor of 1.1 the request is 2.2;
        // with no zoom state yet, 1.0 is assumed.
        camera.getCameraControl().setZoomRatio(ratio * detector.getScaleFactor());
        return true;
    }
}
