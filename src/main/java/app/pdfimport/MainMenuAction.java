/*
 * Menu action bound to MainActivity. Action 0 starts SettingsActivity with the options bundle from
 * HelperKt.slideAnimationBundle, and any other code opens the import screen with the activity's
 * scan and media launchers. d is the entry point: it calls perform and returns Unit.
 */
package app.pdfimport;

import android.content.Intent;

import app.navigation.AppBridge;

import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.MainActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.settings.SettingsActivity;
import kotlin.Unit;

public final class MainMenuAction extends ze.h_2 implements ye.a_2 {
   public final int action;
   public final MainActivity activity;

   public MainMenuAction(MainActivity activity, int action) {
      super(0);
      this.action = action;
      this.activity = activity;
   }

   public final void perform() {
      int action = this.action;
      MainActivity activity = this.activity;
      switch (action) {
         case 0:
            // Dereferencing activity here throws NullPointerException before startActivity runs if
            // the activity is null.
            activity.getClass();
            activity.startActivity(new Intent(activity, SettingsActivity.class), HelperKt.slideAnimationBundle(activity));
            return;
         default:
            // 38 is the default-argument mask
            AppBridge.openImportScreen(activity, null, activity.scanLauncher, activity.mediaLauncher, null, 38);
      }
   }

   @Override
   public final Object d() {
      kotlin.Unit unit = Unit.INSTANCE;
      // Both branches run perform and return the unit value. perform reads action again itself.
      switch (this.action) {
         case 0:
            this.perform();
            return unit;
         default:
            this.perform();
            return unit;
      }
   }
}
