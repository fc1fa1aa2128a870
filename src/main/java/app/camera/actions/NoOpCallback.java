/*
 * Implements every EventCallback method with an empty body, so start, completion and each event
 * are ignored.
 */
package app.camera.actions;

import app.callbacks.CallbackEvent;
import app.callbacks.EventCallback;

public final class NoOpCallback implements EventCallback {
   @Override
   public final void onStart() {
   }

   @Override
   public final void onComplete() {
   }

   @Override
   public final void onEvent(CallbackEvent event) {
   }
}
