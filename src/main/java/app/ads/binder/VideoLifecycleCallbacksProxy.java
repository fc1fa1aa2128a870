/*
 * Wraps an IBinder as VideoLifecycleCallbacks, handing BaseProxy the binder, the callbacks'
 * interface name and 0.
 */
package app.ads.binder;

import android.os.IBinder;

import ipc.BaseProxy;

public final class VideoLifecycleCallbacksProxy extends BaseProxy implements VideoLifecycleCallbacks {
    public VideoLifecycleCallbacksProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks", 0);
    }
}
