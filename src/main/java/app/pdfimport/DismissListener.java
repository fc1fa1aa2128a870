/*
 * Dismiss listener whose behaviour is chosen by an action code given at construction. Only code 4
 * does anything, calling Logger2.log; every other code, including unlisted ones, returns at once.
 */
package app.pdfimport;

import android.content.DialogInterface;

import ui.Logger2;

public final class DismissListener implements DialogInterface.OnDismissListener {
   public final int action;

   public DismissListener(int action) {
      this.action = action;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      switch (this.action) {
         case 0:
         case 1:
         case 2:
         case 3:
            return;
         case 4:
            Logger2.log();
            return;
         case 5:
         case 6:
            return;
         default:
            return;
      }
   }
}
