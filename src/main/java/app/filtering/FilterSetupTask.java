/*
 * Prepares FilterActivity for filtering, with behaviour chosen by $activityMode. Through getValue,
 * mode 0 reads the saved default filter name from shared preferences. Mode 1 fills the activity's
 * list with copies of the registry pages, mode 2 posts a mode-1 FilterTask to the UI thread, and
 * any other mode builds a fresh draft, launches FilterSetupCoroutine in the view model scope and
 * posts a DispatchTask to the UI thread that carries a mode-2 task.
 */
package app.filtering;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.dispatch3.DispatchTask;
import app.docs.DocDraft;
import app.docs.DocResult;
import app.docs.PageImage;
import app.functions.ValueSupplier;
import app.host.EncoderBuilder;
import kotlin.jvm.internal.Lambda;
import app.lifecycle.ViewModelScopes;
import app.logging.Logger2;
import app.pdfimport.PageRegistry;
import app.settings.ScanFilter;
import kotlin.Unit;
import app.util.DispatchQueue;

import java.util.ArrayList;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;

public final class FilterSetupTask extends Lambda<Object> implements ValueSupplier {
    public final int $activityMode;
    public final FilterActivity activity;

    public FilterSetupTask(FilterActivity filterActivity, int i) {
        super(0);
        this.$activityMode = i;
        this.activity = filterActivity;
    }

    public final void setupFilter() {
        int mode = this.$activityMode;
        FilterActivity filterActivity = this.activity;
        switch (mode) {
            case 1:
                // The list is cleared first so repeated runs do not stack entries; each entry is a
                // new PageImage built from the registry page.
                filterActivity.list.clear();
                for (PageImage page : (ArrayList<PageImage>) PageRegistry.pages) {
                    PageImage copy = new PageImage(page);
                    filterActivity.list.add(copy);
                }
                return;
            case 2:
                filterActivity.runOnUiThread(new FilterTask(filterActivity, 1));
                return;
            default:
                {
                    // Replaces any earlier draft with one built from the current title and
                    // draftInfo before the id fields are filled in.
                    filterActivity.draft = new DocDraft(filterActivity.getCurrentTitle(), filterActivity.draftInfo, null, null, 28, 0);
                    Number pageNumber = filterActivity.getDocId();
                    if (pageNumber != null) {
                        int intValue = pageNumber.intValue();
                        // The doc id serves both as the view model's pending count and as the
                        // draft's docId.
                        filterActivity.getViewModel().setPendingCount(intValue);
                        filterActivity.getDraft().docId = intValue;
                        DocDraft draft = filterActivity.getDraft();
                        DocResult docResult = filterActivity.docResult;
                        String title;
                        // The title falls back to an empty string when docResult or its title is
                        // null.
                        if (docResult == null || (title = docResult.title) == null) {
                            title = "";
                        }
                        draft.title = title;
                    }
                    Number parentId = filterActivity.getParentId();
                    if (parentId != null) {
                        int intValue = parentId.intValue();
                        filterActivity.getDraft().parentId = intValue;
                    }
                    // The coroutine is launched and not awaited, so the UI-thread post below may
                    // run before it finishes.
                    DispatchQueue.launchSuspendingTask(ViewModelScopes.getViewModelScope(filterActivity.getViewModel()), null, 0, new FilterSetupCoroutine(filterActivity, null), 3);
                    FilterSetupTask onShown = new FilterSetupTask(filterActivity, 2);
                    EncoderBuilder encoderBuilder = new EncoderBuilder(filterActivity);
                    // The mode-2 task travels inside the DispatchTask together with the
                    // EncoderBuilder.
                    filterActivity.runOnUiThread(new DispatchTask(filterActivity, encoderBuilder, onShown, 9));
                    return;
                }
        }
    }

    @Override
    public final Object getValue() {
        Unit unit = Unit.INSTANCE;
        switch (this.$activityMode) {
            case 0: {
                Context context = this.activity;
                String string;
                try {
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    String key = context.getString(R.string.default_filter_key);
                    // When the key is absent, "abc" is looked up instead; any name
                    // ScanFilter.valueOf rejects, or any other failure, is logged and yields
                    // "null1" rather than an enum name.
                    String saved = sharedPreferences.getString(key, "abc");
                    string = saved != null ? ScanFilter.valueOf(saved).name() : null;
                } catch (Throwable e) {
                    e.getMessage();
                    Logger2.log();
                    string = "null1";
                }
                return string;
            }
            case 1:
                this.setupFilter();
                return unit;
            case 2:
                this.setupFilter();
                return unit;
            default:
                this.setupFilter();
                return unit;
        }
    }
}
