/*
 * Dispatches clicks on the batch edit screen of a BatchEditActivity; one class serves several
 * buttons, and the integer given to the constructor chooses which branch of onClick runs. Branches
 * go back, open cropping for the current document, toggle the filter panel, start per-page work
 * through UiActionRunner or ActionDispatch, or write one filter name onto every page in the shared
 * static PageRegistry.pages list and have the activity apply it through selectFilter. Branches 1,
 * 2 and 5 onward first set the view model's changed flag, which is state the activity holds.
 */
package app.batch.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.v_2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.util.ScannerHelpers;

import app.navigation.AppBridge;

import java.util.ArrayList;
import java.util.Iterator;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;

import app.docs.PageImage;
import app.pdfimport.PageRegistry;
import app.pdfimport.UiActionRunner;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class BatchEditClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 back, 1 crop, 2 per-page runners, 3 filter panel toggle, 4
     * ActionDispatch, 5 to 9 fixed filters, and any other value falls to the B_and_W default.
     */
    public final int actionId;
    /**
     * Activity that every branch acts on; it is set once in the constructor and never reassigned.
     */
    public final BatchEditActivity activity;

    public BatchEditClickListener(BatchEditActivity batchEditActivity, int i) {
        this.actionId = i;
        this.activity = batchEditActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                BatchEditActivity batchEditActivity = this.activity;
                int i = BatchEditActivity.defaultPosition;
                ig_2.n(batchEditActivity, "this$0");
                // Goes through the activity's own back handling rather than finishing directly, so
                // any onBackPressed override on the activity still runs.
                batchEditActivity.onBackPressed();
                return;
            case 1:
                BatchEditActivity batchEditActivity2 = this.activity;
                int i2 = BatchEditActivity.defaultPosition;
                ig_2.n(batchEditActivity2, "this$0");
                // Flags the batch as edited before handing off to cropping, as the other
                // page-changing branches do.
                batchEditActivity2.getViewModel().changed = true;
                boolean z = CroppingActivity.enabled;
                // The document and parent ids come from the activity's doc result at click time,
                // so cropping opens the document currently being edited.
                AppBridge.launchCroppingForResult(batchEditActivity2, 10, batchEditActivity2.getDocResult().docId, batchEditActivity2.getDocResult().parentId, Boolean.TRUE, null, null, 224);
                return;
            case 2:
                BatchEditActivity batchEditActivity3 = this.activity;
                int i3 = BatchEditActivity.defaultPosition;
                ig_2.n(batchEditActivity3, "this$0");
                batchEditActivity3.getViewModel().changed = true;
                ArrayList arrayList = PageRegistry.pages;
                // The count given to the progress dialog is one less than the page count: 5 pages
                // give 4, and an empty list gives -1 while the loop below is skipped.
                ScannerHelpers.showProgressDialog(batchEditActivity3, arrayList.size() - 1, v_2.h0);
                if (!arrayList.isEmpty()) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        // One UiActionRunner is built per page, in list order, each given that
                        // page, the activity twice and a final argument of 1, and handed to
                        // ah_2.g.
                        ah_2.g(batchEditActivity3, new UiActionRunner(batchEditActivity3, (PageImage) it.next(), batchEditActivity3, 1));
                    }
                    return;
                }
                return;
            case 3:
                BatchEditActivity batchEditActivity4 = this.activity;
                int i4 = BatchEditActivity.defaultPosition;
                ig_2.n(batchEditActivity4, "this$0");
                LinearLayout linearLayout3 = (LinearLayout) batchEditActivity4._$_findCachedViewById(R.id.filterLayout);
                // Only a panel that is found and is exactly GONE (8) gets opened; a VISIBLE or
                // INVISIBLE panel, or a missing one, takes the closing path below, so repeated
                // clicks alternate open and closed.
                if (linearLayout3 != null && linearLayout3.getVisibility() == 8) {
                    LinearLayout linearLayout4 = (LinearLayout) batchEditActivity4._$_findCachedViewById(R.id.filterLayout);
                    if (linearLayout4 != null) {
                        linearLayout4.setVisibility(0);
                    }
                    TextView textView3 = (TextView) batchEditActivity4._$_findCachedViewById(R.id.filterFilter);
                    if (textView3 != null) {
                        // In the open state the filter label is shown in the primary colour and
                        // activated; the closing path reverses both with text_Color and
                        // deactivation.
                        textView3.setTextColor(batchEditActivity4.getResources().getColor(R.color.primary));
                    }
                    TextView textView4 = (TextView) batchEditActivity4._$_findCachedViewById(R.id.filterFilter);
                    if (textView4 != null) {
                        textView4.setActivated(true);
                        return;
                    }
                    return;
                }
                // Closing sets the panel GONE (8) and still resets the label even when the panel
                // itself was not found.
                LinearLayout linearLayout5 = (LinearLayout) batchEditActivity4._$_findCachedViewById(R.id.filterLayout);
                if (linearLayout5 != null) {
                    linearLayout5.setVisibility(8);
                }
                TextView textView5 = (TextView) batchEditActivity4._$_findCachedViewById(R.id.filterFilter);
                if (textView5 != null) {
                    textView5.setTextColor(batchEditActivity4.getResources().getColor(R.color.text_Color));
                }
                TextView textView6 = (TextView) batchEditActivity4._$_findCachedViewById(R.id.filterFilter);
                if (textView6 != null) {
                    textView6.setActivated(false);
                    return;
                }
                return;
            case 4:
                BatchEditActivity batchEditActivity5 = this.activity;
                int i5 = BatchEditActivity.defaultPosition;
                ig_2.n(batchEditActivity5, "this$0");
                // Resets the shared FilterActivity counter to 0 before the ActionDispatch is
                // handed to ah_2.g; the ObjectRef is a fresh, empty holder on each click.
                FilterActivity.counter.setValue(0);
                ah_2.g(batchEditActivity5, new app.batch.work.ActionDispatch(batchEditActivity5, 0, new ObjectRef()));
                return;
            case 5:
                BatchEditActivity batchEditActivity6 = this.activity;
                int i6 = BatchEditActivity.defaultPosition;
                ig_2.n(batchEditActivity6, "this$0");
                // Case 5 and every case after it follow one pattern: mark changed, then for every
                // page in PageRegistry.pages, in list order, overwrite the filter name and let
                // selectFilter apply it; with no pages only the flag changes.
                batchEditActivity6.getViewModel().changed = true;
                ArrayList arrayList2 = PageRegistry.pages;
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    PageImage pageImage2 = (PageImage) it2.next();
                    pageImage2.filter = "ORIGINAL";
                    batchEditActivity6.selectFilter(pageImage2);
                }
                return;
            case 6:
                BatchEditActivity batchEditActivity7 = this.activity;
                int i7 = BatchEditActivity.defaultPosition;
                ig_2.n(batchEditActivity7, "this$0");
                batchEditActivity7.getViewModel().changed = true;
                ArrayList arrayList3 = PageRegistry.pages;
                Iterator it3 = arrayList3.iterator();
                while (it3.hasNext()) {
                    PageImage pageImage3 = (PageImage) it3.next();
                    pageImage3.filter = "LIGHTEN";
                    batchEditActivity7.selectFilter(pageImage3);
                }
                return;
            case 7:
                BatchEditActivity batchEditActivity8 = this.activity;
                int i8 = BatchEditActivity.defaultPosition;
                ig_2.n(batchEditActivity8, "this$0");
                batchEditActivity8.getViewModel().changed = true;
                ArrayList arrayList4 = PageRegistry.pages;
                Iterator it4 = arrayList4.iterator();
                while (it4.hasNext()) {
                    PageImage pageImage4 = (PageImage) it4.next();
                    pageImage4.filter = "SKETCH";
                    batchEditActivity8.selectFilter(pageImage4);
                }
                return;
            case 8:
                BatchEditActivity batchEditActivity9 = this.activity;
                int i9 = BatchEditActivity.defaultPosition;
                ig_2.n(batchEditActivity9, "this$0");
                batchEditActivity9.getViewModel().changed = true;
                ArrayList arrayList5 = PageRegistry.pages;
                Iterator it5 = arrayList5.iterator();
                while (it5.hasNext()) {
                    PageImage pageImage5 = (PageImage) it5.next();
                    pageImage5.filter = "GREY";
                    batchEditActivity9.selectFilter(pageImage5);
                }
                return;
            case 9:
                BatchEditActivity batchEditActivity10 = this.activity;
                int i10 = BatchEditActivity.defaultPosition;
                ig_2.n(batchEditActivity10, "this$0");
                batchEditActivity10.getViewModel().changed = true;
                ArrayList arrayList6 = PageRegistry.pages;
                Iterator it6 = arrayList6.iterator();
                while (it6.hasNext()) {
                    PageImage pageImage6 = (PageImage) it6.next();
                    pageImage6.filter = "MAGIC";
                    batchEditActivity10.selectFilter(pageImage6);
                }
                return;
            // Reached for any actionId outside 0 to 9, including negative ones, so an unexpected
            // id applies B_and_W to all pages.
            default:
                BatchEditActivity batchEditActivity11 = this.activity;
                int i11 = BatchEditActivity.defaultPosition;
                ig_2.n(batchEditActivity11, "this$0");
                batchEditActivity11.getViewModel().changed = true;
                ArrayList arrayList7 = PageRegistry.pages;
                Iterator it7 = arrayList7.iterator();
                while (it7.hasNext()) {
                    PageImage pageImage7 = (PageImage) it7.next();
                    pageImage7.filter = "B_and_W";
                    batchEditActivity11.selectFilter(pageImage7);
                }
                return;
        }
    }
}
