/*
 * Page listener for ImageViewerFragment. Given a newly shown position, it scrolls the activity's
 * viewer strip, redraws the old and new thumbnails, sets the select icon from the view model's
 * selectedImages, updates the page counters inside the fragment's view, and goes back once the
 * pager list is empty. Positions and lists live in the ImportSource view model that the fragment
 * seeds, so the fragment and this listener stay in step.
 */
package app.imagelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.ArrayList;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.imports.ImportActivity;
import u2.j_2;

public final class ImportViewerPageListener extends j_2 {
    public final ImageViewerFragment fragment;
    public final ImportSource viewModel;
    public final View rootView;

    public ImportViewerPageListener(ImageViewerFragment fragment, ImportSource viewModel, View rootView) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.rootView = rootView;
    }

    @Override
    public final void c(int position) {
        ImageViewerFragment imageViewerFragment = this.fragment;
        ImportSource targetActivity = this.viewModel;
        View rootView = this.rootView;
        ImportActivity activity1 = null;
        FragmentActivity hostActivity = imageViewerFragment.getActivity();
        if (hostActivity instanceof ImportActivity) {
            activity1 = (ImportActivity) hostActivity;
        }

        if (activity1 != null) {
            RecyclerView viewerRecycler = (RecyclerView) activity1._$_findCachedViewById(R.id.viewerHorizontalRecycler);
            if (viewerRecycler != null) {
                viewerRecycler.scrollToPosition(position);
            }
        }

        try {

            // selectedPosition takes the new page, both the new and old thumbnails are redrawn,
            // and then previousPosition catches up; going from 0 to 2 redraws rows 2 and 0 and
            // leaves previousPosition at 2.
            targetActivity.selectedPosition = position;


            RecyclerView.Adapter adapter = imageViewerFragment.adapter;
            if (adapter != null) adapter.notifyItemChanged(position);

            RecyclerView.Adapter adapter2 = imageViewerFragment.adapter;
            if (adapter2 != null) {


                adapter2.notifyItemChanged(targetActivity.previousPosition);
            }


            targetActivity.previousPosition = targetActivity.selectedPosition;
        } catch (Throwable ignored) {
        }
        ViewPager2 pager1 = imageViewerFragment.pager;
        ig_2.k(pager1);
        // The icon uses the pager's current item, read back from the view rather than taken from
        // the argument.
        int targetPosition = pager1.getCurrentItem();

        try {
            Object item = null;

            ImportItemAdapter pagerAdapter = targetActivity.pagerAdapter;
            if (pagerAdapter != null && (pagerAdapter.items) != null) {
                item = (pagerAdapter.items).get(targetPosition);
            }

            if (item != null) {
                ArrayList selectedImages = targetActivity.selectedImages;

                boolean contains = (selectedImages).contains(item);

                ImageView selectImageView = imageViewerFragment.getSelectImageView();
                if (selectImageView != null) {


                    // The icon shows as selected when the current image is in the view model's
                    // selection.
                    selectImageView.setSelected(contains);
                }
            }
        } catch (Throwable th) {
            ig_2.v(th);
        }

        TextView textView = (TextView) rootView.findViewById(R.id.imageViewerPagesCountTV);
        if (textView != null) {


            // The counters are looked up in the fragment's root view; position 0 shows "1".
            textView.setText(String.valueOf(position + 1));
        }

        TextView imageViewerTotalCountTV = (TextView) rootView.findViewById(R.id.imageViewerTotalCountTV);
        if (imageViewerTotalCountTV != null) {


            ArrayList it = targetActivity.images;
            // The total is the size of the view model's images list, or the text "null" when that
            // list is null.
            imageViewerTotalCountTV.setText(String.valueOf(it != null ? Integer.valueOf(it.size()) : null));
        }

        ImportItemAdapter pagerAdapter2 = targetActivity.pagerAdapter;

        boolean z;

        if (pagerAdapter2 != null && pagerAdapter2.items != null && !(pagerAdapter2.items).isEmpty()) {
            z = false;
        } else {
            z = true;
        }
        // With no pager items left, the host activity handles back; a detached fragment does
        // nothing.
        if (z) {
            FragmentActivity backActivity = imageViewerFragment.getActivity();
            if (backActivity != null) {
                backActivity.onBackPressed();
            }
        }

    }
}
