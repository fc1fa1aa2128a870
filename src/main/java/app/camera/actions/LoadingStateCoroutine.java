/*
 * Wraps a restore of the camera controls as a suspendable block: combine builds a fresh copy bound
 * to the given continuation, runs its body at once and returns Unit, and the body posts a
 * LoadingStateRunnable to the activity's UI thread.
 */
package app.camera.actions;

import android.view.View;

import kotlin.coroutines.Continuation;
import app.functions.Combiner;
import kotlin.Unit;
import app.suspend.SuspendBlock;

import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity;

// Restores the camera controls on the UI thread.
public final class LoadingStateCoroutine extends SuspendBlock implements Combiner {
   public final CameraActivity activity;
   public final View view;

   public LoadingStateCoroutine(CameraActivity activity, View view, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
      this.view = view;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The incoming value is ignored; only activity, view and the new continuation carry over.
      return new LoadingStateCoroutine(this.activity, this.view, continuation);
   }

   @Override
   public final Object combine(Object scope, Object continuation) {
      LoadingStateCoroutine coroutine = (LoadingStateCoroutine) this.create(scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CameraActivity activity = this.activity;
      View view = this.view;
      // Mode 1 selects the restore branch of LoadingStateRunnable.
      activity.runOnUiThread(new LoadingStateRunnable(activity, view, 1));
      return Unit.INSTANCE;
   }
}
