/*
 * Handles a pick from a settings menu by saving the chosen enum constant's name in the preference
 * store and showing its label in the menu's text view. Each instance carries the owning activity,
 * the constant, the label resource and a kind. Kind 0 writes the page orientation key for
 * PdfDisplaySettingsActivity. Kind 1 writes the scan quality key and any other kind the default
 * filter key, both for ScanSettingsActivity.
 */
package app.settings;

import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.codec.ObjectPoolAlt;

import app.base2.BaseActivity2;

import app.pdfimport.ScanQuality;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.settings.PdfDisplaySettingsActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.settings.ScanSettingsActivity;

// kind selects the setting: 0 page orientation, 1 scan quality, otherwise default filter
public record SettingsMenuClickListener(
        BaseActivity2 owner,
        Enum value,
        int textRes,
        int kind
) implements MenuItem.OnMenuItemClickListener {

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every branch yields true, so the menu item click is always treated as consumed.
        return switch (kind) {

            case 0 -> {
                // owner and value must match the kind: a PdfDisplaySettingsActivity with a
                // PageOrientation here, otherwise the casts throw ClassCastException.
                var activity = (PdfDisplaySettingsActivity) owner;
                var orientation = (PageOrientation) value;
                var TAG = PdfDisplaySettingsActivity.DEFAULT_VALUE;

                ig_2.n(activity, "this$0");
                ig_2.n(orientation, "$orientation");
                ig_2.n(item, "it");

                var preferences = ObjectPoolAlt.getPrefsStore(activity);
                var pageOrientationKey = activity.getString(R.string.page_orientation_key);
                ig_2.m(pageOrientationKey, "getString(R.string.page_orientation_key)");
                // Storing name() lets SettingsDeferredAction restore the constant with
                // PageOrientation.valueOf; for example, LANDSCAPE is saved as "LANDSCAPE".
                preferences.putString2(pageOrientationKey, orientation.name());

                var orientationMenuTV = (TextView) activity._$_findCachedViewById(R.id.orientationMenuTV);
                if (orientationMenuTV != null) {
                    // The label comes from textRes, not from the constant's own labelRes, so the
                    // caller must pass a matching resource.
                    orientationMenuTV.setText(activity.getString(textRes));
                }

                yield true;
            }

            case 1 -> {
                // Kind 1 expects a ScanSettingsActivity owner and a ScanQuality value.
                var activity = (ScanSettingsActivity) owner;
                var quality = (ScanQuality) value;
                var TAG = ScanSettingsActivity.DEFAULT_VALUE;

                ig_2.n(activity, "this$0");
                ig_2.n(quality, "$quality");
                ig_2.n(item, "it");

                var preferences = ObjectPoolAlt.getPrefsStore(activity);
                var scanQuality = activity.getString(R.string.scan_quality_key);
                ig_2.m(scanQuality, "getString(R.string.scan_quality_key)");
                preferences.putString2(scanQuality, quality.name());

                var scanQualityMenuTV = (TextView) activity._$_findCachedViewById(R.id.scanQualityMenuTV);
                if (scanQualityMenuTV != null) {
                    // A missing text view skips only the label update; the preference is already
                    // saved.
                    scanQualityMenuTV.setText(activity.getString(textRes));
                }
                yield true;
            }
            default -> {
                // Any kind other than 0 or 1 is treated as a filter pick, needing a ScanFilter
                // value.
                var activity = (ScanSettingsActivity) owner;
                var filter = (ScanFilter) value;
                var TAG = ScanSettingsActivity.DEFAULT_VALUE;
                ig_2.n(activity, "this$0");
                ig_2.n(filter, "$filter");
                ig_2.n(item, "it");

                var preferences = ObjectPoolAlt.getPrefsStore(activity);
                var defaultFilter = activity.getString(R.string.default_filter_key);
                ig_2.m(defaultFilter, "getString(R.string.default_filter_key)");
                preferences.putString2(defaultFilter, filter.name());
                var filterMenuTV = (TextView) activity._$_findCachedViewById(R.id.filterMenuTV);
                if (filterMenuTV != null) {
                    filterMenuTV.setText(activity.getString(textRes));
                }
                yield true;
            }
        };
    }
}
