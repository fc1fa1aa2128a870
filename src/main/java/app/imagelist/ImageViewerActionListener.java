/*
 * Handles clicks in the image viewer screen, and the mode fixed at construction picks the
 * behaviour: 0 leaves the screen, 1 toggles whether the image on the current pager page is
 * selected, and any other value returns the selection to the caller. Mode 1 reads the pager
 * position, the activity's pager adapter and its selectedImages list. It then keeps the select
 * icon, the count label and the thumbnail strip in step with that list, and it works on the same
 * activity fields that ImageViewerPageListener updates on page changes.
 */
package app.imagelist;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.imports.ImageViewerActivity;
import ui.Logger2;

public final class ImageViewerActionListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; every value other than 0 and 1 takes the return-result path.
     */
    public final int mode;

    public ImageViewerActionListener(ImageViewerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        final ImageViewerActivity activity = this.activity;
        switch (mode) {
            case 0 -> {
                activity.onBackPressed();
            }
            case 1 -> {
                ImageView selectView = (ImageView) activity._$_findCachedViewById(R.id.importSelectIV);
                if (selectView != null) {
                    selectView.isActivated();
                }
                Logger2.log();
                ViewPager2 viewPager = (ViewPager2) activity._$_findCachedViewById(R.id.imageViewerViewPager);
                int currentPosition = viewPager.getCurrentItem();

                ImportItemAdapter pagerAdapter = activity.pagerAdapter;
                // Nothing happens unless the pager adapter and its list exist, the list is
                // non-empty and the current position is inside it; for example, 3 items with
                // position 3 fails the size check.
                boolean z2 = pagerAdapter != null && pagerAdapter.items != null;

                if (z2) {
                    boolean z3 = !pagerAdapter.items.isEmpty();

                    if (z3) {
                        int i = pagerAdapter.items.size();
                        boolean z4 = i > currentPosition;

                        if (z4) {

                            Object item = pagerAdapter.items.get(currentPosition);

                            if (item != null) {
                                ArrayList selectedImages1 = activity.selectedImages;
                                // Toggle: an image already in selectedImages is removed and the
                                // icon deselected; otherwise it is added and the icon selected.
                                boolean contains = selectedImages1.contains(item);

                                if (contains) {
                                    ImageView selectIV2 = (ImageView) activity._$_findCachedViewById(R.id.importSelectIV);
                                    if (selectIV2 != null) {

                                        selectIV2.setSelected(false);
                                    }

                                    selectedImages1.remove(item);
                                } else {
                                    ImageView selectIV2 = (ImageView) activity._$_findCachedViewById(R.id.importSelectIV);
                                    if (selectIV2 != null) {
                                        selectIV2.setSelected(true);
                                    }
                                    selectedImages1.add(item);
                                }

                                TextView tvCount4 = (TextView) activity._$_findCachedViewById(R.id.importCountTV);
                                if (tvCount4 != null) {
                                    // The label is the import_string text followed by the count in
                                    // parentheses, so two selected images give that text plus
                                    // "(2)".
                                    tvCount4.setText(activity.getString(R.string.import_string) + "(" + selectedImages1.size() + ")");
                                }

                                TextView tvCount3 = (TextView) activity._$_findCachedViewById(R.id.importCountTV);
                                if (tvCount3 != null) {

                                    boolean isEmpty = selectedImages1.isEmpty();


                                    // The label is disabled while the selection is empty and
                                    // enabled otherwise.
                                    tvCount3.setEnabled(!isEmpty);
                                }

                                RecyclerView.Adapter adapter = activity.thumbnailAdapter;
                                if (adapter != null) {

                                    // Redraws only the thumbnail at the current position, so its
                                    // look matches the updated selection.
                                    adapter.notifyItemChanged(currentPosition);
                                }

                                // When the intent carries an ImportRetakeId extra other than the
                                // -1 default, the screen closes right after the toggle.
                                boolean lastImage = activity.getIntent().getIntExtra("ImportRetakeId", -1) != -1;

                                if (lastImage) {
                                    activity.getIntent().getIntExtra("ImportRetakeId", -1);
                                    Logger2.log();
                                    activity.onBackPressed();
                                }
                            }
                        }
                    }
                }
            }
            default -> {
                Intent intent = new Intent();

                ArrayList selectedImages1 = activity.selectedImages;
                // A new ArrayList is built, so the result holds a snapshot and not the activity's
                // live selection list.
                intent.putExtra("SelectedListKey", new ArrayList(selectedImages1));
                // -1 is the value of Activity.RESULT_OK.
                activity.setResult(-1, intent);
                activity.finish();
            }
        }
    }
    public final ImageViewerActivity activity;
}
