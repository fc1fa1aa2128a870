// Stand-in for Google UMP's ConsentForm implementation as ConsentFormDisplay drives it: the
// form's web view, the dialog it sits in, and the one-time show guard. Offline no form loads.
package consentform;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import consentapi.ConsentResult;

public final class ConsentForm implements ConsentResult {
    public static final class Holder {
        public Activity activity;
    }

    public final Application application;
    public final FormView formView;
    public final Holder holder = new Holder();
    public final AtomicBoolean showCalled = new AtomicBoolean(false);
    public final AtomicReference<ActivityCallbacks> activityCallbacks = new AtomicReference<>();
    public final AtomicReference<Object> stopperRef = new AtomicReference<>();
    public boolean loading;
    public Dialog dialog;

    public ConsentForm(Application application, FormView formView) {
        this.application = application;
        this.formView = formView;
    }

    public void dismiss() {
        Dialog d = dialog;
        dialog = null;
        if (d != null) {
            d.dismiss();
        }
        ActivityCallbacks callbacks = activityCallbacks.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        holder.activity = null;
    }
}
