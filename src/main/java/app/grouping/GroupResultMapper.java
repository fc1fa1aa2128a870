/*
 * One-argument callback for GroupActivity. Code 0 treats the value as a page number and launches
 * signing for that page. Any other code treats it as a photo URI and hands it to pi_2.k with the
 * activity's DocResult. While the app-open manager is showing an ad, the URI is instead stored as
 * an ActionDispatch in the AppDelegate's failedCallback rather than handled now.
 */
package app.grouping;

import android.app.Application;
import android.net.Uri;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

import app.batch.work.ActionDispatch;
import app.scanner.callbacks.AppSettings;
import app.navigation.AppBridge;
import ui.Logger2;

import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity;
import kotlin.Unit;

public final class GroupResultMapper
    extends ze.h_2
    implements ye.l_2
{

    public final GroupActivity activity;
    public final int action;

    public GroupResultMapper(GroupActivity activity, int action) {
        super(1);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object j(Object value) {
        kotlin.Unit unit = Unit.INSTANCE;

        switch (action) {

            case 0: {
                // A value that is not a Number throws ClassCastException here, so callers using
                // code 0 must pass a page index.
                int page = ((Number) value).intValue();
                activity.getDocResult().toString();
                Logger2.log();
                int flag = SignActivity.DEFAULT_FLAG;
                AppBridge.launchSignActivity(activity, (long) activity.getDocResult().docId, page, null, 56);
                return unit;
            }

            default: {
                Uri photoUri = (Uri) value;
                ig_2.n(photoUri, "photoURI");
                Application application = activity.getApplication();
                // If the Application is not an AppDelegate, this gives null, which leads to the
                // direct hand-off further down.
                AppDelegate delegate = application instanceof AppDelegate ? (AppDelegate) application : null;

                AppSettings manager;
                kotlin.Unit handled;
                if (delegate != null && (manager = delegate.appOpenManager) != null) {
                    Logger2.log();

                    // While an ad is showing, the URI is not passed on; storing an ActionDispatch
                    // with code 1 on the delegate is all that happens.
                    if (manager.isShowingAd) {
                        Application currentApplication = activity.getApplication();
                        AppDelegate currentDelegate = currentApplication instanceof AppDelegate ? (AppDelegate) currentApplication : null;

                        // The application is read and cast a second time. If it is not an
                        // AppDelegate here, the URI is neither stored nor passed on.
                        if (currentDelegate != null) {
                            currentDelegate.failedCallback = new ActionDispatch(activity, 1, photoUri);
                        }

                    } else {

                        String uriText = photoUri.toString();
                        ig_2.m(uriText, "photoURI.toString()");
                        pi_2.k(activity, uriText, activity.getDocResult(), null, 4);

                    }
                    handled = unit;
                } else {
                    // A null here is the only thing that triggers the fallback. Both the ad branch
                    // and the direct branch set unit, so the URI is never handed on twice.
                    handled = null;
                }

                // Without a manager the URI is handed on right away
                if (handled == null) {
                    Logger2.log();
                    String uriText = photoUri.toString();
                    ig_2.m(uriText, "photoURI.toString()");
                    pi_2.k(activity, uriText, activity.getDocResult(), null, 4);
                }

                return unit;
            }
        }
    }
}
