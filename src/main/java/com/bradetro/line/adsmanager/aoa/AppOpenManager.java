/*
 * Registers itself for activity callbacks in the constructor and acts only when an activity
 * resumes. loadAd requests one app-open ad at a time and keeps it in appOpenAd. When an
 * AOAListener screen resumes, it either resets the two flags, if either was switched off, or
 * requests an ad when none is held.
 */
package com.bradetro.line.adsmanager.aoa;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bradetro.line.adsmanager.ADUnitPlacements;
import com.bradetro.line.adsmanager.aoa.base.AOAListener;

import adclient.AdNetwork;
import app.coroutine.PremiumChecker;
import app.scanner.callbacks.AppSettings;

/**
 * Loads the app-open ad and shows it when an AOAListener screen comes back to the foreground.
 * enabled is switched off while the app sends the user to a system picker, showOnResume while
 * it sends the user to the settings screen.
 */
public final class AppOpenManager extends AppSettings implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public boolean enabled = true;
    public boolean showOnResume = true;
    public Object appOpenAd;
    public int loadAttempts;
    /**
     * Prevents overlapping requests; both load callbacks clear it.
     */
    private boolean loading;

    public AppOpenManager(Application application) {
        this.application = application;
        // Only activity changes that happen after this call are reported.
        application.registerActivityLifecycleCallbacks(this);
    }

    public void loadAd() {
        // Premium users never request an ad, and an ad already held blocks another request.
        if (loading || appOpenAd != null || PremiumChecker.isPremium(application)) {
            return;
        }
        loading = true;
        // Counts requests started, not ads received.
        loadAttempts++;
        AdNetwork.request(application, ADUnitPlacements.APP_OPEN_AD.getAdUnitId(), new AdNetwork.AdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                loading = false;
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                loading = false;
            }
        });
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!(activity instanceof AOAListener)) {
            return;
        }
        // A skip lasts for one resume: both flags go back to true, so the next resume goes on to
        // the ad check.
        if (!enabled || !showOnResume) {
            enabled = true;
            showOnResume = true;
            return;
        }
        if (appOpenAd == null) {
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
