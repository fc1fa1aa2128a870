/*
 * Lets the user pick the app language. The choice is saved in preferences and applied to the
 * resources as a locale, then MainActivity is started and this screen finishes. onCreate reads the
 * isFirstStart extra, applies the stored language, opens the premium screen on a first start for
 * non-premium users and styles the system bars. The firstStart flag also gates loadNativeAd, which
 * fills a frame with the application's native ad when the show_language_native_ad feature is
 * enabled. onResume hides that frame for premium users.
 */
package pdf.scanner.docscanner.scannerapp.free.activities;

import app.premium.ProviderLambda;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import app.base2.PrefsConfig;

import com.bradetro.line.adsmanager.NativeAdPair;
import com.bradetro.line.adsmanager.aoa.base.AOAListener;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.belraren.illuminator.ChooseLanguageBase;

import app.merge.ToolbarMenuListener;

import androidx.activity.result.ActivityResultLauncher;

import contract.StartActivityContract;

import app.util.ThemeUtil;

import androidx.appcompat.app.ActionBar;

import app.coroutine.PremiumChecker;

import prefs.PrefsKt;

import java.util.LinkedHashMap;
import java.util.Locale;

import app.navigation.AppBridge;

import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.MainActivity;
import pdf.scanner.docscanner.scannerapp.free.R;

import core.AppState;

import compat.ColorCompat;

import ui.Logger2;

public final class LanguageChooseActivity extends ChooseLanguageBase implements AOAListener {

    public static final int DEFAULT_VALUE2 = 0;
    /**
     * Gives access to PrefsConfig through getValue, which onCreate and onLanguageSelected use for
     * the language keys.
     */
    public final AppState prefsLazy = new AppState(new ProviderLambda(this, 5));
    /**
     * Set in onCreate from the isFirstStart extra; it decides both the premium launch and whether
     * a native ad is loaded.
     */
    public boolean firstStart;
    public final ActivityResultLauncher<Intent> resultLauncher;

    public LanguageChooseActivity() {
        new LinkedHashMap<>();
        // The launcher is registered in the constructor because registerForActivityResult must be
        // called before the activity reaches STARTED; onCreate passes it to the premium screen.
        this.resultLauncher = this.registerForActivityResult(new StartActivityContract(), new ToolbarMenuListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Nothing is loaded unless firstStart is true, the application context is an AppDelegate
     * holding a nativeAdPair, and the feature check passes; otherwise the frame is left untouched.
     */
    @Override
    public final void loadNativeAd(FrameLayout frameLayout) {
        Logger2.log();
        if (this.firstStart) {
            Logger2.log();
            PremiumChecker.isFeatureEnabled("show_language_native_ad");
            Logger2.log();
            Context context = this.getApplicationContext();
            AppDelegate delegate = context instanceof AppDelegate ? (AppDelegate) context : null;
            if (delegate != null &&
                    delegate.nativeAdPair != null &&
                    (PremiumChecker.isFeatureEnabled("show_language_native_ad"))) {
                NativeAdPair nativeAdPair = delegate.nativeAdPair;
                if (nativeAdPair != null) {
                    nativeAdPair.populate(this, R.layout.language_native_ad_design, frameLayout);
                }
            }
        }
    }

    /**
     * isFirstTime is cleared before the null check, so even a null code marks the first run as
     * done.
     */
    @Override
    public final void onLanguageSelected(String languageCode, String selectedLanguageName) {
        ig_2.n(selectedLanguageName, "selectedLanguageName");
        PrefsKt.getPreferences(this).putBoolean("isFirstTime", false);
        // With a code, both the code and the display name are saved and the locale is applied
        // before MainActivity starts with one flag set; a null code skips saving and uses a
        // different flag set.
        if (languageCode != null) {
            "Language Chooser Language-->".concat(languageCode);
            Logger2.log();

            PrefsConfig prefs = (PrefsConfig) this.prefsLazy.getValue();
            prefs.preferences.edit().putString(prefs.languageKey, languageCode).apply();
            PrefsConfig prefs1 = (PrefsConfig) this.prefsLazy.getValue();
            prefs1.preferences.edit().putString(prefs1.languageNameKey, selectedLanguageName).apply();
            Locale locale = new Locale(languageCode);
            Configuration config = new Configuration();
            config.setLocale(locale);
            this.getResources().updateConfiguration(config, this.getResources().getDisplayMetrics());
            Intent intent = (new Intent((Context) this, MainActivity.class)).setFlags(335544320);
            startActivity(intent);
            finish();
        } else {
            Intent intent = (new Intent((Context) this, MainActivity.class)).setFlags(603979776);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A missing extra counts as a first start.
        firstStart = getIntent().getBooleanExtra("isFirstStart", true);
        super.onCreate(savedInstanceState);
        Logger2.log();

        // The stored code is turned into a Locale and applied to the resources, the same steps
        // onLanguageSelected takes after a choice.
        String languageCode = ((PrefsConfig) this.prefsLazy.getValue()).getLanguage();
        Locale locale = new Locale(languageCode);
        Configuration config = new Configuration();
        config.setLocale(locale);
        this.getResources().updateConfiguration(config, this.getResources().getDisplayMetrics());

        // Only non-premium users on a first start are sent to the premium screen, and its result
        // goes to the listener registered with resultLauncher.
        if (!PremiumChecker.isPremium(this)) {
            if (firstStart) {
                AppBridge.launchPremiumWithDefaults(this, resultLauncher, null, 12);

            }
        }

        Log.e("", "-3nativeAdpair--->" + firstStart);
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        this.getWindow().clearFlags(67108864);
        this.getWindow().addFlags(Integer.MIN_VALUE);
        View decorView = this.getWindow().getDecorView();
        ig_2.m(decorView, "window.decorView");
        // Dark status and navigation bar icons on the light theme
        if (!ThemeUtil.isNightMode((Context) this)) {
            Logger2.log();
            decorView.setSystemUiVisibility(8192 | 16);
        } else {
            Logger2.log();
            decorView.setSystemUiVisibility(0);
        }

        // Both bars are painted white whatever the theme; only the icon style above depends on
        // night mode.
        this.getWindow().setStatusBarColor(ColorCompat.getColor(this, R.color.white));
        this.getWindow().setNavigationBarColor(ColorCompat.getColor(this, R.color.white));

    }

    /**
     * Premium status is checked on every resume, so the ad frame is hidden as soon as the user is
     * premium, for example when coming back from the premium screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (PremiumChecker.isPremium(this)) {
            FrameLayout nativeLanguage = findViewById(R.id.nativeAdLanguage);
            if (nativeLanguage != null) {
                nativeLanguage.setVisibility(View.GONE);
            }
        }
    }
}
