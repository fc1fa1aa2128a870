/*
 * Runs deferred settings work for the PDF display fragment; PdfPreferenceListener posts kinds 1
 * and 2 to a menu view. Kind 0 reads the stored orientation and page size from the preference
 * store and writes them into the two menu text views. Kinds 1 and 2 forward a click to the page
 * size or orientation menu view.
 */
package app.settings;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.codec.ObjectPoolAlt;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.settings.PdfDisplaySettingsFragment;

// kind 0 refreshes the menu labels, 1 opens the page size menu, otherwise the orientation menu
public final class SettingsDeferredAction implements Runnable {

    public final PdfDisplaySettingsFragment fragment;
    public final int kind;

    public SettingsDeferredAction(PdfDisplaySettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        var self = fragment;
        switch (kind) {

            case 0:
                ig_2.n(self, "this$0");

                FragmentActivity requireActivity = self.requireActivity();
                ig_2.m(requireActivity, "requireActivity()");

                var prefs = ObjectPoolAlt.getPrefsStore(requireActivity);
                var pageOrientationKey = self.getString(R.string.page_orientation_key);
                ig_2.m(pageOrientationKey, "getString(R.string.page_orientation_key)");
                // Falls back to "AUTO" for an absent key, and the null check below covers a null
                // result too, so valueOf always receives a string.
                var pageOr = prefs.getString(pageOrientationKey, "AUTO");
                if (pageOr == null) pageOr = "AUTO";
                String orientationName = pageOr;

                var orientationTV = (TextView) self._$_findCachedViewById(R.id.orientationMenuTV);
                if (orientationTV != null) {
                    // Enum.valueOf needs the stored text to match a constant name exactly, as
                    // SettingsMenuClickListener writes it with name(); any other text throws
                    // IllegalArgumentException.
                    orientationTV.setText(
                            self.getString(PageOrientation.valueOf(orientationName).labelRes)
                    );
                }

                var pageSizeTV = (TextView) self._$_findCachedViewById(R.id.pageSizeMenuTV);
                if (pageSizeTV != null) {
                    FragmentActivity fragmentActivity = self.requireActivity();
                    ig_2.m(fragmentActivity, "requireActivity()");
                    var psprefs = ObjectPoolAlt.getPrefsStore(fragmentActivity);
                    var defaulrPaper = self.getString(R.string.default_page_size_key);
                    ig_2.m(defaulrPaper, "getString(R.string.default_page_size_key)");
                    // The page size is shown as the raw stored text, defaulting to "A4", not
                    // through a resource label.
                    var defaultPaper = psprefs.getString(defaulrPaper, "A4");
                    pageSizeTV.setText(defaultPaper);
                }
                break;

            case 1:
                // The cast result is used without a null check; PdfPreferenceListener posts this
                // kind only after finding the view non-null.
                ig_2.n(self, "this$0");
                ((TextView) self._$_findCachedViewById(R.id.pageSizeMenuTV)).performClick();
                break;

            default:
                ig_2.n(self, "this$0");
                ((TextView) self._$_findCachedViewById(R.id.orientationMenuTV)).performClick();
                break;
        }
    }
}
