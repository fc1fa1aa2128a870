/*
 * Gathers static helpers for the scanning screens. The main path is cropToFile, which loads a
 * page's source image into a new CropImageView, applies the page's stored corners and crops. When
 * the crop yields nothing, it falls back to other bitmaps, then saves the result, writes the
 * view's final corners back to the page's entry in PageRegistry.pages, and returns the saved
 * file's URI string. The other helpers cover channel cancellation, blank characters, sets,
 * argument checks and null-safe equality.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.channels.ReceiveChannel;
import androidx.appcompat.app.AppCompatActivity;
import app.crop.CropQuad;
import app.docs.PageImage;
import kotlin.Unit;
import app.pdfimport.PageRegistry;
import app.util2.CommonUtils;
import ui.Logger2;

import me.pqpo.smartcropperlib.view.CropImageView;

import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity;

public abstract class ScanUtils {
   /**
    * A null cause cancels with null, a CancellationException cause is passed as is, and any other
    * cause is wrapped as the cause of a new CancellationException.
    */
   public static final void cancelChannel(ReceiveChannel channel, Throwable cause) {
      CancellationException cancellation = null;
      if (cause != null) {
         if (cause instanceof CancellationException) {
            cancellation = (CancellationException)cause;
         }

         if (cancellation == null) {
            cancellation = new CancellationException("Channel was consumed, consumer had failed");
            cancellation.initCause(cause);
         }
      }

      channel.cancel(cancellation);
   }

   /**
    * The page is found in PageRegistry.pages with indexOf, which uses equals; a page missing from
    * that list is still saved, but its new corners are not stored.
    */
   public static final String cropToFile(AppCompatActivity activity, PageImage page) {
      ig_2.n(activity, "<this>");
      ig_2.n(page, "it");
      CropImageView cropView = new CropImageView(activity);
      cropView.setAutoScanEnable(CroppingActivity.autoScanEnable);
      Bitmap sourceBitmap = page.originalBitmap;
      Unit loaded = Unit.INSTANCE;
      Unit sourceSet;
      // A non-null originalBitmap goes straight to the view and marks the source as set, which
      // skips the file loads below.
      if (sourceBitmap != null) {
         sourceBitmap.toString();
         Logger2.log();
         cropView.setImageToCrop(sourceBitmap);
         sourceSet = loaded;
      } else {
         sourceSet = null;
      }

      // With no in-memory source bitmap, the original is loaded scaled from page.originalImg, and the
      // view loads the URI itself only if that fails too.
      if (sourceSet == null) {
         Uri uri = Uri.parse(page.originalImg);
         ig_2.m(uri, "parse(it.org_img)");
         Bitmap bitmap = ScannerHelpers.loadScaledBitmap(uri, null);
         if (bitmap != null) {
            bitmap.toString();
            Logger2.log();
            cropView.setImageToCrop(bitmap);
         } else {
            // Here loaded doubles as the success flag of the scaled load, and null means that load
            // failed.
            loaded = null;
         }

         // last resort: let the crop view load the original image by itself
         if (loaded == null && cropView.setImageToCrop(Uri.parse(page.originalImg)) == null) {
            // This is logged only when the view's own URI load also returns null, and the crop
            // still goes ahead.
            CommonUtils.logFirebaseEvent(activity, "ImageCrop->Null 0");
         }
      }

      String cropPointsData = page.vertices;
      boolean noCropPoints;
      // A null or empty vertices string skips setCropPoints, leaving the view's points as they
      // are.
      if (cropPointsData != null && cropPointsData.length() != 0) {
         noCropPoints = false;
      } else {
         noCropPoints = true;
      }

      if (!noCropPoints) {
         // Corners go in the order top-left, top-right, bottom-right, bottom-left, each truncated
         // to int, so (10.7, 5.2) becomes (10, 5); a missing quad or corner leaves a null slot.
         Point[] points = new Point[4];
         CropQuad quad = page.getVertices();
         PointF corner;
         Point point;
         if (quad != null && (corner = quad.topLeft) != null) {
            point = new Point((int)corner.x, (int)corner.y);
         } else {
            point = null;
         }

         points[0] = point;
         quad = page.getVertices();
         if (quad != null && (corner = quad.topRight) != null) {
            point = new Point((int)corner.x, (int)corner.y);
         } else {
            point = null;
         }

         points[1] = point;
         quad = page.getVertices();
         if (quad != null && (corner = quad.bottomRight) != null) {
            point = new Point((int)corner.x, (int)corner.y);
         } else {
            point = null;
         }

         points[2] = point;
         quad = page.getVertices();
         if (quad != null && (corner = quad.bottomLeft) != null) {
            point = new Point((int)corner.x, (int)corner.y);
         } else {
            point = null;
         }

         points[3] = point;
         Objects.toString(points[0]);
         Objects.toString(points[1]);
         Objects.toString(points[2]);
         Objects.toString(points[3]);
         Logger2.log();
         cropView.setCropPoints(points);
      }

      // falls back through the stored bitmaps, the original file and the view's bitmap to a blank one
      Bitmap result = cropView.crop();
      if (result == null) {
         result = page.croppedBitmap;
         if (result == null) {
            result = page.originalBitmap;
         }
      }

      if (result == null) {
         Uri uri = Uri.parse(page.originalImg);
         ig_2.m(uri, "parse(it.org_img)");
         Bitmap loadedBitmap = ScannerHelpers.loadScaledBitmap(uri, null);
         if (loadedBitmap != null) {
            loadedBitmap.toString();
            Logger2.log();
            result = loadedBitmap;
         }
      }

      if (result == null) {
         result = cropView.getBitmap();
      }

      // A 640 by 640 RGB_565 bitmap is the last fallback, so saveBitmap always receives a bitmap.
      if (result == null) {
         result = Bitmap.createBitmap(640, 640, android.graphics.Bitmap.Config.RGB_565);
      }

      ig_2.k(result);
      File croppedFile = ImageUtils.saveBitmap(activity, result);
      ArrayList pages = PageRegistry.pages;
      // An index of -1 means the page is not registered, and the corner write-back is skipped.
      int index = pages.indexOf(page);
      if (index >= 0) {
         // Each corner rereads getCropPoints. Any Throwable, such as an array with fewer than four
         // points or a null point, is caught and handed to ig_2.v.
         try {
            PageImage stored = (PageImage)pages.get(index);
            Point cropPoint = cropView.getCropPoints()[0];
            ig_2.m(cropPoint, "cropView.cropPoints[0]");
            PointF topLeft = new PointF(cropPoint);
            cropPoint = cropView.getCropPoints()[1];
            ig_2.m(cropPoint, "cropView.cropPoints[1]");
            PointF topRight = new PointF(cropPoint);
            cropPoint = cropView.getCropPoints()[2];
            ig_2.m(cropPoint, "cropView.cropPoints[2]");
            PointF bottomRight = new PointF(cropPoint);
            cropPoint = cropView.getCropPoints()[3];
            ig_2.m(cropPoint, "cropView.cropPoints[3]");
            // The corners are stored in the same top-left, top-right, bottom-right, bottom-left
            // order they were read in.
            stored.setVertices(new CropQuad(topLeft, topRight, bottomRight, new PointF(cropPoint)));
         } catch (Throwable e) {
            ig_2.v(e);
         }
      }

      String fileUri = Uri.fromFile(croppedFile).toString();
      ig_2.m(fileUri, "croppedfile.toUri().toString()");
      return fileUri;
   }

   /**
    * Returns true if either test accepts the character: isWhitespace covers tab and newline, and
    * isSpaceChar adds the no-break space U+00A0, which isWhitespace rejects.
    */
   public static final boolean isBlankChar(char c) {
      boolean blank;
      if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
         blank = false;
      } else {
         blank = true;
      }

      return blank;
   }

   /**
    * No elements give Kotlin's empty set and one element gives Collections.singleton, both
    * read-only. More elements go into a LinkedHashSet in argument order, where duplicates
    * collapse, so (a, b, a) gives [a, b].
    */
   public static final Set setOf(Object... elements) {
      int length = elements.length;
      Set empty = kotlin.collections.SetsKt.emptySet();
      Set result = empty;
      if (length > 0) {
         length = elements.length;
         if (length != 0) {
            if (length != 1) {
               result = new LinkedHashSet(ah_2.p(elements.length));
               length = elements.length;

               for(int i = 0; i < length; ++i) {
                  result.add(elements[i]);
               }
            } else {
               Set single = Collections.singleton(elements[0]);
               result = single;
               ig_2.m(single, "singleton(element)");
            }
         } else {
            result = empty;
         }
      }

      return result;
   }

   /**
    * Zero passes; value -2 with name count throws IllegalArgumentException reading count cannot be
    * negative but was: -2.
    */
   public static void requireNonNegative(int value, String name) {
      if (value < 0) {
         StringBuilder message = new StringBuilder();
         message.append(name);
         message.append(" cannot be negative but was: ");
         message.append(value);
         throw new IllegalArgumentException(message.toString());
      }
   }

   /**
    * The same reference, including both null, gives true; otherwise a null first gives false, and
    * first.equals(second) decides the rest.
    */
   public static boolean equalsNullSafe(Object first, Object second) {
      boolean equal = true;
      if (first == second) {
         return true;
      } else if (first == null || !first.equals(second)) {
         equal = false;
      } else {
         equal = true;
      }

      return equal;
   }

   /** The date of a timestamp in pattern (DocUtils.formatDate). */
   public static final String formatDate(long date, String pattern) {
      return DocUtils.formatDate(date, pattern);
   }

   /** Crops the page and saves it; the saved file's uri (cropToFile). */
   public static final String saveFinalImage(AppCompatActivity activity, PageImage page) {
      return cropToFile(activity, page);
   }
}
