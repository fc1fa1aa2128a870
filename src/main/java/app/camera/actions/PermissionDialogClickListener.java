/*
 * Handles a button of the camera permission dialog in one of two ways chosen by the stored mode:
 * open this app's system settings page for a result, or reveal the in-screen permission layout
 * while hiding the tab bar and its selection bar. Both paths cancel the dialog, and the pressed
 * button index is not used.
 */
package app.camera.actions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bradetro.line.adsmanager.aoa.AppOpenManager;

import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity;
import pdf.scanner.docscanner.scannerapp.free.utils.CenteringTabLayout;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
   // 0 opens the app settings, any other value shows the in-screen permission prompt
   public final int mode;
   public final CameraActivity activity;

   public PermissionDialogClickListener(CameraActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int mode = this.mode;
      CameraActivity activity = this.activity;
      switch(mode) {
      case 0: {
         dialog.cancel();
         // Builds the standard app details settings intent with a package URI, e.g. package:<this
         // app's package name>.
         Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
         String packageName = activity.getPackageName();
         AppOpenManager manager = null;
         intent.setData(Uri.fromParts("package", packageName, null));
         Context applicationContext = activity.getApplicationContext();
         AppDelegate delegate;
         // The app-open manager is reached only if the application object is an AppDelegate;
         // otherwise manager stays null and nothing is changed.
         if(applicationContext instanceof AppDelegate) {
            delegate = (AppDelegate) applicationContext;
         } else {
            delegate = null;
         }

         if(delegate != null) {
            manager = delegate.appOpenManager;
         }

         // keep the app-open ad from showing when returning from the settings screen
         if(manager != null) {
            manager.showOnResume = false;
         }

         // The result returns to the activity under settingsRequestCode.
         activity.startActivityForResult(intent, activity.settingsRequestCode);
         return;
      }
      default: {
         // Here the dialog is cancelled only after the layout changes, whereas mode 0 cancels it
         // before launching settings.
         ConstraintLayout permissionLayout = (ConstraintLayout) activity._$_findCachedViewById(R.id.cam_permission);
         if(permissionLayout != null) {
            permissionLayout.setVisibility(0);
         }

         CenteringTabLayout tabLayout = (CenteringTabLayout) activity._$_findCachedViewById(R.id.camTabLayout);
         if(tabLayout != null) {
            tabLayout.setVisibility(8);
         }

         ImageView selectedBar = (ImageView) activity._$_findCachedViewById(R.id.selected_bar);
         if(selectedBar != null) {
            selectedBar.setVisibility(8);
         }

         dialog.cancel();
         return;
      }
      }
   }
}
