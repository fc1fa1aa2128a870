/*
 * Routes three kinds of FilterActivity callbacks through one class, with the int kind choosing the
 * branch: LiveData updates, activity-result returns and toolbar menu clicks. As an observer, kind
 * 0 takes a list of DocResult. It keeps the first one as the activity's current document, shows
 * its title in the top app bar and copies its path into the draft. Every other kind takes an
 * Integer page position and may set the view model's pending count. As a result callback, kind 2
 * reopens cropping on the current page after a success, kind 3 stores a returned OCR id on the
 * current page in PageRegistry.pages, and every other kind reloads the pages, while the menu
 * handler ignores kind.
 */
package app.filtering;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.docs.DocDraft;
import app.docs.DocResult;
import app.docs.PageImage;
import app.navigation.AppBridge;
import app.pdfimport.PageRegistry;
import ui.Logger2;
import v2.CounterPref;

import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

public final class FilterCallbacks implements Observer, ActivityResultCallback<ActivityResult>, Toolbar.OnMenuItemClickListener {
    /**
     * Set once in the constructor; it selects the branch in onChanged and onActivityResult, and
     * onMenuItemClick never reads it.
     */
    public final int kind;
    public final FilterActivity activity;

    public FilterCallbacks(FilterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object newVal) {
        switch (this.kind) {
            case 0: {
                List<?> items = (List<?>) newVal;
                FilterActivity this_ = this.activity;
                CounterPref pref = FilterActivity.counterPref;
                ig_2.n(this_, "this$0");
                // A null list and an empty list are handled the same way: both close the activity,
                // so items.get(0) below is reached only when there is at least one element.
                boolean isNullOrEmpty = (items == null || items.isEmpty()) ? true : false;
                if (isNullOrEmpty) {
                    Logger2.log();
                    this_.finish();
                } else {
                    this_.getTag();
                    items.toString();
                    Logger2.log();
                    this_.currentDoc = (DocResult) items.get(0);
                    MaterialToolbar bar = (MaterialToolbar) this_._$_findCachedViewById(R.id.filterTopAppBar);
                    String title = ((DocResult) items.get(0)).title;
                    bar.setTitle(title);
                    this_.getTag();
                    MaterialToolbar bar2 = (MaterialToolbar) this_._$_findCachedViewById(R.id.filterTopAppBar);
                    Objects.toString(bar2.getTitle());
                    Logger2.log();
                    // The draft field is checked directly, so getDraft() runs only once a draft
                    // exists; a current document with no path writes an empty string rather than
                    // null.
                    if (this_.draft != null) {
                        DocDraft draft = this_.getDraft();
                        DocResult r = this_.currentDoc;
                        String path;
                        if (r == null || (path = r.path) == null) {
                            path = "";
                        }
                        draft.path = path;
                    }
                }
                break;
            }
            default: {
                // Kinds other than 0 expect an Integer position here, and a null value would fail
                // when it is unboxed for the +1 below.
                Integer pos = (Integer) newVal;
                FilterActivity this_ = this.activity;
                CounterPref pref = FilterActivity.counterPref;
                ig_2.n(this_, "this$0");
                Logger2.log();
                // The pending count is set only when getDocId() is null or equals -5, and any
                // other id leaves it unchanged; the count is position plus one, so position 0
                // gives 1 and position 4 gives 5.
                Integer cur = this_.getDocId();
                if (cur != null) {
                    if (cur.intValue() != -5) {
                        break;
                    }
                }
                this_.getViewModel().setPendingCount(pos.intValue() + 1);
                break;
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem itemObj) {
        FilterActivity this_ = this.activity;
        CounterPref pref = FilterActivity.counterPref;
        ig_2.n(this_, "this$0");
        // Only two menu ids are handled; any other id does nothing but still returns true, which
        // tells the toolbar that the click was consumed.
        int id = itemObj.getItemId();
        if (id == R.id.filter_crop_menu) {
            MaterialToolbar bar = (MaterialToolbar) this_._$_findCachedViewById(R.id.filterTopAppBar);
            CharSequence ttl = bar.getTitle();
            String title = ttl.toString();
            // The rename dialog starts from the current toolbar title and receives a
            // PageCountUpdater of kind 0 as its callback.
            PageCountUpdater callback = new PageCountUpdater(this_, 0);
            HelperKt.showRenameDialog(this_, title, 0, callback);
        } else if (id == R.id.filter_delete_menu) {
            Logger2.log();
            HelperKt.showDeleteBottomSheet(this_, null, null, null, null, new PageCountUpdater(this_, 1), 63);
        }
        return true;
    }

    @Override
    public final void onActivityResult(ActivityResult newVal) {
        switch (this.kind) {
            // Case 1 shares the default branch, so every kind except 2 and 3 just reloads the
            // pages, whatever the result code.
            case 1:
            default: {
                ActivityResult r = (ActivityResult) newVal;
                FilterActivity this_ = this.activity;
                CounterPref pref = FilterActivity.counterPref;
                ig_2.n(this_, "this$0");
                ig_2.n(r, "result");
                Logger2.log();
                this_.reloadPages();
                break;
            }
            case 2: {
                ActivityResult result = (ActivityResult) newVal;
                FilterActivity this_ = this.activity;
                CounterPref pref = FilterActivity.counterPref;
                ig_2.n(this_, "this$0");
                ig_2.n(result, "result");
                Logger2.log();
                // -1 is Activity.RESULT_OK, so a cancelled return launches nothing; on success,
                // cropping opens at the ViewPager's current item with the activity's source id and
                // launch arguments.
                if (result.getResultCode() == -1) {
                    Logger2.log();
                    boolean flag = CroppingActivity.launchFlag;
                    AppBridge.launchCroppingWithDefaults(this_, 1234, null, this_.getViewPager().getCurrentItem(), this_.getSourceId(), null, this_.getLaunchArgs(), 32);
                }
                break;
            }
            case 3: {
                ActivityResult result = (ActivityResult) newVal;
                FilterActivity this_ = this.activity;
                CounterPref pref = FilterActivity.counterPref;
                ig_2.n(this_, "this$0");
                ig_2.n(result, "result");
                int resultCode = result.getResultCode();
                Log.e("", "Return from Filter Launcher        " + resultCode);
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    Integer newId = null;
                    if (data != null) {
                        Intent intent = data;
                        // A missing extra gives -1, which becomes null below, so when the result
                        // has no data or no newOcrResult extra the page's ocrId is set to null
                        // rather than left unchanged.
                        newId = Integer.valueOf(intent.getIntExtra("newOcrResult", -1));
                    }
                    Logger2.log();
                    ArrayList<PageImage> arrayList = PageRegistry.pages;
                    // An empty registry skips the update; otherwise the pager's current item
                    // indexes PageRegistry.pages, so the pager and the list must stay aligned.
                    if (!arrayList.isEmpty()) {
                        PageImage page = arrayList.get(this_.getViewPager().getCurrentItem());
                        if (newId != null) {
                            int n = newId.intValue();
                            if (n == -1) {
                                newId = null;
                            }
                        }
                        page.ocrId = newId;
                    }
                } else {
                    Logger2.log();
                }
                break;
            }
        }
    }
}
