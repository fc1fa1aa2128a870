/*
 * Deferred call that, when run on an executor, passes its stored completer to the owner's
 * updateOptions; the mode set at construction is kept and switched on in run.
 */
package app.camera2;

import app.ads.binder.CameraControl;

import app.futures.Completer;

public final class ControlRunnable implements Runnable {

    public final int mode;
    public final CameraControl owner;
    public final Completer token;

    public ControlRunnable(CameraControl owner, Completer token, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Completer token = this.token;
        CameraControl owner = this.owner;
        switch (mode) {
            case 0:
                owner.updateOptions(token);
                break;
            default:
                owner.updateOptions(token);
        }
    }
}
