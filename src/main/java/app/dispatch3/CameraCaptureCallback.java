/*
 * Carries a camera2 CameraCaptureSession.CaptureCallback inside the CaptureCallbackBase type so it
 * can be passed where that base is expected; the constructor rejects null with
 * NullPointerException.
 */
package app.dispatch3;

import android.hardware.camera2.CameraCaptureSession;

import app.capture.CaptureCallbackBase;

public final class CameraCaptureCallback extends CaptureCallbackBase {
    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CameraCaptureCallback(CameraCaptureSession.CaptureCallback captureCallback) {
        if (captureCallback == null) {
            throw new NullPointerException("captureCallback is null");
        }
        this.captureCallback = captureCallback;
    }
}
