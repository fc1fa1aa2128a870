/*
 * Copies a source file to a destination as a coroutine step, then passes whether a copy was made
 * to a callback. b builds a fresh instance for a completion and stores the scope value, and i
 * calls b and then k, so scope is set before k reads it. The copy is skipped when the destination
 * already exists. The result is delivered by handing a ToggleFlagCoroutine, carrying the callback
 * and the copied flag, to g7.p7_2.i together with the scope.
 */
package app.pdfimport;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.Unit;

public final class CopyFileCoroutine extends te.g_2 implements ye.p_2 {
   public Object scope;
   public final File destination;
   public final File source;
   public final Context context;
   public final ye.l_2 callback;

   public CopyFileCoroutine(File destination, File source, Context context, ye.l_2 callback, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.destination = destination;
      this.source = source;
      this.context = context;
      this.callback = callback;
   }

   @Override
   public final kotlin.coroutines.Continuation b(Object value, kotlin.coroutines.Continuation completion) {
      CopyFileCoroutine coroutine = new CopyFileCoroutine(this.destination, this.source, this.context, this.callback, completion);
      coroutine.scope = value;
      return coroutine;
   }

   @Override
   public final Object i(Object scope, Object completion) {
      // i returns whatever k returns, which is the result of the g7.p7_2.i call.
      return ((CopyFileCoroutine)this.b((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion)).k(Unit.INSTANCE);
   }

   @Override
   public final Object k(Object result) {
      try {
         // Rethrows if the previous step failed
         ig_2.s0(result);
         kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.scope;
         // The source is opened before the exists check, so a missing source throws here even when
         // the destination already exists. That exception then leaves through the outer catch.
         InputStream input = new FileInputStream(this.source);
         File destination = this.destination;
         boolean copied = false;
         // An existing destination is left untouched and copied stays false. For example,
         // importing the same file a second time reports false.
         if (!destination.exists()) {
            Context context = this.context;
            Object outcome;
            OutputStream output = null;
            try {
               output = new FileOutputStream(destination);
               byte[] buffer = new byte[1024];
               // read returns -1 at end of stream, which ends the loop. A 2500-byte file is
               // written in three writes of 1024, 1024 and 452 bytes.
               for (int read = input.read(buffer); read > 0; read = input.read(buffer)) {
                  output.write(buffer, 0, read);
               }

               // The MediaScanner is constructed only after every byte has been written, and
               // before either stream is closed.
               new app.fileops.MediaScanner(context, destination);
               input.close();
               output.close();
               outcome = Boolean.TRUE;
            } catch (Throwable e) {
               // Only output is closed here. Input is closed further down on both the success and
               // failure paths.
               closeQuietly(output);
               outcome = ig_2.v(e);
            }

            // A failed copy counts as not copied
            Boolean success = (Boolean)(outcome instanceof kotlin.Result.Failure ? null : outcome);
            if (success != null) {
               copied = success;
            }
         }
         // On the success path input has already been closed. Closing a FileInputStream a second
         // time has no effect.
         closeQuietly(input);

         return g7.p7_2.i(scope, kotlinx.coroutines.internal.m_2.a, 0, new ToggleFlagCoroutine(this.callback, copied, null), 2);
      } catch (Throwable e) {
         // The throw keyword is only there for the compiler: sneakyThrow throws itself and never
         // returns.
         throw sneakyThrow(e);
      }
   }

   /**
    * Closes a possibly null stream and ignores IOException. Other exceptions from close still
    * propagate.
    */
   static void closeQuietly(Closeable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (IOException ignored) {
         }
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because of erasure the cast is unchecked, so the original Throwable leaves with its own
      // type, checked or not.
      throw (T) thrown;
   }
}
