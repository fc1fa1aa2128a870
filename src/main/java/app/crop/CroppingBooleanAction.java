/*
 * Carries out the follow-up to a yes/no answer on the cropping screen, with kind choosing one of
 * four actions on the shared CroppingActivity. Kind 0 restores PageRegistry.pages from the
 * activity's backup, trims it by the edit and keep settings, starts ViewModelCoroutine and
 * finishes cropping. Kinds 1 and 2 delete the pager's current page and refresh the total-page
 * label. Any other kind posts the answer, resets every page's vertices and may schedule the pager
 * hint. Kinds 0 to 2 do nothing on a false answer.
 */
package app.crop;

import android.os.Handler;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.util.p7_2;

import java.util.ArrayList;
import java.util.Iterator;

import app.docs.PageImage;
import app.pdfimport.PageRegistry;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity;
import kotlin.Unit;

public final class CroppingBooleanAction extends ze.h_2 implements ye.l_2 {
    public final int kind;
    public final CroppingActivity activity;

    public CroppingBooleanAction(CroppingActivity croppingActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = croppingActivity;
    }

    /**
     * Unboxes the argument and hands it to onConfirmed. Every branch does the same thing and
     * returns Unit.INSTANCE, so the switch does not change the result. A null argument fails on
     * unboxing before any action runs.
     */
    @Override // ye.l_2
    public final Object j(Object obj) {
        kotlin.Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onConfirmed((Boolean) obj);
                return unit;
            case 1:
                onConfirmed((Boolean) obj);
                return unit;
            case 2:
                onConfirmed((Boolean) obj);
                return unit;
            default:
                onConfirmed((Boolean) obj);
                return unit;
        }
    }

    public final void onConfirmed(boolean confirmed) {
        int kind = this.kind;
        CroppingActivity activity = this.activity;
        switch (kind) {
            case 0:
                if (confirmed) {
                    // PageRegistry.pages is a static list, so the clear and addAll replace its
                    // contents in place for every other reader instead of swapping in a new list.
                    ArrayList<PageImage> pages = PageRegistry.pages;
                    pages.clear();
                    pages.addAll(activity.pagesBackup);
                    Integer editPosition = activity.getEditPosition();
                    // Trimming applies when there is no edit position, the position is -1, or
                    // PageRegistry.items is not empty; otherwise the restored backup is kept
                    // whole. Inside, a null or FALSE keep setting empties the list, and only TRUE
                    // keeps it. For example, editPosition 3 with empty items keeps everything,
                    // while editPosition null with keepPages null leaves pages empty.
                    if (editPosition == null || editPosition.intValue() == -1 || (!PageRegistry.items.isEmpty())) {
                        Boolean keepPages = activity.getKeepPages();
                        kotlin.Unit result;
                        if (keepPages != null) {
                            if (!keepPages.booleanValue()) {
                                pages.clear();
                            }
                            result = Unit.INSTANCE;
                        } else {
                            result = null;
                        }
                        if (result == null) {
                            pages.clear();
                        }
                    }
                    // Launches the view-model status update before the activity is finished.
                    p7_2.i(yh.a_2.c(activity.getViewModel()), null, 0, new ViewModelCoroutine(activity, null), 3);
                    CroppingActivity.finishCropping(activity);
                    return;
                }
                return;
            case 1:
                if (confirmed) {
                    ViewPager2 pager = activity.viewPager;
                    if (pager != null) {
                        // The total label is read from the adapter only after deletePage returns,
                        // so it shows the count that follows the removal.
                        CroppingActivity.deletePage(activity, pager.getCurrentItem());
                        TextView textView = (TextView) activity._$_findCachedViewById(R.id.groupTotalPageNumTV);
                        CropPagerAdapter crAdapter = activity.mAdapter;
                        if (crAdapter != null) {
                            textView.setText(String.valueOf(crAdapter.getItemCount()));
                            return;
                        } else {
                            ig_2.t0("mAdapter");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            case 2:
                // Same steps as kind 1. Kind 1 is created by the toolbar delete item and kind 2 by
                // CroppingClickListener kind 1.
                if (confirmed) {
                    ViewPager2 pager = activity.viewPager;
                    if (pager != null) {
                        CroppingActivity.deletePage(activity, pager.getCurrentItem());
                        TextView textView2 = (TextView) activity._$_findCachedViewById(R.id.groupTotalPageNumTV);
                        CropPagerAdapter crAdapter2 = activity.mAdapter;
                        if (crAdapter2 != null) {
                            textView2.setText(String.valueOf(crAdapter2.getItemCount()));
                            return;
                        } else {
                            ig_2.t0("mAdapter");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            default:
                // Posted: the pages store their crops for the answer after the clear below.
                activity.pageEvents.postValue(confirmed);
                // Runs for either answer: every page's vertices are set to null.
                Iterator<PageImage> it = PageRegistry.pages.iterator();
                while (it.hasNext()) {
                    it.next().vertices = null;
                }
                Integer retakePosition = activity.getRetakePosition();
                // When a retake position is set, nothing more happens. Without one,
                // CroppingRunnable kind 6 is posted 100 ms later on the current thread's looper;
                // it plays the pager hint or else rebinds the page buttons.
                if (retakePosition != null) {
                    retakePosition.intValue();
                    return;
                } else {
                    new Handler().postDelayed(new CroppingRunnable(activity, 6), 100L);
                    return;
                }
        }
    }
}
