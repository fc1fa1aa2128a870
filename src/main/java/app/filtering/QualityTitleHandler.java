/*
 * Two-argument callback that takes a ScanQuality and a title, applies the title to the activity,
 * its toolbar and its docResult, and then hands the quality to FilterActivity.applyQuality; both
 * modes run the same steps.
 */
package app.filtering;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.MaterialToolbar;

import app.docs.DocResult;
import app.functions.Combiner;
import kotlin.jvm.internal.Lambda;
import app.pdfimport.ScanQuality;
import kotlin.Unit;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;

public final class QualityTitleHandler extends Lambda<Object> implements Combiner {
    public final int $activityMode;
    public final FilterActivity activity;

    public QualityTitleHandler(FilterActivity filterActivity, int i) {
        super(2);
        this.$activityMode = i;
        this.activity = filterActivity;
    }

    public final void applyQualityTitle(ScanQuality scanQuality, String string) {
        int mode = this.$activityMode;
        FilterActivity filterActivity = this.activity;
        switch (mode) {
            case 0: {
                // The passed title is used directly for the toolbar and docResult rather than read
                // back from the activity.
                filterActivity.currentTitle = string;
                Toolbar toolbar = (MaterialToolbar) filterActivity._$_findCachedViewById(R.id.filterTopAppBar);
                if (toolbar != null) {
                    toolbar.setTitle(string);
                }
                DocResult docResult = filterActivity.docResult;
                if (docResult != null) {
                    docResult.title = string;
                }
                // Quality is applied only after the title has been stored everywhere.
                FilterActivity.applyQuality(filterActivity, scanQuality);
                return;
            }
            default: {
                filterActivity.currentTitle = string;
                Toolbar toolbar = (MaterialToolbar) filterActivity._$_findCachedViewById(R.id.filterTopAppBar);
                if (toolbar != null) {
                    toolbar.setTitle(string);
                }
                DocResult docResult = filterActivity.docResult;
                if (docResult != null) {
                    docResult.title = string;
                }
                FilterActivity.applyQuality(filterActivity, scanQuality);
                return;
            }
        }
    }

    @Override
    public final Object combine(Object object, Object object2) {
        Unit unit = Unit.INSTANCE;
        switch (this.$activityMode) {
            case 0:
                // Arguments are cast in order: the first must be a ScanQuality and the second a
                // String, or a ClassCastException is thrown.
                this.applyQualityTitle((ScanQuality) object, (String) object2);
                return unit;
            default:
                this.applyQualityTitle((ScanQuality) object, (String) object2);
                return unit;
        }
    }
}
