/*
 * Handles a click on an item in a bottom sheet dialog by calling the optional onClickItem.d() and
 * then closing the dialog, with the action code fixed at construction deciding how. Codes 0–8 and
 * 13–16 call d only when onClickItem is non-null and then cancel the dialog. Codes 9–12 first pass
 * onClickItem to ig_2.n under its own label and then call d with no null test. Codes 17–23 and
 * every other code call d when non-null and then dismiss the dialog. Each branch passes the dialog
 * to ig_2.n before anything else and returns after closing it.
 */
package app.pdfimport;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetClickListener implements View.OnClickListener {
   public final int action;
   /**
    * Codes 9–12 require this to be non-null, because d is called on it directly. Every other code
    * treats null as "no action" and only closes the dialog.
    */
   public final ye.a_2 onClickItem;
   /**
    * Exactly one of cancel or dismiss is called on it per click, always after the action has run.
    */
   public final BottomSheetDialog bottomSheetDialog;

   public BottomSheetClickListener(ye.a_2 onClickItem, BottomSheetDialog bottomSheetDialog, int action) {
      this.action = action;
      this.onClickItem = onClickItem;
      this.bottomSheetDialog = bottomSheetDialog;
   }

   @Override
   public final void onClick(View view) {
      // Only two things differ between codes: whether onClickItem is null-tested, and whether the
      // dialog is cancelled or dismissed. For example, code 5 tests for null and cancels, code 10
      // does not test and cancels, and code 20 tests and dismisses.
      switch (this.action) {
         case 0:
            // The dialog is passed to ig_2.n under the label "$bottomSheetDialog" before the
            // action runs, which is the same first step as in every other branch.
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            if (this.onClickItem != null) {
               // d runs before the dialog closes, so the action executes while the dialog is still
               // showing.
               this.onClickItem.d();
            }

            // On an Android Dialog, cancel() notifies any OnCancelListener and then dismisses, so
            // both cancel and dismiss listeners fire for this code.
            this.bottomSheetDialog.cancel();
            return;
         case 1:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            if (this.onClickItem != null) {
               this.onClickItem.d();
            }

            this.bottomSheetDialog.cancel();
            return;
         case 2:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            if (this.onClickItem != null) {
               this.onClickItem.d();
            }

            this.bottomSheetDialog.cancel();
            return;
         case 3:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            if (this.onClickItem != null) {
               this.onClickItem.d();
            }

            this.bottomSheetDialog.cancel();
            return;
         case 4:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            if (this.onClickItem != null) {
               this.onClickItem.d();
            }

            this.bottomSheetDialog.cancel();
            return;
         case 5:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            if (this.onClickItem != null) {
               this.onClickItem.d();
            }

            this.bottomSheetDialog.cancel();
            return;
         case 6:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            if (this.onClickItem != null) {
               this.onClickItem.d();
            }

            this.bottomSheetDialog.cancel();
            return;
         case 7:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            if (this.onClickItem != null) {
               this.onClickItem.d();
            }

            this.bottomSheetDialog.cancel();
            return;
         case 8:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            if (this.onClickItem != null) {
               this.onClickItem.d();
            }

            this.bottomSheetDialog.cancel();
            return;
         case 9:
            // Unlike codes 0–8, this branch also passes onClickItem to ig_2.n, here with the label
            // "$onClickItem1". Codes 10–12 use "$onClickItem2" to "$onClickItem4".
            ig_2.n(this.onClickItem, "$onClickItem1");
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            // There is no null guard here, so the listener must be built with a real onClickItem
            // for codes 9–12.
            this.onClickItem.d();
            this.bottomSheetDialog.cancel();
            return;
         case 10:
            ig_2.n(this.onClickItem, "$onClickItem2");
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            this.onClickItem.d();
            this.bottomSheetDialog.cancel();
            return;
         case 11:
            ig_2.n(this.onClickItem, "$onClickItem3");
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            this.onClickItem.d();
            this.bottomSheetDialog.cancel();
            return;
         case 12:
            ig_2.n(this.onClickItem, "$onClickItem4");
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            this.onClickItem.d();
            this.bottomSheetDialog.cancel();
            return;
         // Codes 13–16 return to the guarded call followed by cancel, the same as codes 0–8.
         case 13:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            if (this.onClickItem != null) {
               this.onClickItem.d();
            }

            this.bottomSheetDialog.cancel();
            return;
         case 14:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            if (this.onClickItem != null) {
               this.onClickItem.d();
            }

            this.bottomSheetDialog.cancel();
            return;
         case 15:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            if (this.onClickItem != null) {
               this.onClickItem.d();
            }

            this.bottomSheetDialog.cancel();
            return;
         case 16:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            if (this.onClickItem != null) {
               this.onClickItem.d();
            }

            this.bottomSheetDialog.cancel();
            return;
         case 17:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            if (this.onClickItem != null) {
               this.onClickItem.d();
            }

            // dismiss() closes the dialog without notifying an OnCancelListener, so from code 17
            // onward only dismiss listeners see this click.
            this.bottomSheetDialog.dismiss();
            return;
         case 18:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            if (this.onClickItem != null) {
               this.onClickItem.d();
            }

            this.bottomSheetDialog.dismiss();
            return;
         case 19:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            if (this.onClickItem != null) {
               this.onClickItem.d();
            }

            this.bottomSheetDialog.dismiss();
            return;
         case 20:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            if (this.onClickItem != null) {
               this.onClickItem.d();
            }

            this.bottomSheetDialog.dismiss();
            return;
         case 21:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            if (this.onClickItem != null) {
               this.onClickItem.d();
            }

            this.bottomSheetDialog.dismiss();
            return;
         case 22:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            if (this.onClickItem != null) {
               this.onClickItem.d();
            }

            this.bottomSheetDialog.dismiss();
            return;
         case 23:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            if (this.onClickItem != null) {
               this.onClickItem.d();
            }

            this.bottomSheetDialog.dismiss();
            return;
         // Any code not listed lands here, for example 24, 99 or -1. These behave like 17–23: a
         // guarded call, then dismiss.
         default:
            ig_2.n(this.bottomSheetDialog, "$bottomSheetDialog");
            if (this.onClickItem != null) {
               this.onClickItem.d();
            }

            this.bottomSheetDialog.dismiss();
      }
   }
}
