/*
 * Kotlin-style lambda taking no arguments that, on each getValue call, acts on its camera activity
 * according to a fixed action code and returns either Kotlin's Unit or a newly built object.
 */
package app.camera.actions;

import app.functions.ValueSupplier;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity;

public final class CameraActionLambda extends Lambda<Object> implements ValueSupplier {
   // 0 closes the activity, any other value creates a PageInfo for it
   public final int action;
   public final CameraActivity activity;

   public CameraActionLambda(CameraActivity activity, int action) {
      // Kotlin Lambda arity zero: invoked with no arguments.
      super(0);
      this.action = action;
      this.activity = activity;
   }

   /**
    * Nothing is cached, so repeated calls repeat the action; a non-zero code yields a new PageInfo
    * each time.
    */
   @Override
   public final Object getValue() {
      int action = this.action;
      CameraActivity activity = this.activity;
      switch(action) {
      case 0:
         activity.finish();
         return Unit.INSTANCE;
      default:
         return new PageInfo(activity);
      }
   }
}
