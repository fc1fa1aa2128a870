/*
 * Answers getValue for a BatchEditActivity in one of two ways chosen by the constructor's integer:
 * 0 reads the default scan filter name from the default SharedPreferences, and any other value
 * closes the activity with an OK result.
 */
package app.batch.work;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity;

import app.settings.ScanFilter;
import ui.Logger2;

import kotlin.jvm.internal.Lambda;
import app.functions.ValueSupplier;

import kotlin.Unit;

public final class DefaultFilterLookup extends Lambda<Object> implements ValueSupplier {
    public final int actionId;
    public final BatchEditActivity activity;

    public DefaultFilterLookup(BatchEditActivity batchEditActivity, int i) {
        super(0);
        this.actionId = i;
        this.activity = batchEditActivity;
    }

    @Override // app.functions.ValueSupplier
    public final Object getValue() {
        BatchEditActivity batchEditActivity = this.activity;
        switch (this.actionId) {
            case 0:
                // Name of the default filter stored in the preferences, "null1" if it can't be read.
                String filterName;
                try {
                    ig_2.n(batchEditActivity, "appContext");
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(batchEditActivity);
                    ig_2.m(defaultSharedPreferences, "getDefaultSharedPreferences(appContext)");
                    String key = batchEditActivity.getString(R.string.default_filter_key);
                    ig_2.m(key, "getString(R.string.default_filter_key)");
                    // A key that was never written yields "MAGIC".
                    String stored = defaultSharedPreferences.getString(key, "MAGIC");
                    // Passing the text through ScanFilter.valueOf checks it: a name that is not a
                    // ScanFilter constant throws, and the catch below turns that into "null1".
                    filterName = stored != null ? ScanFilter.valueOf(stored).name() : null;
                } catch (Throwable e) {
                    e.getMessage();
                    Logger2.log();
                    filterName = "null1";
                }
                return filterName;
            default:
                // -1 is Activity.RESULT_OK. It is set before finish so the caller receives it, and
                // Unit.INSTANCE is returned because this branch produces no value.
                batchEditActivity.setResult(-1);
                batchEditActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
