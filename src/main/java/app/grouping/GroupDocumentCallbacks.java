/*
 * DocumentCallbacks for GroupActivity whose action code splits its behaviour. With code 0 only
 * onClick does anything, and with any other code only saveToLocal does. generateImageFromPdf and
 * update do nothing for either code.
 */
package app.grouping;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

import app.navigation.AppBridge;

import app.docs.DocResult;
import app.ui.documents.DocumentCallbacks;
import ui.Logger2;

import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class GroupDocumentCallbacks
   implements DocumentCallbacks
{
   public final GroupActivity activity;
   public final int action;

   public GroupDocumentCallbacks(GroupActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void saveToLocal(String name, String uriText) {
      switch (action) {
         case 0:
            ig_2.n(name, "name");
            break;
         default: {
            ig_2.n(name, "name");
            GroupActivity host = activity;
            DocResult docResult = host.getDocResult();
            host.getDocResult();
            docResult.toString();
            Logger2.log();
            String title = host.getDocResult().title;
            // A null title launches nothing. Otherwise HelperKt.launchCreateDocument gets the
            // activity's galleryLauncher and the title read fresh from getDocResult().
            if (title != null) {
               HelperKt.launchCreateDocument(host, host.galleryLauncher, title);
            }
            break;
         }
      }
   }

   @Override
   public final void generateImageFromPdf(Context context, Uri uri, Function3<Object, Object, Object, Unit> callback) {
   }

   @Override
   public final void update() {
   }

   @Override
   public final void onClick(Integer page) {
      switch (action) {
         case 0: {
            Logger2.log();
            GroupActivity host = activity;
            // A null page sends the whole document to pi_2.a. A page number goes to
            // AppBridge.launchSignActivity with the document id widened to long and fixed
            // arguments null and 56.
            if (page == null) {
               pi_2.a(host, host.getDocResult());
            } else {
               host.getDocResult().toString();
               Logger2.log();
               int flag = SignActivity.DEFAULT_FLAG;
               AppBridge.launchSignActivity(host, (long) host.getDocResult().docId, page, null, 56);
            }
            break;
         }
         // Any code other than 0 ignores clicks.
         default:
            break;
      }

   }
}
