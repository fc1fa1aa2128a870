/*
 * Static Java entry points for the premium check and for loading the scan-complete interstitial,
 * each handing straight off to the app's own implementation.
 */
package utils;

import android.content.Context;

import com.bradetro.line.adsmanager.ADUnitPlacements;

import app.coroutine.PremiumChecker;
import pdf.scanner.docscanner.scannerapp.free.AppDelegate;

public final class AppUtils {
    public static boolean isPremium(Context context) {
        // Nothing is cached here, so every call goes back to PremiumChecker.
        return PremiumChecker.isPremium(context);
    }

    /** Loads the scan-complete interstitial when the remote flag key allows it. */
    public static void loadAd(String remoteKey) {
        ((AppDelegate) AppDelegate.application).loadInterstitial(ADUnitPlacements.INTER_SCAN_COMPLETE_AD, false, remoteKey, null, null);
    }
}
