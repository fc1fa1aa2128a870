/*
 * Binds one entry of a batch-edit page list. Most entries show a page thumbnail with a two-digit
 * page number. The entry at position viewType - 1 hides both image groups and gets a different
 * click listener. The static dispatch methods forward to the private click handlers, which pass
 * either a page index or null to the update listener. Thumbnails come from the page's croppedImg,
 * parsed as a Uri and loaded by the hosting BatchEditActivity with that page's filter.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.batch_edit;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.material.datepicker.l_2;

import androidx.recyclerview.selection.SelectionTracker;

import app.coroutine.EncoderBuilder;

import app.pdfimport.BaseViewHolder;

import app.batch.work.ClickDispatcher;

import app.docs.PageImage;

import app.ui.documents.DocumentCallbacks;

import pdf.scanner.docscanner.scannerapp.free.R;

import ui.Logger2;

public final class BatchEditViewHolder extends BaseViewHolder {

    /**
     * Set only through setImgView and returned by getImgView; bindData does not use it.
     */
    private ImageView imgView;

    public BatchEditViewHolder(View view) {
        super(view);
        ig_2.n(view, "view");
    }

    /**
     * Static bridge that lets code outside this class reach the private page-click handler.
     */
    public static void dispatchPageClick(BatchEditViewHolder holder, int position, View view) {
        bindData$lambda$1$lambda$0(holder, position, view);
    }

    public static void dispatchAddClick(BatchEditViewHolder holder, View view) {
        bindData$lambda$2(holder, view);
    }

    /**
     * Passes the clicked page index to the update listener; if no listener is registered, the
     * click is dropped.
     */
    private static final void bindData$lambda$1$lambda$0(BatchEditViewHolder this$0, int position, View view) {
        ig_2.n(this$0, "this$0");
        Logger2.log();
        DocumentCallbacks updateListener = this$0.getUpdateListener();
        if (updateListener != null) {
            updateListener.onClick(position);
        }

    }

    /**
     * Passes a null index, which sets this click apart from page clicks that carry a position.
     */
    private static final void bindData$lambda$2(BatchEditViewHolder this$0, View view) {
        ig_2.n(this$0, "this$0");
        Logger2.log();
        DocumentCallbacks updateListener = this$0.getUpdateListener();
        if (updateListener != null) {
            updateListener.onClick((Integer) null);
        }

    }

    /**
     * The data must be a PageImage, otherwise the cast throws ClassCastException.
     */
    @Override
    public void bindData(Object docPage, int position, int viewType, SelectionTracker selectionTracker) {
        this.bindData((PageImage) docPage, position, viewType, selectionTracker);
    }

    public final ImageView getImgView() {
        return this.imgView;
    }

    public final void setImgView(ImageView imageView) {
        this.imgView = imageView;
    }

    public void bindData(PageImage data, int position, int viewType, SelectionTracker selectionTracker) {
        ig_2.n(data, "data");
        Logger2.log();
        // With viewType 4, for example, positions 0 to 2 show pages and position 3 hides both
        // groups.
        if (position == viewType - 1) {
            ((ConstraintLayout) this.itemView.findViewById(R.id.imageGroupAddImage)).setVisibility(View.GONE);
            ((ConstraintLayout) this.itemView.findViewById(R.id.imageGroup)).setVisibility(8);
            this.itemView.setOnClickListener(new l_2(this, 5));
        } else {
            ((ConstraintLayout) this.itemView.findViewById(R.id.imageGroupAddImage)).setVisibility(View.GONE);
            ((ConstraintLayout) this.itemView.findViewById(R.id.imageGroup)).setVisibility(View.VISIBLE);
            // The page's position is bound into the listener at bind time and replaces the
            // listener from any earlier binding of this recycled view.
            this.itemView.setOnClickListener(new ClickDispatcher(position, 0, this));
            ImageView groupImage = (ImageView) this.itemView.findViewById(R.id.itemGroupImage);
            if (groupImage != null) {
                // Clipping to the outline keeps the drawn image inside the view's outline.
                groupImage.setClipToOutline(true);
            }

            if ((ImageView) this.itemView.findViewById(R.id.itemGroupImage) != null) {
                String croppedImg = data.croppedImg;
                // A null or empty croppedImg loads nothing, and the image view is cleared so a
                // recycled holder does not keep the previous page's image.
                if (croppedImg != null && croppedImg.length() != 0) {
                    groupImage = this.itemView.findViewById(R.id.itemGroupImage);
                    if (groupImage != null) {
                        groupImage.setClipToOutline(true);
                    }

                    Context context = this.itemView.getContext();
                    // The thumbnail is loaded only when the context is a BatchEditActivity, which
                    // supplies both the loader and filterForPage(position); in any other context
                    // the view keeps what it had.
                    BatchEditActivity activity = context instanceof BatchEditActivity ? (BatchEditActivity) context : null;
                    if (activity != null) {
                        ImageView targetImage = (ImageView) this.itemView.findViewById(R.id.itemGroupImage);
                        ig_2.m(targetImage, "itemView.itemGroupImage");
                        Uri imageUri = Uri.parse(data.croppedImg);
                        ig_2.m(imageUri, "parse(data.cropped_img)");
                        activity.loadImageInto(targetImage, imageUri, activity.filterForPage(position));
                    }
                } else {
                    Glide.with(this.itemView.getContext()).clear(groupImage);
                    groupImage.setImageDrawable(null);
                }
            }

            // Page numbers below 10 are padded with a leading zero
            int pageNum = position + 1;
            ((TextView) this.itemView.findViewById(R.id.itemGroupPageNumTV))
                    .setText((pageNum >= 0 && pageNum < 10 ? true : false)
                            ? EncoderBuilder.padWith("0", pageNum)
                            : "" + pageNum);
        }

        // The base binding runs after the page views are set, for both kinds of entry.
        super.bindData(data, position, viewType, selectionTracker);
    }
}
