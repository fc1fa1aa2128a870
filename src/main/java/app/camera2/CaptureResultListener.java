/*
 * Listens for capture results and finishes the owner's pending completer when a result's request
 * carries a TagBundle whose "Camera2CameraControl" entry equals that completer's hash code. The
 * field is cleared before completion, and every path returns false.
 */
package app.camera2;

import app.capture.TagBundle;

import app.ads.binder.CameraControl;

import android.hardware.camera2.TotalCaptureResult;

import app.futures.Completer;

import app.dispatch3.ItemViewHolder;

public final class CaptureResultListener implements ItemViewHolder {

    public final CameraControl owner;

    public CaptureResultListener(CameraControl owner) {
        this.owner = owner;
    }

    // Completes the pending completer once a capture result tagged with its hash arrives.
    @Override
    public final boolean onCaptureResult(TotalCaptureResult result) {
        CameraControl owner = this.owner;
        Completer completer = null;
        // With nothing pending, the tag is not read at all.
        if ((Completer) owner.pendingCompleter == null) {
            return false;
        }
        Object tag = result.getRequest().getTag();
        if (tag instanceof TagBundle) {
            Integer num = (Integer) ((TagBundle) tag).getTag("Camera2CameraControl");
            if (num != null) {
                Completer completer2 = (Completer) owner.pendingCompleter;
                if (num.equals(completer2.hashCode())) {
                    completer = completer2;
                    // Clearing here means a second result with the same tag finds the field null
                    // and returns early.
                    owner.pendingCompleter = null;
                }
            }
        }
        if (completer != null) {
            completer.complete(null);
        }
        return false;
    }
}
