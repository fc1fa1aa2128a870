/*
 * Coroutine step that hands one boolean to a callback. k calls callback.j with the enabled value
 * fixed at construction, or does nothing when the callback is null, and returns Unit.
 * CopyFileCoroutine builds one of these with its copied result. b makes a fresh instance for the
 * given completion, and i runs that instance's k with Unit.
 */
package app.pdfimport;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import kotlin.Unit;

public final class ToggleFlagCoroutine extends te.g_2 implements ye.p_2 {
   public final ye.l_2 callback;
   public final boolean enabled;

   public ToggleFlagCoroutine(ye.l_2 callback, boolean enabled, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.callback = callback;
      this.enabled = enabled;
   }

   @Override
   public final kotlin.coroutines.Continuation b(Object value, kotlin.coroutines.Continuation completion) {
      return new ToggleFlagCoroutine(this.callback, this.enabled, completion);
   }

   @Override
   public final Object i(Object scope, Object completion) {
      ToggleFlagCoroutine coroutine = (ToggleFlagCoroutine)this.b((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = Unit.INSTANCE;
      coroutine.k(unit);
      return unit;
   }

   @Override
   public final Object k(Object result) {
      // Rethrows if the previous step failed
      ig_2.s0(result);
      if (this.callback != null) {
         // The primitive enabled value is boxed to a Boolean when it is passed to j.
         this.callback.j(this.enabled);
      }

      return Unit.INSTANCE;
   }
}
