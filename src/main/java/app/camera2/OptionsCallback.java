/*
 * Adapter whose attach queues a ControlRunnable with the given completer on the owner's executor
 * and returns a label for the operation. Mode 0 builds runnable mode 1 and reports
 * clearCaptureRequestOptions; any other mode builds mode 0 and reports addCaptureRequestOptions.
 */
package app.camera2;

import app.ads.binder.CameraControl;

import java.util.concurrent.Executor;

import app.futures.Completer;
import app.futures.PageAdapter;

public final class OptionsCallback implements PageAdapter {

    public final int mode;
    public final CameraControl owner;

    public OptionsCallback(CameraControl owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final String attach(Completer completer) {
        int mode = this.mode;
        CameraControl owner = this.owner;
        switch (mode) {
            case 0:
                ((Executor) owner.executor).execute(new ControlRunnable(owner, completer, 1));
                return "clearCaptureRequestOptions";
            default:
                ((Executor) owner.executor).execute(new ControlRunnable(owner, completer, 0));
                return "addCaptureRequestOptions";
        }
    }
}
