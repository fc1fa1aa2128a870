/*
 * Switches the camera screen between a busy state and its normal state: mode 0 shows the progress
 * bar and overlay layout and locks the given view, the photo view button, the next button and the
 * pager, while any other mode undoes each of those steps. Either branch tolerates a null view and
 * any view the layout lacks. It changes views directly, so it must run on the UI thread, as
 * ActivityFileHolder and LoadingStateCoroutine arrange with runOnUiThread.
 */
package app.camera.actions;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.camera.NonSwipeableViewPager;

public final class LoadingStateRunnable implements Runnable {
   // 0 shows the loading state and locks the controls, any other value restores them
   public final int mode;
   public final CameraActivity activity;
   /**
    * Extra control to lock, such as the capture button passed by ActivityFileHolder; may be null,
    * in which case only the shared views change.
    */
   public final View view;

   public LoadingStateRunnable(CameraActivity activity, View view, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.view = view;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      View view = this.view;
      CameraActivity activity = this.activity;
      switch(mode) {
      case 0: {
         ProgressBar loading = (ProgressBar) activity._$_findCachedViewById(R.id.cam_loading);
         if(loading != null) {
            loading.setVisibility(0);
         }

         if(view != null) {
            // The view is made unclickable and marked selected, so it ignores taps and shows its
            // selected state while the work runs.
            view.setClickable(false);
         }

         if(view != null) {
            view.setSelected(true);
         }

         ImageView photoViewButton = (ImageView) activity._$_findCachedViewById(R.id.photo_view_button);
         if(photoViewButton != null) {
            photoViewButton.setClickable(false);
         }

         ImageView photoViewButtonSelected = (ImageView) activity._$_findCachedViewById(R.id.photo_view_button);
         if(photoViewButtonSelected != null) {
            photoViewButtonSelected.setSelected(true);
         }

         ImageButton nextButton = (ImageButton) activity._$_findCachedViewById(R.id.camNext);
         if(nextButton != null) {
            nextButton.setEnabled(false);
         }

         // Both the custom paging flag and the view's enabled flag are cleared, so mode switching
         // is blocked through either path.
         NonSwipeableViewPager pager = (NonSwipeableViewPager) activity._$_findCachedViewById(R.id.viewpager2);
         if(pager != null) {
            pager.setPagingEnabled(false);
         }

         NonSwipeableViewPager pagerView = (NonSwipeableViewPager) activity._$_findCachedViewById(R.id.viewpager2);
         if(pagerView != null) {
            pagerView.setEnabled(false);
         }

         // disable_layout is made visible as part of the busy state and gone again on restore.
         LinearLayout disableLayout = (LinearLayout) activity._$_findCachedViewById(R.id.disable_layout);
         if(disableLayout != null) {
            disableLayout.setVisibility(0);
         }

         // The return stops fall-through into the restore branch, which would unlock everything
         // again.
         return;
      }
      default: {
         // Restore mirrors mode 0 step by step with opposite values; a control added to one branch
         // needs its counterpart in the other, or it stays locked.
         ProgressBar loading = (ProgressBar) activity._$_findCachedViewById(R.id.cam_loading);
         if(loading != null) {
            loading.setVisibility(8);
         }

         if(view != null) {
            view.setClickable(true);
         }

         if(view != null) {
            view.setSelected(false);
         }

         ImageView photoViewButton = (ImageView) activity._$_findCachedViewById(R.id.photo_view_button);
         if(photoViewButton != null) {
            photoViewButton.setClickable(true);
         }

         ImageView photoViewButtonSelected = (ImageView) activity._$_findCachedViewById(R.id.photo_view_button);
         if(photoViewButtonSelected != null) {
            photoViewButtonSelected.setSelected(false);
         }

         ImageButton nextButton = (ImageButton) activity._$_findCachedViewById(R.id.camNext);
         if(nextButton != null) {
            nextButton.setEnabled(true);
         }

         NonSwipeableViewPager pager = (NonSwipeableViewPager) activity._$_findCachedViewById(R.id.viewpager2);
         if(pager != null) {
            pager.setPagingEnabled(true);
         }

         NonSwipeableViewPager pagerView = (NonSwipeableViewPager) activity._$_findCachedViewById(R.id.viewpager2);
         if(pagerView != null) {
            pagerView.setEnabled(true);
         }

         LinearLayout disableLayout = (LinearLayout) activity._$_findCachedViewById(R.id.disable_layout);
         if(disableLayout != null) {
            disableLayout.setVisibility(8);
         }

         return;
      }
      }
   }
}
