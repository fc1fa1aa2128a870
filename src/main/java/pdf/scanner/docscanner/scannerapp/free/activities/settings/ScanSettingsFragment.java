/*
 * Shows the scan preferences from scan_preference_screen. Quality and default filter get
 * ScanPreferenceListener kinds 0 and 1, while auto crop and auto save album get
 * ToggleOptionListener kinds 13 and 14. A preference whose key is not found gets no listener. Once
 * the view exists, a DispatchRunnable kind 12 is posted on the main-thread Handler 100 ms later,
 * and onDestroyView empties the view cache.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.settings;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.preference.Preference;

import com.bradetro.line.adsmanager.aoa.base.AOAListener;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import androidx.preference.PreferenceFragmentCompat;

import app.dispatch.DispatchRunnable;

import java.util.LinkedHashMap;

import pdf.scanner.docscanner.scannerapp.free.R;

import prefs.ToggleOptionListener;

import app.settings.ScanPreferenceListener;

public final class ScanSettingsFragment extends PreferenceFragmentCompat implements AOAListener {

    public static final int DEFAULT_VALUE = 0;

    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    // Looks a view up by id in the fragment's root view once and caches it.
    public final View _$_findCachedViewById(int i) {
        LinkedHashMap<Integer, View> map = this.viewCache;
        View view = map.get(i);
        if (view == null) {
            // Before the view exists or after it is destroyed, getView is null, so the lookup
            // returns null and caches nothing.
            View rootView = getView();
            if (rootView != null && (view = rootView.findViewById(i)) != null) {
                map.put(i, view);
            }
        }
        return view;
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String str) {
        setPreferencesFromResource(R.xml.scan_preference_screen, str);
        Preference qualityPreference = findPreference(getString(R.string.scan_quality_key));
        if (qualityPreference != null) {
            qualityPreference.setOnPreferenceClickListener(new ScanPreferenceListener(this, 0));
        }
        Preference filterPreference = findPreference(getString(R.string.default_filter_key));
        if (filterPreference != null) {
            filterPreference.setOnPreferenceClickListener(new ScanPreferenceListener(this, 1));
        }
        Preference autoCropPreference = findPreference(getString(R.string.auto_crop_image_key));
        if (autoCropPreference != null) {
            autoCropPreference.setOnPreferenceClickListener(new ToggleOptionListener(13));
        }
        Preference autoSavePreference = findPreference(getString(R.string.auto_save_album_key));
        if (autoSavePreference != null) {
            autoSavePreference.setOnPreferenceClickListener(new ToggleOptionListener(14));
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ig_2.n(view, "view");
        super.onViewCreated(view, bundle);
        new Handler().postDelayed(new DispatchRunnable(this, 12), 100L);
    }
}
