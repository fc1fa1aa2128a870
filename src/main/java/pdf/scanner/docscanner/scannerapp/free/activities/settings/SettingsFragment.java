/*
 * Builds the settings screen from the preference_screen XML, attaches click listeners to up to
 * eight of its entries and hides the rate-us entry once the stored rating count drops below zero.
 * Every listener is a SettingsActionHandler bound to this fragment and told apart only by its
 * integer index, 0 through 7. Index 8 serves the activity-result launcher. The rate-us check runs
 * in onCreatePreferences and again in onResume, so a count changed while the screen was away is
 * picked up on return. View lookups through _$_findCachedViewById are kept in cachedViews until
 * onDestroyView empties the map.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.settings;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.preference.Preference;

import app.codec.ObjectPoolAlt;
import app.dispatch.DispatchRunnable;
import app.premium.ProviderLambda;
import app.settings.SettingsActionHandler;
import app.ads.PrefsStore;
import app.base2.SettingsViewModel;
import app.base2.SplashHelper;

import com.bradetro.line.adsmanager.aoa.base.AOAListener;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import androidx.preference.PreferenceFragmentCompat;

import androidx.activity.result.ActivityResultLauncher;

import contracts.ActivityContract;


import java.util.LinkedHashMap;

import pdf.scanner.docscanner.scannerapp.free.R;

import lazyvalue.AppState;

import ui.Logger2;

public final class SettingsFragment extends PreferenceFragmentCompat implements AOAListener {
    public static final int defaultValue = 0;
    /**
     * Registered as a field initializer because AndroidX accepts registerForActivityResult only
     * before the fragment is created; results go to a SettingsActionHandler with index 8.
     */
    public final ActivityResultLauncher activityLauncher = registerForActivityResult(new ActivityContract(), new SettingsActionHandler(this, 8));
    /**
     * Wraps a ProviderLambda with index 12; getViewModel reads its value through this field.
     */
    public final AppState lazyViewModel = new AppState(new ProviderLambda(this, 12));
    /**
     * Maps view ids to views already found by _$_findCachedViewById; it is cleared in
     * onDestroyView so views from a destroyed hierarchy are not handed back after the view is
     * recreated.
     */
    public final LinkedHashMap cachedViews = new LinkedHashMap();

    /** The app-language screen and its extras, as the splash opens it on a first start. */
    public final kotlin.Pair<Class<?>, Bundle> getStarterConfig() {
        // requireContext throws IllegalStateException when the fragment is not attached; the
        // pair's first value comes from getTitle and its second from getSubtitle.
        SplashHelper config = new SplashHelper(requireContext());
        return new kotlin.Pair<>(config.getTitle(), config.getSubtitle());
    }

    /**
     * Casts whatever lazyViewModel holds, so a provider that returns another type fails here with
     * ClassCastException.
     */
    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.lazyViewModel.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.cachedViews.clear();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String str) {
        // str is passed as the root key, which picks the sub-screen to show when it is non-null.
        setPreferencesFromResource(R.xml.preference_screen, str);
        Preference findPreference = findPreference(getString(R.string.share_key));
        ig_2.k(findPreference);
        findPreference.setOnPreferenceClickListener(new SettingsActionHandler(this, 0));
        Context requireContext = requireContext();
        ig_2.m(requireContext, "requireContext()");
        PrefsStore prefs = ObjectPoolAlt.getPrefs(requireContext);
        String string = getString(R.string.rating_dialogue_show_count);
        ig_2.m(string, "getString(R.string.rating_dialogue_show_count)");
        // The count is read under the rating_dialogue_show_count key with 0 also passed in. Any
        // value below zero hides rate-us, while zero or more leaves the entry as the XML declared
        // it; nothing here turns it back on.
        if (prefs.getInt(0, string) < 0) {
            Preference findPreference2 = findPreference(getString(R.string.rate_us_key));
            ig_2.k(findPreference2);
            // Hide the rate-us entry and ask the attached adapter to resync
            if (findPreference2.isVisible()) {
                findPreference2.setVisible(false);
            }
        }
        // Looked up again outside the branch so the listener is attached whether or not the entry
        // was just hidden.
        Preference findPreference3 = findPreference(getString(R.string.rate_us_key));
        ig_2.k(findPreference3);
        findPreference3.setOnPreferenceClickListener(new SettingsActionHandler(this, 1));
        Preference findPreference4 = findPreference(getString(R.string.feedback_key));
        ig_2.k(findPreference4);
        findPreference4.setOnPreferenceClickListener(new SettingsActionHandler(this, 2));
        Preference findPreference5 = findPreference(getString(R.string.privacy_policy_key));
        ig_2.k(findPreference5);
        findPreference5.setOnPreferenceClickListener(new SettingsActionHandler(this, 3));
        Preference findPreference6 = findPreference(getString(R.string.about_key));
        ig_2.k(findPreference6);
        // The about entry gets a fixed summary string and no click listener.
        findPreference6.setSummary("1.7.7");
        Preference findPreference7 = findPreference(getString(R.string.scan_settings_key));
        // These four keys are treated as optional: unlike the lookups above they get no ig_2 call,
        // and a screen without one of them simply skips that listener.
        if (findPreference7 != null) {
            findPreference7.setOnPreferenceClickListener(new SettingsActionHandler(this, 4));
        }
        Preference findPreference8 = findPreference(getString(R.string.pdf_and_display_key));
        if (findPreference8 != null) {
            findPreference8.setOnPreferenceClickListener(new SettingsActionHandler(this, 5));
        }
        Preference findPreference9 = findPreference(getString(R.string.pref_ocr_language_key));
        if (findPreference9 != null) {
            findPreference9.setOnPreferenceClickListener(new SettingsActionHandler(this, 6));
        }
        Preference findPreference10 = findPreference(getString(R.string.pref_language_key));
        if (findPreference10 != null) {
            findPreference10.setOnPreferenceClickListener(new SettingsActionHandler(this, 7));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Logger2.flush runs on both pause and resume.
        Logger2.flush();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.flush();
        // Repeats the rate-us check from onCreatePreferences, so a count that went negative while
        // the screen was away hides the entry on return; any Throwable from this block is caught
        // and handed to ig_2.v.
        try {
            Context requireContext = requireContext();
            ig_2.m(requireContext, "requireContext()");
            PrefsStore prefs = ObjectPoolAlt.getPrefs(requireContext);
            String string = getString(R.string.rating_dialogue_show_count);
            ig_2.m(string, "getString(R.string.rating_dialogue_show_count)");
            if (prefs.getInt(0, string) < 0) {
                Preference findPreference = findPreference(getString(R.string.rate_us_key));
                ig_2.k(findPreference);
                // Hide the rate-us entry and ask the attached adapter to resync
                if (findPreference.isVisible()) {
                    findPreference.setVisible(false);
                }
            }
        } catch (Throwable th) {
            ig_2.v(th);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ig_2.n(view, "view");
        super.onViewCreated(view, bundle);
        // new Handler() binds to the calling thread's Looper, here the main thread, so
        // DispatchRunnable index 13 runs there about 100 ms after the view is created.
        new Handler().postDelayed(new DispatchRunnable(this, 13), 100L);
    }

    /**
     * Returns the cached view for id i, or else searches the current fragment view and caches a
     * hit. It returns null when there is no view yet or the id is absent, and misses are not
     * cached, so a later call searches again.
     */
    public View _$_findCachedViewById(int i) {
        LinkedHashMap linkedHashMap = this.cachedViews;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (view = view2.findViewById(i)) == null) {
                return null;
            }
            linkedHashMap.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
