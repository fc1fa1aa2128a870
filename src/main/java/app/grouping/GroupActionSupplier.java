/*
 * No-argument callback tied to a GroupActivity and an action code; d() calls runAction() for every
 * code and returns Unit. Code 0 hands the activity's DocResult to pi_2.a, and code 1 launches
 * BatchEditActivity through the activity's filePickerLauncher. Code 2 opens a rename dialog for
 * the document title, and 3 or any other value opens PdfDisplaySettingsActivity with a slide
 * animation.
 */
package app.grouping;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

import app.callbacks.ActionCallback;
import app.docs.DocResult;
import ui.Logger2;

import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.settings.PdfDisplaySettingsActivity;
import kotlin.Unit;

public final class GroupActionSupplier
   extends ze.h_2
   implements ye.a_2
{

   public final GroupActivity activity;
   public final int action;

   public GroupActionSupplier(GroupActivity activity, int action) {
      super(0);
      this.action = action;
      this.activity = activity;
   }

   public final void runAction() {
      // An unknown action code falls to the default branch, so it behaves like 3.
      switch (action) {
         case 0: {
            GroupActivity host = activity;
            int state = GroupActivity.DEFAULT_STATE;
            pi_2.a(host, host.getDocResult());
            break;
         }
         case 1: {
            GroupActivity host = activity;
            int state = GroupActivity.DEFAULT_STATE;

            host.getClass();
            Logger2.log();

            DocResult docResult = host.getDocResult();

            ActivityResultLauncher launcher = host.filePickerLauncher;

            ig_2.n(launcher, "launcher");

            Intent intent = new Intent(host, BatchEditActivity.class);

            // The whole DocResult goes in under the "group_doc_id" extra. For this putExtra
            // overload to compile, DocResult must be Serializable or Parcelable.
            intent.putExtra("group_doc_id", docResult);

            ActivityOptions options = ActivityOptions.makeCustomAnimation(host, R.anim.slideinleft, R.anim.slideinright);

            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(host, R.anim.slideinleft, R.anim.slideinright);

            // The result goes to whatever callback filePickerLauncher was registered with in
            // GroupActivity, along with the slide animation options.
            launcher.launch(intent, optionsCompat);
            break;
         }
         case 2: {
            GroupActivity host = activity;
            int state = GroupActivity.DEFAULT_STATE;
            String title = host.getDocResult().title;

            ActionCallback callback = new ActionCallback(host, 7, null);

            // The rename dialog gets the title read fresh from getDocResult() and an
            // ActionCallback bound to this activity with code 7.
            HelperKt.showRenameDialog(host, title, 0, callback);
            break;
         }
         case 3:
         default:

             int state = GroupActivity.DEFAULT_STATE;
             activity.getClass();

             Intent intent = new Intent(activity, PdfDisplaySettingsActivity.class);
             Bundle animation = HelperKt.slideAnimationBundle(activity);
             // Passing the options Bundle from HelperKt.slideAnimationBundle to startActivity
             // applies the slide animation when the settings screen opens.
             activity.startActivity(intent, animation);

      }

   }

   @Override
   public final Object d() {
      kotlin.Unit unit = Unit.INSTANCE;
      // Every case makes the same call, so d() behaves the same for all codes; the code takes
      // effect only inside runAction().
      switch (action) {
         case 0:
            runAction();
            return unit;
         case 1:
            runAction();
            return unit;
         case 2:
            runAction();
            return unit;
         case 3:
         default:
            runAction();
            return unit;
      }
   }
}
