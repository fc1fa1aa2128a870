/*
 * Function object for the options screen, whose behaviour is fixed by the mode given at
 * construction. apply treats its argument as a Uri in modes 0 and 1 and passes it to onPhotoUri.
 * In any other mode it treats the argument as a String, sets it as the options toolbar title, and
 * returns Unit in every case. In onPhotoUri, mode 0 opens the URI through pi_2.k, or stores an
 * ActionDispatch on the AppDelegate when AppSettings reports busy; other modes build a subject and
 * a chooser title and pass the URI to pi_2.s.
 */
package app.options;

import android.app.Application;
import android.net.Uri;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;
import com.google.android.material.appbar.MaterialToolbar;

import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.options.OptionsActivity;

import kotlin.Unit;

import app.scanner.callbacks.AppSettings;

import app.batch.work.ActionDispatch;

import app.functions.Mapper;

import kotlin.jvm.internal.Lambda;

import ui.Logger2;

public final class PhotoUriCallback extends Lambda<Object> implements Mapper {

    public final int mode;
    public final OptionsActivity activity;

    public PhotoUriCallback(OptionsActivity activity, int i) {
        // super(1) declares a one-argument function, matching the single parameter of apply.
        super(1);
        this.mode = i;
        this.activity = activity;
    }

    public final void onPhotoUri(Uri photoURI) {
        OptionsActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    Application application = activity.getApplication();
                    AppDelegate delegate;
                    // If the application is not an AppDelegate or has no appSettings, it is
                    // treated as not busy and the file is opened at once.
                    if (application instanceof AppDelegate) {
                        delegate = (AppDelegate) application;
                    } else {
                        delegate = null;
                    }
                    AppSettings settings;
                    if (delegate != null && (settings = delegate.appSettings) != null) {
                        Logger2.debug();
                        if (settings.isBusy) {
                            // Hand the opening over to the application to run later
                            Application application1 = activity.getApplication();
                            AppDelegate delegate1;
                            if (application1 instanceof AppDelegate) {
                                delegate1 = (AppDelegate) application1;
                            } else {
                                delegate1 = null;
                            }
                            if (delegate1 != null) {
                                // Stored in pendingAction, replacing any action already pending
                                // there. Nothing is opened now.
                                delegate1.pendingAction = new ActionDispatch(activity, 3, photoURI);
                            }
                        } else {
                            String uriString = photoURI.toString();
                            pi_2.k(activity, uriString, activity.document, null, 4);
                        }
                    } else {
                        Logger2.debug();
                        String uriString = photoURI.toString();
                        pi_2.k(activity, uriString, activity.document, null, 4);
                    }
                    return;
                }
            default:
                {
                    pi_2.h(activity, photoURI).toString();
                    Logger2.debug();
                    // The subject is the app name and the export_as_pdf text joined by a single
                    // space.
                    String subject = activity.getString(R.string.app_name) + " "
                            + activity.getString(R.string.export_as_pdf);
                    String chooserTitle = activity.getString(R.string.share_via);
                    pi_2.s(activity, subject, chooserTitle, new Uri[]{photoURI}, Boolean.TRUE);
                    return;
                }
        }
    }

    @Override
    public final Object apply(Object it) {
        kotlin.Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                {
                    // Modes 0 and 1 both come here. The difference lies in onPhotoUri, where mode
                    // 1 takes the sharing branch.
                    onPhotoUri((Uri) it);
                    return unit;
                }
            case 1:
                {
                    onPhotoUri((Uri) it);
                    return unit;
                }
            default:
                {
                    // Any mode other than 0 or 1 expects a String. Another type throws
                    // ClassCastException at this cast.
                    String title = (String) it;
                    Toolbar toolbar = (MaterialToolbar) this.activity._$_findCachedViewById(R.id.optionsTopAppBar);
                    if (toolbar != null) {
                        toolbar.setTitle(title);
                    }
                    return unit;
                }
        }
    }
}
