/*
 * Handles clicks on scan settings preferences by forwarding them to the matching menu text view.
 * Kind 0 targets the scan quality menu, any other kind the default filter menu. Unlike
 * PdfPreferenceListener, the view click is performed at once rather than posted.
 */
package app.settings;

import android.widget.TextView;

import androidx.preference.Preference;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;



import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.settings.ScanSettingsFragment;

import ui.Logger2;

public final class ScanPreferenceListener implements Preference.OnPreferenceClickListener {

    public final ScanSettingsFragment fragment;
    public final int kind;

    public ScanPreferenceListener(ScanSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        var self = fragment;
        switch (kind) {

            case 0:
                ig_2.n(self, "this$0");
                ig_2.n(preference, "preference");

                Logger2.log();
                var scanQualityMenuTV = (TextView) self._$_findCachedViewById(R.id.scanQualityMenuTV);
                // A missing view skips the click, but the preference click is still reported as
                // handled by returning true.
                if (scanQualityMenuTV != null) {
                    scanQualityMenuTV.performClick();
                }
                break;
            default:
                ig_2.n(self, "this$0");
                ig_2.n(preference, "preference");

                Logger2.log();
                // Every kind other than 0, not just 1, lands here.
                var filterMenuTV = (TextView) self._$_findCachedViewById(R.id.filterMenuTV);
                if (filterMenuTV != null) {
                    filterMenuTV.performClick();
                }
                break;
        }
        return true;
    }
}
