/*
 * Supplies, by the number fixed at construction, either the inflated view binding for the
 * crop-gallery screen (0) or whether the activity's intent has no action (any other value). The
 * binding branch checks each required child view in turn before it builds
 * ActivityCropGalleryImageBinding. If a view is missing, it throws an error that names the first
 * missing view.
 */
package app.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;

import app.coroutine.PremiumChecker;
import app.databinding.ActivityCropGalleryImageBinding;
import app.functions.ValueSupplier;
import kotlin.jvm.internal.Lambda;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.qrscanner.CropScanMLkitImageActivity;

public final class CropScanBindingLambda extends Lambda<Object> implements ValueSupplier {
   public final int type;
   public final CropScanMLkitImageActivity activity;

   /**
    * n selects the branch in getValue; super(0) marks the supplier as taking no arguments.
    */
   public CropScanBindingLambda(final CropScanMLkitImageActivity cropScanMLkitImageActivity, final int n) {
      super(0);
      this.type = n;
      this.activity = cropScanMLkitImageActivity;
   }

   @Override
   public final Object getValue() {
      final int type = this.type;
      final CropScanMLkitImageActivity activity = this.activity;
      switch (type) {
         case 0: {
            // The layout is inflated with no parent, so the root comes back detached; its cast at
            // the end requires the root to be a RelativeLayout.
            final View inflate = activity.getLayoutInflater().inflate(R.layout.activity_crop_gallery_image, null, false);
            // id tracks the view being looked up so the error names the missing one
            int id = R.id.actionBar;
            // Seven lookups run in order. actionBar and toolbarCrop are only checked for presence,
            // while the other five views go into the binding.
            if (((ConstraintLayout)PremiumChecker.findRequiredView(inflate, R.id.actionBar)) != null) {
               id = R.id.cropBack;
               final ImageView imageView = (ImageView)PremiumChecker.findRequiredView(inflate, R.id.cropBack);
               if (imageView != null) {
                  id = R.id.cropGallery;
                  final ImageView imageView2 = (ImageView)PremiumChecker.findRequiredView(inflate, R.id.cropGallery);
                  if (imageView2 != null) {
                     id = R.id.cropImageView;
                     final PhotoView photoView = (PhotoView)PremiumChecker.findRequiredView(inflate, R.id.cropImageView);
                     if (photoView != null) {
                        id = R.id.crop_scan_btn;
                        final AppCompatButton appCompatButton = (AppCompatButton)PremiumChecker.findRequiredView(inflate, R.id.crop_scan_btn);
                        if (appCompatButton != null) {
                           id = R.id.toolbarCrop;
                           if (((ConstraintLayout)PremiumChecker.findRequiredView(inflate, R.id.toolbarCrop)) != null) {
                              id = R.id.viewImageProgressBar;
                              final ProgressBar progressBar = (ProgressBar)PremiumChecker.findRequiredView(inflate, R.id.viewImageProgressBar);
                              if (progressBar != null) {
                                 // If the layout's root is not a RelativeLayout, this cast throws
                                 // ClassCastException rather than the NullPointerException below.
                                 return new ActivityCropGalleryImageBinding((RelativeLayout)inflate, imageView, imageView2, photoView, appCompatButton, progressBar);
                              }
                           }
                        }
                     }
                  }
               }
            }
            // For example, if cropImageView is absent, cropBack and cropGallery pass, id is left
            // at cropImageView, and the message carries that view's full resource name.
            final String resourceName = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }

         default: {
            // Every type other than 0 returns a Boolean: true when the launching intent has no
            // action, false when it has one.
            return activity.getIntent().getAction() == null;
         }
      }
   }
}
