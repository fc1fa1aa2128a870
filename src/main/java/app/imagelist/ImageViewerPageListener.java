/*
 * Page listener for the image viewer activity. Given a newly shown position, it scrolls the
 * thumbnail strip, redraws the old and new thumbnails, sets the select icon from the activity's
 * selectedImages, updates the page and total counters, and goes back once the pager has no items.
 * It shares currentPosition, pageCount, thumbnailAdapter and pagerAdapter with the activity, and
 * ImageViewerActionListener works on the same adapters and selection list.
 */
package app.imagelist;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.ArrayList;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.imports.ImageViewerActivity;
import u2.j_2;

public final class ImageViewerPageListener extends j_2 {
    public final ImageViewerActivity activity;

    public ImageViewerPageListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(final int position) {
        final ImageViewerActivity imageViewerActivity = this.activity;
        RecyclerView imageRecycler = (RecyclerView) imageViewerActivity._$_findCachedViewById(R.id.importHorizontalRecyclerViewImage);
        if (imageRecycler != null) {
            imageRecycler.scrollToPosition(position);
        }

        try {

            // pageCount holds the new page until the notifies below run and then becomes
            // currentPosition; moving from page 1 to page 4 redraws thumbnails 4 and 1 and leaves
            // currentPosition at 4.
            imageViewerActivity.pageCount = position;

            RecyclerView.Adapter adapter = imageViewerActivity.thumbnailAdapter;
            if (adapter != null) adapter.notifyItemChanged(position);

            RecyclerView.Adapter adapter2 = imageViewerActivity.thumbnailAdapter;
            if (adapter2 != null) {

                adapter2.notifyItemChanged(imageViewerActivity.currentPosition);
            }


            imageViewerActivity.currentPosition = imageViewerActivity.pageCount;
        } catch (Throwable ignored) {
        }

        final ViewPager2 viewPager12 = (ViewPager2) imageViewerActivity._$_findCachedViewById(R.id.imageViewerViewPager);
        // The icon follows the pager's current item, read back from the view rather than taken
        // from the argument.
        final int currentPosition = viewPager12.getCurrentItem();

        try {


            ImportItemAdapter pagerAdapter = imageViewerActivity.pagerAdapter;
            Object item = null;
            if (pagerAdapter != null && (pagerAdapter.items) != null) {
                item = (pagerAdapter.items).get(currentPosition);
            }

            if (item != null) {

                ImageView selectIV = (ImageView) imageViewerActivity._$_findCachedViewById(R.id.importSelectIV);
                if (selectIV != null) {


                    ArrayList selectedImages1 = imageViewerActivity.selectedImages;

                    boolean contains = selectedImages1.contains(item);

                    selectIV.setSelected(contains);
                }
            }
        } catch (Throwable th) {
            ig_2.v(th);
        }

        TextView imageViewerPagesCountTV = (TextView) imageViewerActivity._$_findCachedViewById(R.id.imageViewerPagesCountTV);
        if (imageViewerPagesCountTV != null) {

            // The page counter is one-based: position 0 shows "1".
            imageViewerPagesCountTV.setText(String.valueOf(position + 1));
        }

        TextView textView = (TextView) imageViewerActivity._$_findCachedViewById(R.id.imageViewerTotalCountTV);
        if (textView != null) {


            ArrayList list = imageViewerActivity.allImages;

            // A null allImages list shows the text "null", because String.valueOf receives a null
            // Integer.
            textView.setText(String.valueOf(list != null ? Integer.valueOf(list.size()) : null));
        }

        ImportItemAdapter pagerAdapter2 = imageViewerActivity.pagerAdapter;

        boolean z;

        if (pagerAdapter2 != null && pagerAdapter2.items != null && !pagerAdapter2.items.isEmpty()) {
            z = false;
        } else {
            z = true;
        }
        // An absent, null or empty pager list sends the activity back.
        if (z) {
            imageViewerActivity.onBackPressed();
        }
    }
}
