/*
 * Serves PelveVikActivity as activity result callback, list observer and toolbar menu listener,
 * with kind choosing which result branch runs. Kind 0 launches cropping after a confirmed result,
 * kind 1 stores the OCR id returned by the filter screen on the current page and recrops it, and
 * any other kind resets the ad counter and reruns document setup through a step-3
 * PelveVikInitTask. The observer takes the first list entry as the document result and mirrors its
 * title and path. Menu clicks open rename or delete dialogs whose answers PelveVikPageCounter
 * handles.
 */
package app.pelvevik;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.pdfimport.PageRegistry;
import app.logging.Logger2;
import app.docs.DocDraft;
import app.docs.DocResult;
import app.docs.PageImage;
import app.navigation.AppBridge;
import app.prefs.CounterPref;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity;

public final class PelveVikCallback implements ActivityResultCallback<ActivityResult>, Observer, Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final PelveVikActivity activity;

    public PelveVikCallback(PelveVikActivity pelveVikActivity, int kind) {
        this.kind = kind;
        this.activity = pelveVikActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult o) {
        switch (kind) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) o;
                CounterPref companion = PelveVikActivity.Companion;
                ig_2.n(activity, "this$0");
                ig_2.n(activityResult, "result");
                Logger2.log();
                // -1 is Activity.RESULT_OK; cancelled or failed results only log.
                if (activityResult.getResultCode() == -1) {
                    Logger2.log();
                    // Request code 1234 goes with unusedIndex, the parent id, the capture mode and
                    // the add-sign extra taken from the activity.
                    AppBridge.launchCropping(activity, 1234, null,
                            activity.unusedIndex, activity.getFilterParentId(),
                            activity.getCropCaptureMode(), activity.getAddSignExtra());
                }
                return;
            }
            case 1: {
                ActivityResult activityResult = (ActivityResult) o;
                CounterPref companion = PelveVikActivity.Companion;
                ig_2.n(activity, "this$0");
                ig_2.n(activityResult, "result");
                int i = activityResult.getResultCode();
                Log.e("", "Return from Filter Launcher        " + i);
                if (i == -1) {
                    Integer ocrResult;
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        // A missing extra also yields -1, so an absent id and an explicit -1 are
                        // treated alike, while no Intent at all gives null.
                        ocrResult = intent.getIntExtra("newOcrResult", -1);
                    } else {
                        ocrResult = null;
                    }
                    Logger2.log();
                    ArrayList arrayList = PageRegistry.pages;
                    // With no registered pages nothing changes; otherwise the page at the pager's
                    // current position is updated, so PageRegistry.pages and the pager must use
                    // the same indices. Example: ocrResult 7 stores 7, while -1 or null store
                    // null.
                    if (!arrayList.isEmpty()) {
                        PageImage page = (PageImage) arrayList.get(this.activity.getViewPager().getCurrentItem());
                        // -1 means no OCR result was returned
                        page.ocrId = ocrResult == null || ocrResult.intValue() != -1 ? ocrResult : null;
                        // The same position is cropped again after its OCR id is updated.
                        this.activity.cropItemAt(this.activity.getViewPager().getCurrentItem());
                    }
                } else {
                    Logger2.log();
                }
                return;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) o;
                CounterPref companion = PelveVikActivity.Companion;
                ig_2.n(activity, "this$0");
                ig_2.n(activityResult, "result");
                Logger2.log();
                // The counter is reset before a step-3 PelveVikInitTask, which takes its default
                // branch, is handed to ah_2.g.
                PelveVikActivity.adCounter = 0;
                ah_2.g(activity, new PelveVikInitTask(activity, 3));
                return;
            }
        }
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        CounterPref companion = PelveVikActivity.Companion;
        PelveVikActivity pelveVikActivity = activity;
        ig_2.n(pelveVikActivity, "this$0");
        // A null or empty list leaves nothing to show, so the activity closes.
        if ((list != null && !list.isEmpty() ? 0 : 1) != 0) {
            pelveVikActivity.finish();
            return;
        }
        pelveVikActivity.getTitleText();
        Objects.toString(list);
        Logger2.log();
        // Only the first entry is used; the toolbar title is set from it, then read back and only
        // passed to Objects.toString.
        pelveVikActivity.docResult = (DocResult) list.get(0);
        ((MaterialToolbar)
                pelveVikActivity._$_findCachedViewById(R.id.filterTopAppBar))
                .setTitle(((DocResult) list.get(0)).title);
        pelveVikActivity.getTitleText();
        Objects.toString(((MaterialToolbar)
                pelveVikActivity._$_findCachedViewById(R.id.filterTopAppBar))
                .getTitle());
        Logger2.log();
        // The draft's path is synced only when a draft exists; a missing result or path becomes an
        // empty string rather than null.
        if (pelveVikActivity.document != null) {
            DocDraft document = pelveVikActivity.getDocument();
            DocResult group = this.activity.docResult;
            String path;
            if (group != null) {
                path = group.path;
            } else {
                path = null;
            }
            if (path == null) {
                path = "";
            }
            document.path = path;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        final int i = 0;
        CounterPref companion = PelveVikActivity.Companion;
        PelveVikActivity pelveVikActivity = activity;
        ig_2.n(pelveVikActivity, "this$0");
        int itemId = menuItem.getItemId();
        // The crop menu item opens the rename dialog with the current title, and
        // PelveVikPageCounter mode 0 applies the chosen name.
        if (itemId == R.id.filter_crop_menu) {
            String titleText = pelveVikActivity.getTitleText();
            final PelveVikPageCounter viewModel = new PelveVikPageCounter(pelveVikActivity, i);
            HelperKt.showRenameDialog(pelveVikActivity, titleText, i, viewModel);
        } else if (itemId == R.id.filter_delete_menu) {
            Logger2.log();
            // Mode 1 deletes the current page once the bottom sheet confirms.
            final PelveVikPageCounter viewModel2 = new PelveVikPageCounter(pelveVikActivity, 1);
            HelperKt.showDeleteBottomSheet(pelveVikActivity, null, null, null, null, viewModel2, 63);
        }
        // Every click is reported as handled, including item ids that match neither branch.
        return true;
    }
}
