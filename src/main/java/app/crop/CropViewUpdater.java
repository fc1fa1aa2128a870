/*
 * Runnables posted to the crop screen's views that finish a step by calling the owner's
 * setupCropView. Kind 3 is the exception and syncs the auto-crop label instead. Kind 1 first
 * resets the owner's crop state and marks the current page selected in PageRegistry. Kinds 0, 2
 * and the default go straight to setupCropView. Shared fields are written before setupCropView, so
 * that call sees them.
 */
package app.crop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.docs.PageImage;

import java.util.ArrayList;

import app.pdfimport.PageRegistry;

import pdf.scanner.docscanner.scannerapp.free.R;

public final class CropViewUpdater implements Runnable {
    public final int kind;
    public final CropFragment owner;

    public CropViewUpdater(CropFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int matched = 0;
        int kind = this.kind;
        CropFragment owner = this.owner;
        switch (kind) {
            case 0:
                {
                    int position = CropFragment.DEFAULT_POSITION;
                    ig_2.n(owner, "this$0");
                    owner.setupCropView();
                    return;
                }
            case 1:
                {
                    int position = CropFragment.DEFAULT_POSITION;
                    ig_2.n(owner, "$this_runCatching");
                    // These writes happen before setupCropView runs: the next crop is flagged to
                    // be skipped, stored vertices are dropped and point refresh is turned off.
                    owner.skipNextCrop = true;
                    PageImage currentImage = owner.currentImage;
                    if (currentImage != null) {
                        currentImage.vertices = null;
                    }
                    owner.shouldRefreshPoints = false;
                    ArrayList pages = PageRegistry.pages;
                    if (!pages.isEmpty()) {
                        int size = pages.size();
                        int index = owner.position;
                        // The owner's position must be a valid index. With three pages, position 1
                        // marks the second page selected, while position 3 or -1 marks nothing.
                        if (index >= 0 && index < size) {
                            matched = 1;
                        }
                        if (matched != 0) {
                            ((PageImage) pages.get(index)).selected = Boolean.TRUE;
                        }
                    }
                    owner.setupCropView();
                    return;
                }
            case 2:
                {
                    int position = CropFragment.DEFAULT_POSITION;
                    ig_2.n(owner, "$this_runCatching");
                    owner.setupCropView();
                    return;
                }
            case 3:
                ig_2.n(owner, "this$0");
                try {
                    TextView autoView = owner.autoCropView;
                    if (autoView != null) {
                        // The view's selected state is set from a check of autoCropSelected
                        // against Boolean.TRUE.
                        autoView.setSelected(ig_2.c(owner.autoCropSelected, Boolean.TRUE));
                    }
                    // Labels are set only while the fragment has an activity. Its strings supply
                    // the auto or no-crop text, following the selection just applied.
                    if (owner.getActivity() != null) {
                        View view = owner.autoCropView;
                        if (view != null && view.isSelected()) {
                            matched = 1;
                        }
                        if (matched != 0) {
                            TextView selectedView = owner.autoCropView;
                            if (selectedView != null) {
                                Context activity = owner.getActivity();
                                selectedView.setText(activity != null ? activity.getString(R.string.auto) : null);
                            }
                        } else {
                            TextView unselectedView = owner.autoCropView;
                            if (unselectedView != null) {
                                Context activity = owner.getActivity();
                                unselectedView.setText(activity != null ? activity.getString(R.string.no_crop) : null);
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
                // Any error during the sync is dropped without further handling.
                return;
            default:
                {
                    ig_2.n(owner, "this$0");
                    int position = CropFragment.DEFAULT_POSITION;
                    owner.setupCropView();
                    return;
                }
        }
    }
}
