/*
 * Wraps a capture-session request as a Transform for future chaining: the constructor captures the
 * factory, camera device, output configuration and surface list, and apply() passes them to the
 * static CaptureSessionFactory.createSession, returning its future.
 */
package app.dispatch3;

import android.hardware.camera2.CameraDevice;

import app.concurrent.ListenableFuture;
import app.futures.Transform;
import app.session.OutputConfig;

import java.util.List;

public final class SessionOpenFunction implements Transform {
    public final CameraDevice device;
    public final OutputConfig outputConfig;
    public final CaptureSessionFactory owner;
    public final List surfaces;

    public SessionOpenFunction(CaptureSessionFactory captureSessionFactory, CameraDevice cameraDevice, OutputConfig outputConfig, List list) {
        this.owner = captureSessionFactory;
        this.device = cameraDevice;
        this.outputConfig = outputConfig;
        this.surfaces = list;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        // obj is ignored, so every call uses the same four stored values.
        return CaptureSessionFactory.createSession(this.owner, this.device, this.outputConfig, this.surfaces);
    }
}
