/*
 * Zero-argument task whose step field chooses what getValue does. Step 0 reads the saved default
 * scan filter from shared preferences and returns its enum name. Steps 1 and 2 post
 * PelveVikRunnable steps 2 and 3 to the UI thread. Any other step rebuilds the activity's DocDraft
 * from its ids and document result, launches ShareFileContinuation through DocUtils in the view
 * model scope, and posts a DispatchTask carrying a step-2 follow-up. Every step other than 0
 * returns Unit.
 */
package app.pelvevik;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.builder.EncoderBuilder;
import kotlin.Unit;
import app.settings.ScanFilter;
import app.functions.ValueSupplier;
import kotlin.jvm.internal.Lambda;
import app.util2.CommonUtils;
import app.logging.Logger2;
import app.docs.DocDraft;
import app.docs.DocResult;
import app.dispatch3.DispatchTask;
import app.util.DocUtils;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity;

public final class PelveVikInitTask extends Lambda<Object> implements ValueSupplier {
    public final int step;
    public final PelveVikActivity activity;

    public PelveVikInitTask(final PelveVikActivity pelveVikActivity, final int step) {
        super(0);
        this.step = step;
        this.activity = pelveVikActivity;
    }

    /**
     * getValue handles step 0 itself before calling this, so here step 0 would fall to the default
     * branch.
     */
    public final void runStep() {
        switch (step) {
            case 1: {
                activity.runOnUiThread(new PelveVikRunnable(activity, 2));
                return;
            }
            case 2: {
                activity.runOnUiThread(new PelveVikRunnable(activity, 3));
                return;
            }
            default: {
                final PelveVikActivity pelveVikActivity = activity;
                // A fresh draft replaces any previous one, starting with the current title text
                // and timestamp.
                pelveVikActivity.document = new DocDraft(pelveVikActivity.getTitleText(), pelveVikActivity.timestamp, null, null, 28, 0);
                final Integer filterDocId = pelveVikActivity.filterDocId;
                // With a filterDocId the draft takes it as docId and its title from docResult, or
                // an empty string when there is no result or title; without one the title from the
                // constructor stays.
                if (filterDocId != null) {
                    final int intValue = filterDocId;
                    pelveVikActivity.getDocument().docId = intValue;
                    final DocDraft document = pelveVikActivity.getDocument();
                    final DocResult group = pelveVikActivity.docResult;
                    String title;
                    if (group == null || (title = group.title) == null) {
                        title = "";
                    }
                    document.title = title;
                }
                // The parent id is set only when present, leaving the draft's own value otherwise.
                final Integer filterParentId = pelveVikActivity.getFilterParentId();
                if (filterParentId != null) {
                    final int intValue2 = filterParentId;
                    pelveVikActivity.getDocument().parentId = intValue2;
                }
                // The launch comes after every draft field is set, so the launched work starts
                // with the final ids and title in place.
                DocUtils.launchWithDefaults(CommonUtils.getViewModelScope(pelveVikActivity.getViewModel()), null, 0, new ShareFileContinuation(pelveVikActivity, null), 3);
                final PelveVikInitTask followUp = new PelveVikInitTask(activity, 2);
                final EncoderBuilder encoderBuilder = new EncoderBuilder(activity);
                // The follow-up is a step-2 task, which in turn posts PelveVikRunnable step 3.
                pelveVikActivity.runOnUiThread(new DispatchTask(pelveVikActivity, encoderBuilder, followUp, 11));
                return;
            }
        }
    }

    @Override
    public final Object getValue() {
        final Unit unit = Unit.INSTANCE;
        switch (step) {
            default: {
                this.runStep();
                return unit;
            }
            case 1: {
                this.runStep();
                return unit;
            }
            case 2: {
                this.runStep();
                return unit;
            }
            case 0: {
                final PelveVikActivity pelveVikActivity = activity;
                Object context = pelveVikActivity;

                String value;
                try {
                    ig_2.n(context, "appContext");
                    // Reads the activity's default shared preferences under the key named by
                    // R.string.default_filter_key.
                    context = PreferenceManager.getDefaultSharedPreferences((Context) context);
                    ig_2.m(context, "getDefaultSharedPreferences(appContext)");
                    final String string = ((Context) pelveVikActivity).getString(R.string.default_filter_key);
                    ig_2.m(string, "getString(R.string.default_filter_key)");
                    // If the stored or fallback value is not a ScanFilter constant name, valueOf
                    // throws IllegalArgumentException and the catch returns "null1".
                    final String value2 = ((SharedPreferences) context).getString(string, "abc");
                    if (value2 != null) {
                        // Passing through valueOf means only names of real ScanFilter constants
                        // are returned from this branch.
                        value = ScanFilter.valueOf(value2).name();
                    }
                    else {
                        value = null;
                    }
                }
                catch (Throwable t) {
                    t.getMessage();
                    Logger2.log();
                    value = "null1";
                }
                return value;
            }
        }
    }
}
