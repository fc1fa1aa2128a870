package pdf.scanner.docscanner.scannerapp.free;

import android.app.Application;

import com.bradetro.line.adsmanager.ADUnitPlacements;
import com.bradetro.line.adsmanager.ADUnitType;
import com.bradetro.line.adsmanager.InterAdPair;
import com.bradetro.line.adsmanager.NativeAdPair;
import com.bradetro.line.adsmanager.aoa.AppOpenManager;

import adclient.AdNetwork;
import app.config.RemoteConfigHolder;
import app.coroutine.PremiumChecker;
import app.functions.ValueSupplier;
import app.pdfimport.ModuleProvider;
import app.scanner.callbacks.AppSettings;
import kotlin.Lazy;
import kotlin.LazyKt;
import pdf.scanner.docscanner.scannerapp.free.database.AppDatabase;

/**
 * The application: holds the database, the names of the feature modules, the loaded ads and the
 * work that waits for an ad to close.
 */
public final class AppDelegate extends Application {
    public static Application application;

    /** The app database "ScannerDatabase", built on first use. */
    public final Lazy<AppDatabase> database = LazyKt.lazy(() -> (AppDatabase) new ModuleProvider(this, 0).getValue());
    public final Lazy<AppDatabase> tertiaryLazy = database;
    /** Module "pdf". */
    public final Lazy<String> primaryLazy = LazyKt.lazy(() -> (String) new ModuleProvider(this, 2).getValue());
    /** Module "cropper" (OCR and cropping), requested at start. */
    public final Lazy<String> secondaryLazy = LazyKt.lazy(() -> (String) new ModuleProvider(this, 1).getValue());

    /** Splash interstitial (InterAdKey 0). */
    public InterAdPair primaryInterAd;
    /** Scan-complete interstitial (InterAdKey 1). */
    public InterAdPair secondaryInterAd;
    public NativeAdPair nativeAdPair;
    public AppOpenManager appOpenManager;
    public AppSettings appSettings;
    /** The Google code scanner client (read by the barcode button; the bytecode shares appSettings' name). */
    public sb.a_2 barcodeScanner;
    public InterAdPair pendingAd;

    /** Run once the ad in front of them closes, then cleared by whoever runs them. */
    public ValueSupplier pendingAction;
    public ValueSupplier failedCallback;
    public ValueSupplier closedCallback;
    public ValueSupplier loadedCallback;
    public ValueSupplier splashCallback;
    public ValueSupplier valueSupplier;
    public ValueSupplier AdmobShowInterstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        appOpenManager = new AppOpenManager(this);
        appSettings = appOpenManager;
        barcodeScanner = new tb.b_2(this);
    }

    /** The module that holds OCR. */
    public String getTrialText() {
        return secondaryLazy.getValue();
    }

    public InterAdPair getInterstitialAd() {
        return secondaryInterAd;
    }

    public InterAdPair getSecondInterstitialAd() {
        return primaryInterAd;
    }

    /**
     * Requests the interstitial of placement unless the user is premium or the remote flag
     * remoteKey is off. onLoaded runs once it is held, onFailed when there is none.
     */
    public void loadInterstitial(ADUnitType placement, boolean showAtOnce, String remoteKey, ValueSupplier onLoaded, ValueSupplier onFailed) {
        if (PremiumChecker.isPremium(this) || (remoteKey != null && !RemoteConfigHolder.getInstance().getBoolean(remoteKey))) {
            if (onFailed != null) {
                onFailed.getValue();
            }
            return;
        }
        AdNetwork.request(this, placement.getAdUnitId(), new AdNetwork.AdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                InterAdPair pair = new InterAdPair((com.google.android.gms.ads.InterstitialAd) ad, null);
                if (placement == ADUnitPlacements.INTER_SPLASH_AD) {
                    primaryInterAd = pair;
                } else {
                    secondaryInterAd = pair;
                }
                if (onLoaded != null) {
                    onLoaded.getValue();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (onFailed != null) {
                    onFailed.getValue();
                }
            }
        });
    }

    /** The scan-complete interstitial held for showing, or null. */
    public InterAdPair getAdManager() {
        return getSecondInterstitialAd();
    }
}
