/*
 * Shows the consent form held by an AdsInitializer over the splash screen, as a coroutine body.
 * combine builds a fresh instance through create, which carries over the initializer and splash
 * activity and keeps the scope in result. It then runs invokeSuspend at once and returns Unit.
 * invokeSuspend takes the consent result from the initializer's state and logs under the "cmp"
 * tag. With no result it stops there; otherwise it pauses the splash animation and presents the
 * form in a full-screen dialog. A CmpAnimationStopper is stored on the form before the dialog
 * shows, and is run directly when showing fails.
 */
package app.base.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import analytics.AnalyticsEvent;

import consentform.ActivityCallbacks;
import consentform.ConsentForm;
import consentform.ConsentUtils;
import consentform.SignatureEntity;

import consentapi.ConsentResult;

import java.util.Objects;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.SplashActivity;

import kotlin.coroutines.Continuation;

import lambdas.SuspendLambda;

import kotlin.Unit;

import logging.Logger;

import app.ads.AdsInitializer;
import kotlinx.coroutines.CoroutineScope;
import app.ads.LoadedResult;

import app.functions.Combiner;

public final class ConsentFormDisplay extends SuspendLambda implements Combiner {
    /**
     * Set only by create from its value argument, and read back as a CoroutineScope in
     * invokeSuspend.
     */
    public Object result;
    public final AdsInitializer holder;
    public final SplashActivity activity;

    public ConsentFormDisplay(AdsInitializer adsInitializer, SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.holder = adsInitializer;
        this.activity = splashActivity;
    }

    @Override // lambdas.SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance is returned rather than this, so each run has its own continuation and
        // result.
        ConsentFormDisplay consentFormDisplay = new ConsentFormDisplay(this.holder, this.activity, continuation);
        consentFormDisplay.result = value;
        return consentFormDisplay;
    }

    @Override // app.functions.Combiner
    public final Object combine(Object coroutineScope, Object continuation) {
        // The arguments are cast, so anything other than a CoroutineScope and a Continuation
        // throws ClassCastException; the value of invokeSuspend is dropped and Unit is always
        // returned.
        ConsentFormDisplay consentFormDisplay = (ConsentFormDisplay) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        consentFormDisplay.invokeSuspend(unit);
        return unit;
    }

    @Override // lambdas.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ig_2.s0(obj);
        Objects.toString((CoroutineScope) result);
        Logger.log();
        // Stays null when holder is null, when the state value is not a LoadedResult (a null value
        // included) or when its result is null; each case takes the logging-only branch below.
        ConsentResult consentResult = null;
        AdsInitializer adsInitializer = this.holder;
        if (adsInitializer != null) {
            Object value = adsInitializer.state.getValue();
            LoadedResult loadedResult = value instanceof LoadedResult ? (LoadedResult) value : null;
            if (loadedResult != null) {
                consentResult = loadedResult.result;
            }
        }
        Object[] objArr = new Object[0];
        AnalyticsEvent forTag = Logger.forTag("cmp");
        Objects.toString(consentResult);
        forTag.getClass();
        AnalyticsEvent.send(objArr);
        // Without a result nothing else happens: isAdShown is untouched, the animation keeps
        // running and no dialog is built.
        if (consentResult == null) {
            Object[] objArr2 = new Object[0];
            AnalyticsEvent forTag2 = Logger.forTag("cmp");
            forTag2.getClass();
            AnalyticsEvent.send(objArr2);
        } else {
            Object[] objArr3 = new Object[0];
            AnalyticsEvent forTag3 = Logger.forTag("cmp");
            forTag3.getClass();
            AnalyticsEvent.send(objArr3);
            SplashActivity splashActivity = this.activity;
            // Set before any show attempt, so it stays true even when showing fails further down.
            splashActivity.isAdShown = true;
            // The animation view may be absent; it is paused only when found.
            LottieAnimationView lottieAnimationView = (LottieAnimationView) splashActivity._$_findCachedViewById(R.id.animationView);
            if (lottieAnimationView != null) {
                lottieAnimationView.pauseAnimation();
            }
            CmpAnimationStopper cmpAnimationStopper = new CmpAnimationStopper(splashActivity);
            // The non-null result must be a ConsentForm; any other ConsentResult type fails this
            // cast.
            ConsentForm consentForm = (ConsentForm) consentResult;
            Handler handler = ConsentUtils.mainHandler;
            // Off the main thread this throws before showCalled is touched, so a later call on the
            // main thread can still show the form.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            // The form may only be shown once; a second attempt reports an error and ends the splash wait.
            if (!consentForm.showCalled.compareAndSet(false, true)) {
                // The message depends on the loading flag: when loading is true the try-later
                // message is reported, otherwise the once-only message.
                new SignatureEntity(3, true != consentForm.loading ? "ConsentForm#show can only be invoked once." : "Privacy options form is being loading. Please try again later.").report();
                cmpAnimationStopper.stopAnimation();
            } else {
                // The lifecycle callbacks are registered with the application and remembered on
                // the form, and the form's holder gets the activity, all before the dialog exists.
                ActivityCallbacks activityCallbacks = new ActivityCallbacks(consentForm, splashActivity);
                consentForm.application.registerActivityLifecycleCallbacks(activityCallbacks);
                consentForm.activityCallbacks.set(activityCallbacks);
                consentForm.holder.activity = splashActivity;
                Dialog dialog = new Dialog(splashActivity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(consentForm.formView);
                // Not cancelable, so the back key cannot dismiss the form.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                // On this path showCalled stays set and the callbacks registered above stay in
                // place; the error is reported and the stopper run.
                if (window == null) {
                    new SignatureEntity(3, "Activity with null windows is passed in.").report();
                    cmpAnimationStopper.stopAnimation();
                } else {
                    // Full-screen, transparent, hardware-accelerated dialog window.
                    window.setLayout(-1, -1);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    window.setFlags(16777216, 16777216);
                    // The stopper is stored before show, and the dialog reference is kept on the
                    // form only after show returns.
                    consentForm.stopperRef.set(cmpAnimationStopper);
                    dialog.show();
                    consentForm.dialog = dialog;
                    consentForm.formView.logEvent("UMP_messagePresented", "");
                }
            }
        }
        // Every branch returns Unit; nothing here suspends.
        return Unit.INSTANCE;
    }
}
