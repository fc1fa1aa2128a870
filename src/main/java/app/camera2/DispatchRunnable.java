/*
 * Carries one of four deferred actions, picked by type, on a target object with a boolean flag:
 * switching a camera control's active state, releasing a media codec, showing the soft keyboard
 * for a view, or applying an empty state to an EmptyRecyclerView. The target is cast to whatever
 * its branch expects, so a mismatched type and target throws ClassCastException when run. The
 * MediaCodec constructor always selects type 1.
 */
package app.camera2;

import app.ads.binder.CameraControl;

import app.animation.DerOutputContext;
import app.animation.ViewHelper;
import app.animation.WindowInsetsHelper;

import app.camera3.CameraDefaults;
import app.camera3.ConfigHolder;

import app.dispatch3.ActionHolder;
import app.dispatch3.ImportViewModelState;
import app.dispatch3.StringUtils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaCodec;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import java.util.WeakHashMap;

import app.futures.Completer;

import pdf.scanner.docscanner.scannerapp.free.utils.EmptyRecyclerView;

import app.compat.ColorCompat;
import app.compat.CompatHolder;

public final class DispatchRunnable implements Runnable {

    public final int type;
    public final boolean flag;
    public final Object target;

    public DispatchRunnable(boolean flag, MediaCodec target) {
        this.type = 1;
        this.flag = flag;
        this.target = target;
    }

    public DispatchRunnable(int type, Object target, boolean flag) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int type = this.type;
        boolean flag = this.flag;
        Object target = this.target;
        switch (type) {
            case 0:
                CameraControl camera2CameraControlImpl = (CameraControl) target;
                // Nothing happens when the flag equals the current state, so repeated posts of the
                // same value have no effect.
                if (camera2CameraControlImpl.active != flag) {
                    camera2CameraControlImpl.active = flag;
                    if (flag) {
                        // On activation, an update left pending while inactive is queued on the
                        // camera's executor as an ActionHolder. The pending mark is then cleared
                        // so the update is sent only once.
                        if (camera2CameraControlImpl.pendingUpdate) {
                            ImportViewModelState camera2CameraImpl = (ImportViewModelState) camera2CameraControlImpl.camera;
                            camera2CameraImpl.executor.execute(new ActionHolder(camera2CameraImpl, 0));
                            camera2CameraControlImpl.pendingUpdate = false;
                        }
                    } else {
                        camera2CameraControlImpl.onInactive();
                        // On deactivation, a completer still waiting for its capture result is
                        // failed with a message and cleared, so CaptureResultListener's null check
                        // stops it from being completed later.
                        Completer completer = (Completer) camera2CameraControlImpl.pendingCompleter;
                        if (completer != null) {
                            StringUtils.failCompleter("The camera control has became inactive.", completer);
                            camera2CameraControlImpl.pendingCompleter = null;
                        }
                    }
                }
                break;
            case 1:
                MediaCodec mediaCodec = (MediaCodec) target;
                ConfigHolder configProvider = CameraDefaults.DEFAULT_CONFIG;
                // A false flag or a null codec leaves the codec unreleased.
                if (flag && mediaCodec != null) {
                    mediaCodec.release();
                }
                break;
            case 2:
                View view = (View) target;
                WindowInsetsHelper windowInsetsControllerCompat = null;

                if (flag) {
                    WeakHashMap weakHashMap = ViewHelper.VIEW_MAP;
                    // Below API 30 the insets helper is built from the hosting activity's window;
                    // from 30 on it is taken from the view itself.
                    if (Build.VERSION.SDK_INT < 30) {
                        // walk up the context wrappers until the hosting activity is found
                        Context context = view.getContext();
                        // The loop ends with no helper when the chain reaches a context that is
                        // not a ContextWrapper, or an activity whose window is null.
                        while (true) {
                            if (context instanceof ContextWrapper) {
                                if (context instanceof Activity) {
                                    Window window = ((Activity) context).getWindow();
                                    if (window != null) {
                                        windowInsetsControllerCompat = new WindowInsetsHelper(window, view);
                                    }
                                } else {
                                    context = ((ContextWrapper) context).getBaseContext();
                                    continue;
                                }
                            }
                            break;
                        }
                    } else {
                        windowInsetsControllerCompat = DerOutputContext.getInsetsController(view);
                    }
                    // Showing the IME through the helper returns early. Without a helper, or when
                    // flag is false, the keyboard is requested from InputMethodManager with
                    // SHOW_IMPLICIT (1).
                    if (windowInsetsControllerCompat != null) {
                        windowInsetsControllerCompat.impl.showIme();
                        return;
                    }
                }
                Context context2 = view.getContext();
                Object obj = CompatHolder.LOCK;
                ColorCompat.getSystemService(context2, InputMethodManager.class).showSoftInput(view, 1);
                break;
            default:
                // Any type other than 0, 1 or 2 lands here.
                EmptyRecyclerView EmptyRecyclerView = (EmptyRecyclerView) target;
                EmptyRecyclerView.applyEmptyState(EmptyRecyclerView, flag);
        }
    }
}
