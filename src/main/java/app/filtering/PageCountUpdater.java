/*
 * One-argument callback for FilterActivity that either renames the document or deletes the page
 * currently shown in the view pager; mode 1 and the default share the same deletion code.
 */
package app.filtering;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.MaterialToolbar;

import app.docs.DocResult;
import app.functions.Mapper;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;

/**
 * Mode 0 receives a new title string. Every other mode receives the delete sheet's Boolean: the
 * shown page is removed, then the page counts are refreshed.
 */
public final class PageCountUpdater extends Lambda<Object> implements Mapper {
    public final int $activityMode;
    public final FilterActivity activity;

    public PageCountUpdater(FilterActivity filterActivity, int i) {
        super(1);
        this.$activityMode = i;
        this.activity = filterActivity;
    }

    /**
     * A false argument changes nothing. On true, the page at the current pager position is removed
     * first, so updateCurrentPage receives the position the pager reports after removal and the
     * label shows the adapter's count at that point.
     */
    public final void updatePageCount(boolean bl) {
        int mode = this.$activityMode;
        FilterActivity filterActivity = this.activity;
        switch (mode) {
            case 1:
                if (bl) {
                    filterActivity.removePage(filterActivity.getViewPager().getCurrentItem());
                    FilterActivity.updateCurrentPage(filterActivity, filterActivity.getViewPager().getCurrentItem());
                    TextView view = (TextView) filterActivity._$_findCachedViewById(R.id.groupTotalPageNumTV);
                    FilterPagerAdapter adapter = filterActivity.mAdapter;
                    view.setText(String.valueOf(adapter.getItemCount()));
                }
                return;
            default:
                if (bl) {
                    filterActivity.removePage(filterActivity.getViewPager().getCurrentItem());
                    FilterActivity.updateCurrentPage(filterActivity, filterActivity.getViewPager().getCurrentItem());
                    TextView view = (TextView) filterActivity._$_findCachedViewById(R.id.groupTotalPageNumTV);
                    FilterPagerAdapter adapter = filterActivity.mAdapter;
                    view.setText(String.valueOf(adapter.getItemCount()));
                }
                return;
        }
    }

    @Override
    public final Object apply(Object object) {
        Unit unit = Unit.INSTANCE;
        switch (this.$activityMode) {
            case 0: {
                String string = (String) object;
                FilterActivity filterActivity = this.activity;
                // currentTitle is set first because the toolbar and docResult read it back through
                // getCurrentTitle.
                filterActivity.currentTitle = string;
                Toolbar toolbar = (MaterialToolbar) filterActivity._$_findCachedViewById(R.id.filterTopAppBar);
                // The toolbar and docResult are each updated only when present; a missing one is
                // skipped without error.
                if (toolbar != null) {
                    toolbar.setTitle(filterActivity.getCurrentTitle());
                }
                DocResult docResult = filterActivity.docResult;
                if (docResult != null) {
                    docResult.title = filterActivity.getCurrentTitle();
                }
                return unit;
            }
            case 1:
                // The argument is unboxed to boolean, so a null Boolean would throw
                // NullPointerException.
                this.updatePageCount((Boolean) object);
                return unit;
            default:
                this.updatePageCount((Boolean) object);
                return unit;
        }
    }
}
