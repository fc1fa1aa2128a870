// Stand-in for CameraX's camera service on a device (ProcessCameraProvider over camera2): the host
// (Robolectric) has no camera, so the provider is ready at once and binding use cases to a
// lifecycle binds them to StandInCamera.BACK, the host's one (back) camera; a selector for any other
// lens finds no camera, as CameraX reports it. Unbinding drops them again. The rest of
// ProcessCameraProvider (the lifecycle camera repository, the camera2 device) is not reached.
// Registered for every run in src/test/resources/robolectric.properties.
package shadows.camera;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Implements(value = ProcessCameraProvider.class, isInAndroidSdk = false)
public class ShadowProcessCameraProvider {

    /** The host's camera service needs no set-up: the provider is ready at once. */
    @Implementation
    protected ListenableFuture<Void> initAsync(Context context) {
        return Futures.immediateFuture(null);
    }

    @Implementation
    protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        StandInCamera camera = select(selector);
        synchronized (camera.bound) {
            camera.bound.addAll(Arrays.asList(useCases));
        }
        return camera;
    }

    @Implementation
    protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCaseGroup group) {
        return bindToLifecycle(owner, selector, group.getUseCases().toArray(new UseCase[0]));
    }

    @Implementation
    protected void unbind(UseCase... useCases) {
        synchronized (StandInCamera.BACK.bound) {
            StandInCamera.BACK.bound.removeAll(Arrays.asList(useCases));
        }
    }

    @Implementation
    protected void unbindAll() {
        synchronized (StandInCamera.BACK.bound) {
            StandInCamera.BACK.bound.clear();
        }
    }

    @Implementation
    protected boolean isBound(UseCase useCase) {
        return StandInCamera.BACK.isBound(useCase);
    }

    @Implementation
    protected boolean hasCamera(CameraSelector selector) {
        Integer lens = selector.getLensFacing();
        return lens == null || lens == CameraSelector.LENS_FACING_BACK;
    }

    @Implementation
    protected CameraInfo getCameraInfo(CameraSelector selector) {
        return select(selector).getCameraInfo();
    }

    @Implementation
    protected List<CameraInfo> getAvailableCameraInfos() {
        return Collections.singletonList(StandInCamera.BACK.getCameraInfo());
    }

    private StandInCamera select(CameraSelector selector) {
        if (!hasCamera(selector)) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
        return StandInCamera.BACK;
    }
}
