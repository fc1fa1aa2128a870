/*
 * Rebuilds the shared PageRegistry.pages list from a list of image URIs, then opens the group
 * screen. k clears the list, loads each URI through ScannerHelpers.loadScaledBitmap and appends a
 * PageImage. A URI whose load throws is logged and skipped, but the loop counter still advances. b
 * and i make a fresh instance for the given completion and run k with Unit.
 */
package app.pdfimport;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.util.ScannerHelpers;

import java.util.ArrayList;
import java.util.List;

import app.navigation.AppBridge;

import app.docs.PageImage;

import pdf.scanner.docscanner.scannerapp.free.MainActivity;
import kotlin.Unit;

public final class LoadImagesCoroutine extends te.g_2 implements ye.p_2 {
   public final List uris;
   public final MainActivity activity;

   public LoadImagesCoroutine(List uris, MainActivity activity, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.uris = uris;
      this.activity = activity;
   }

   public LoadImagesCoroutine(List uris, MainActivity activity) {
      this(uris, activity, null);
   }

   @Override
   public final kotlin.coroutines.Continuation b(Object value, kotlin.coroutines.Continuation completion) {
      return new LoadImagesCoroutine(this.uris, this.activity, completion);
   }

   @Override
   public final Object i(Object scope, Object completion) {
      LoadImagesCoroutine coroutine = (LoadImagesCoroutine)this.b((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = Unit.INSTANCE;
      // k's return value is ignored, and i always returns Unit.
      coroutine.k(unit);
      return unit;
   }

   @Override
   public final Object k(Object result) {
      // Rethrows if the previous step failed
      ig_2.s0(result);
      // Clearing first means the list ends up holding only this batch of URIs.
      PageRegistry.pages.clear();
      List uris = this.uris;
      int count = 0;

      for (Uri uri : (List<Uri>)uris) {
         try {
            Bitmap bitmap = ScannerHelpers.loadScaledBitmap(uri, null);
            ArrayList pages = PageRegistry.pages;
            // The index is the list size at insertion time, so indexes stay consecutive across
            // failures. For example, if the second of three URIs fails, the third page gets index
            // 1.
            int index = pages.size();
            String path = uri.toString();
            // 948 is the default-argument mask
            pages.add(new PageImage(index, 0, path, bitmap, null, 948));
         } catch (Exception e) {
            e.printStackTrace();
         }

         int position = count++;
         boolean isLast;
         // With 3 URIs only the third pass, position 2, opens the group screen, even if that URI
         // failed to load. An empty list never enters the loop, so the screen is never opened.
         if (position == uris.size() - 1) {
            isLast = true;
         } else {
            isLast = false;
         }

         MainActivity activity = this.activity;
         ig_2.n(activity, "<this>");
         if (isLast) {
            AppBridge.openGroupScreen(activity, null);
         }
      }

      return Unit.INSTANCE;
   }
}
