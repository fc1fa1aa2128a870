/*
 * Shows the PDF display preferences from pdf_display_preference_screen. onCreatePreferences gives
 * the page size preference PdfPreferenceListener kind 0 and the orientation preference kind 1.
 * Once the view exists, a SettingsDeferredAction is posted to run 100 ms later. The view cache is
 * tied to the view lifecycle and is emptied in onDestroyView, so views from a destroyed layout are
 * never returned.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.settings;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;

import com.bradetro.line.adsmanager.aoa.base.AOAListener;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import androidx.preference.PreferenceFragmentCompat;

import java.util.LinkedHashMap;

import pdf.scanner.docscanner.scannerapp.free.R;

import app.settings.PdfPreferenceListener;
import app.settings.SettingsDeferredAction;

public final class PdfDisplaySettingsFragment extends PreferenceFragmentCompat implements AOAListener {

    public static final int DEFAULT_VALUE = 0;

    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    // Looks a view up by id in the fragment's root view once and caches it.
    public final View _$_findCachedViewById(int i) {
        LinkedHashMap<Integer, View> map = this.viewCache;
        View view = map.get(i);
        // getView is null before the view is created and after it is destroyed. Then the lookup
        // returns null and nothing is cached.
        if (view == null) {
            View rootView = getView();
            if (rootView != null && (view = rootView.findViewById(i)) != null) {
                map.put(i, view);
            }
        }
        return view;
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String str) {
        setPreferencesFromResource(R.xml.pdf_display_preference_screen, str);
        // The preference keys come from string resources and must match the XML. A preference that
        // is not found just gets no listener.
        Preference pageSizePreference = findPreference(getString(R.string.default_page_size_key));
        if (pageSizePreference != null) {
            pageSizePreference.setOnPreferenceClickListener(new PdfPreferenceListener(this, 0));
        }
        Preference orientationPreference = findPreference(getString(R.string.page_orientation_key));
        if (orientationPreference != null) {
            orientationPreference.setOnPreferenceClickListener(new PdfPreferenceListener(this, 1));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ig_2.n(layoutInflater, "inflater");
        return super.onCreateView(layoutInflater, viewGroup, bundle);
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
        // Handler() binds to the looper of the calling thread, which is the main thread in
        // onViewCreated, so the action runs there after about 100 ms.
        new Handler().postDelayed(new SettingsDeferredAction(this, 0), 100L);
    }
}
