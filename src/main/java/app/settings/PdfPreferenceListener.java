/*
 * Handles clicks on PDF display preferences by opening the matching menu in the fragment. The kind
 * given at construction picks the target: 0 the page size menu, any other value the orientation
 * menu. The click is not performed directly; a SettingsDeferredAction is posted to the menu view,
 * so it runs later from that view's message queue.
 */
package app.settings;

import android.widget.TextView;

import androidx.preference.Preference;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;



import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.settings.PdfDisplaySettingsFragment;

import ui.Logger2;

public final class PdfPreferenceListener implements Preference.OnPreferenceClickListener {

    public final PdfDisplaySettingsFragment fragment;
    public final int kind;

    public PdfPreferenceListener(PdfDisplaySettingsFragment fragment, int kind) {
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

                var pageSizeMenuTV = (TextView) self._$_findCachedViewById(R.id.pageSizeMenuTV);
                // If the view is not found, nothing is posted, yet the click is still reported as
                // handled.
                if (pageSizeMenuTV != null) {
                    pageSizeMenuTV.post(new SettingsDeferredAction(self, 1));
                }
                break;
            default:
                ig_2.n(self, "this$0");
                ig_2.n(preference, "preference");

                var default_orientation = self.getString(R.string.page_orientation_key);
                self.findPreference(default_orientation);
                var orientation = self.getString(R.string.page_orientation_key);
                self.findPreference(orientation);

                self.getId();

                Logger2.log();

                var orientationMenuTV = (TextView) self._$_findCachedViewById(R.id.orientationMenuTV);
                // Kind 2 lands in SettingsDeferredAction's default branch, which clicks the
                // orientation menu view.
                if (orientationMenuTV != null) {
                    orientationMenuTV.post(new SettingsDeferredAction(self, 2));
                }
                break;
        }
        // Returning true tells the preference framework the click was handled.
        return true;
    }
}
