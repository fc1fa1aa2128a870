/*
 * Holds the views of the gallery crop screen. The PhotoView shows the picked image with pinch
 * zoom, and the progress bar covers its loading. The views arrive already found, and the class
 * only keeps them.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * View binding of activity_crop_gallery_image.
 */
public final class ActivityCropGalleryImageBinding {
    public final RelativeLayout rootView;
    public final ImageView cropBack;
    public final ImageView cropGallery;
    public final PhotoView cropImageView;
    public final AppCompatButton cropScanBtn;
    /**
     * Kept as a field so the screen can show or hide the progress bar while the image loads.
     */
    public final ProgressBar viewImageProgressBar;

    /**
     * Stores each reference as given; the class does no lookup or checking.
     */
    public ActivityCropGalleryImageBinding(RelativeLayout rootView, ImageView cropBack, ImageView cropGallery, PhotoView cropImageView, AppCompatButton cropScanBtn, ProgressBar viewImageProgressBar) {
        this.rootView = rootView;
        this.cropBack = cropBack;
        this.cropGallery = cropGallery;
        this.cropImageView = cropImageView;
        this.cropScanBtn = cropScanBtn;
        this.viewImageProgressBar = viewImageProgressBar;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
