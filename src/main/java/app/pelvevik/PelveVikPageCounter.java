/*
 * One-argument callback whose mode chooses its job: mode 0 takes a new title string, while every
 * other mode takes a Boolean confirmation and removes pages. Mode 1 deletes the pager's current
 * item and refreshes the page-count label. Any other mode does the same unless the capture mode is
 * ID card or passport, where it clears every registered page and closes the activity.
 * PelveVikCallback creates mode 0 for the rename dialog and mode 1 for the delete sheet.
 */
package app.pelvevik;

import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Unit;
import app.pdfimport.PageRegistry;
import app.camera.actions.DocumentType;
import app.functions.Mapper;
import kotlin.jvm.internal.Lambda;
import app.docs.DocResult;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity;

public final class PelveVikPageCounter extends Lambda<Object> implements Mapper {
    public final int mode;
    public final PelveVikActivity activity;

    public PelveVikPageCounter(PelveVikActivity pelveVikActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = pelveVikActivity;
    }

    public final void updatePageCount(boolean confirmed) {
        switch (mode) {
            case 1: {
                // A false confirmation changes nothing.
                if (confirmed) {
                    PelveVikActivity.deleteItem(activity, activity.getViewPager().getCurrentItem());
                    // The label is refreshed after deleteItem and shows the adapter's item count
                    // at that moment.
                    TextView pageCountView = (TextView) activity._$_findCachedViewById(R.id.groupTotalPageNumTV);
                    ScanPagerAdapter adapter = activity.mAdapter;
                    // A null mAdapter is passed to ig_2.t0 and then throw null raises
                    // NullPointerException, so the adapter must exist before a delete is
                    // confirmed.
                    if (adapter == null) {
                        ig_2.t0("mAdapter");
                        throw null;
                    }
                    pageCountView.setText(String.valueOf(adapter.getItemCount()));
                }
                return;
            }
            default: {
                if (confirmed) {
                    // ID card and passport captures are removed as a whole: confirming clears
                    // every registered page and closes the activity instead of removing one page.
                    if (activity.getCropCaptureMode() == DocumentType.IDCARD || activity.getCropCaptureMode() == DocumentType.PASSPORT) {
                        PageRegistry.pages.clear();
                        activity.finish();
                    } else {
                        PelveVikActivity.deleteItem(activity, activity.getViewPager().getCurrentItem());
                        TextView pageCountView = (TextView) activity._$_findCachedViewById(R.id.groupTotalPageNumTV);
                        ScanPagerAdapter adapter = this.activity.mAdapter;
                        if (adapter == null) {
                            ig_2.t0("mAdapter");
                            throw null;
                        }
                        pageCountView.setText(String.valueOf(adapter.getItemCount()));
                    }
                }
            }
        }
    }

    @Override
    public final Object apply(Object it) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            default: {
                // The argument must be a Boolean: anything else throws ClassCastException, and
                // null throws NullPointerException on unboxing.
                updatePageCount(((Boolean) it).booleanValue());
                return unit;
            }
            case 1: {
                updatePageCount(((Boolean) it).booleanValue());
                return unit;
            }
            case 0: {
                final String it2 = (String) it;
                ig_2.n(it2, "it");
                final PelveVikActivity activity = this.activity;
                // The title text is stored first and the toolbar and DocResult then read it back
                // from the activity, so all three agree; a missing toolbar or result is skipped.
                activity.setTitleText(it2);
                final MaterialToolbar materialToolbar = (MaterialToolbar)
                        activity._$_findCachedViewById(R.id.filterTopAppBar);
                if (materialToolbar != null) {
                    materialToolbar.setTitle(this.activity.getTitleText());
                }
                final DocResult group = this.activity.docResult;
                if (group != null) {
                    group.title = this.activity.getTitleText();
                }
                return unit;
            }
        }
    }
}
