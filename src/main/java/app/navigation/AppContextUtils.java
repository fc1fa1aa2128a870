package app.navigation;

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.common.api.Status;
import com.google.android.material.tabs.TabLayout;

import app.codec.ObjectPoolAlt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.ref.Reference;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.Executors;

import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.MainActivity;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.folder.FolderActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.imports.ImportActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity;

/**
 * Has no instance fields, so every instance behaves the same. The static instances are separate
 * references with identical behaviour.
 */
public class AppContextUtils implements m.z_2, d2.o_2, k4.j_2, k4.v_2, e4.m_2, m5.b_2, n6.l_2, y6.c_2, h5.d_2, c9.g_2, c9.e_2, u9.a_2, nd.g_2, fe.a_2, n6.k_2, com.google.android.gms.internal.measurement.a4_2, mf.j_2, mf.l_2, e4.h_2, f9.d_2, h1.h_2, h4.d_2, re.h_2, sf.a0_2, s7.b_2, s7.i_2, la.a_2 {

    public static AppContextUtils cachedInstance = null;
    public static AppContextUtils cachedActivityInstance = null;
    public static AppContextUtils cachedFragmentInstance = null;
    public static AppContextUtils cachedGroupInstance = null;


    public static final AppContextUtils cameraInstance = new AppContextUtils();
    public static final AppContextUtils folderInstance = new AppContextUtils();
    public static final AppContextUtils importInstance = new AppContextUtils();
    public static final AppContextUtils cropInstance = new AppContextUtils();
    public static final AppContextUtils premiumInstance = new AppContextUtils();
    public static final AppContextUtils signInstance = new AppContextUtils();
    public static final AppContextUtils mainInstance = new AppContextUtils();
    public static final AppContextUtils groupInstance = new AppContextUtils();
    public static final AppContextUtils moveInstance = new AppContextUtils();
    public static final AppContextUtils documentListInstance = new AppContextUtils();
    public static final AppContextUtils mediaItemInstance = new AppContextUtils();
    public static final AppContextUtils adRequestInstance = new AppContextUtils();
    public static final AppContextUtils initInstance = new AppContextUtils();
    public static final AppContextUtils utf8Instance = new AppContextUtils();
    public static final AppContextUtils utf8SliceInstance = new AppContextUtils();

    public AppContextUtils() {
    }

    /**
     * The argument is ignored.
     */
    public AppContextUtils(Object o) {
    }

    /**
     * A null view gives an empty rectangle. Bounds are in the parent's coordinates, taken from the
     * view's left, top, right and bottom.
     */
    public static RectF getViewBounds(TabLayout tabLayout, View view) {
        if (view == null) {
            return new RectF();
        }
        // When A0 is set, or when the view is not an s8.j_2, the whole view is used. Otherwise the
        // rectangle is centred on the tab and sized to its content.
        if (tabLayout.A0 || !(view instanceof s8.j_2)) {
            return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        } else {
            s8.j_2 tabView = (s8.j_2) view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            // Content narrower than ig_2.z(context, 24) is widened to that minimum.
            int minWidth = (int) com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.z(tabView.getContext(), 24);
            if (contentWidth < minWidth) {
                contentWidth = minWidth;
            }
            int left = tabView.getLeft();
            // For a tab spanning 100..300 with content 30 wide, centerX is 200 and halfWidth 15,
            // so the rectangle spans 185..215 across.
            int centerX = (tabView.getRight() + left) / 2;
            int top = tabView.getTop();
            int centerY = (tabView.getBottom() + top) / 2;
            int halfWidth = contentWidth / 2;
            return new RectF((float) (centerX - halfWidth), (float) (centerY - (contentHeight / 2)), (float) (halfWidth + centerX), (float) ((centerX / 2) + centerY));
        }
    }

    /**
     * Moves the allocation onto another pooled connection that matches address, and returns the
     * socket released from its old connection. Returns null when no connection matches.
     */
    public static Socket acquirePooledSocket(mf.g_2 pool, mf.a_2 address, pf.d_2 allocation) {
        for (pf.a_2 connection : (ArrayDeque<pf.a_2>) pool.d) {
            // Only connections with h set are taken, and never the allocation's current
            // connection.
            if (connection.g(address, null) && connection.h != null && connection != allocation.b()) {
                // The allocation must have no n and exactly one reference on its current
                // connection; anything else throws before any state changes.
                if (allocation.n != null || allocation.j.n.size() != 1) {
                    throw new IllegalStateException();
                }
                Reference reference = (Reference) allocation.j.n.get(0);
                // The old connection's socket is released before j is switched, and the single
                // reference is then added to the new connection.
                Socket socket = allocation.c(true, false, false);
                allocation.j = connection;
                connection.n.add(reference);
                return socket;
            }
        }
        return null;
    }

    /**
     * Hands the first pooled connection that matches both address and route to the allocation,
     * then stops. With no match, nothing changes.
     */
    public static void releaseMatchingConnection(mf.g_2 pool, mf.a_2 address, pf.d_2 allocation, mf.c0_2 route) {
        Iterator iterator = ((ArrayDeque<pf.a_2>) pool.d).iterator();
        while (true) {
            if (iterator.hasNext()) {
                pf.a_2 connection = (pf.a_2) iterator.next();
                if (connection.g(address, route)) {
                    allocation.a(connection, true);
                    return;
                }
            } else {
                return;
            }
        }
    }

    @Override
    public void close(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    @Override
    public void preload(ClassLoader classLoader, HashSet hashSet) {
        na.f_2.v(classLoader, hashSet, new ObjectPoolAlt(23));
    }

    /**
     * Must not be called before AppDelegate.application is set. The "throw null" ensures the
     * method never returns null, even if t0 returns.
     */
    public static Application getApplicationContext() {
        Application application = AppDelegate.application;
        if (application == null) {
            com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.t0("application");
            throw null;
        }
        return application;
    }

    /**
     * Scales bitmap to fit inside targetWidth x targetHeight, keeping its aspect ratio and
     * centring it, then rotates it. Rotation codes 3, 6 and 8 turn it by 180, 90 and 270 degrees;
     * any other value only scales.
     */
    public static Bitmap scaleAndRotateBitmap(Bitmap bitmap, int targetWidth, int targetHeight, int rotation) {
        Matrix matrix = new Matrix();
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.k(bitmap);
        RectF rectF = new RectF(0, 0, (float) bitmap.getWidth(), (float) bitmap.getHeight());
        RectF rectF2 = new RectF(0, 0, (float) targetWidth, (float) targetHeight);
        matrix.setRectToRect(rectF, rectF2, Matrix.ScaleToFit.CENTER);
        if (rotation != 3) {
            if (rotation != 6) {
                if (rotation == 8) {
                    matrix.postRotate(270);
                }
            } else {
                matrix.postRotate(90);
            }
        } else {
            matrix.postRotate(180);
        }
        // Throwable is caught so that an OutOfMemoryError from a large bitmap leads to the retries
        // below.
        try {
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.m(createBitmap, "{\n                Bitmap…t, m, true)\n            }");
            return createBitmap;
        } catch (Throwable outOfMemory) {
            // A failure while logging goes to ig_2.v and is swallowed, so the retry still runs.
            try {
                app.util2.CommonUtils.logFirebaseEvent(getApplicationContext(), "outOfMemory->createBitmap", "width:" + bitmap.getWidth() + "  ;  height:" + bitmap.getHeight() + " ");
            } catch (Throwable e) {
                com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.v(e);
            }
            // Retry with half, then a third of the source size
            try {
                // Each retry reads only the top-left part of the source, with the same matrix. For
                // 3000x4000 that is 1500x2000, then 1000x1333.
                int width = bitmap.getWidth() / 2;
                // A side of 1 halves to 0, and createBitmap rejects a zero size, so the full side
                // is kept.
                if (width == 0) {
                    width = bitmap.getWidth();
                }
                int height = bitmap.getHeight() / 2;
                if (height == 0) {
                    height = bitmap.getHeight();
                }
                return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            } catch (Throwable stillOutOfMemory) {
                int width2 = bitmap.getWidth() / 3;
                if (width2 == 0) {
                    width2 = bitmap.getWidth();
                }
                int height2 = bitmap.getHeight() / 3;
                if (height2 == 0) {
                    height2 = bitmap.getHeight();
                }
                return Bitmap.createBitmap(bitmap, 0, 0, width2, height2, matrix, true);
            }
        }
    }

    public void reset() {
    }

    public void release() {
    }

    @Override
    public void x() {
    }

    public boolean shouldSkipSpannable(Spannable spannable) {
        return false;
    }

    public static ArrayList getDocumentList() {
        return (ArrayList) MainActivity.pickerModeMultiple.getValue();
    }

    public static ArrayList getFolderList() {
        return (ArrayList) MainActivity.pickerModeSingle.getValue();
    }

    /**
     * Drops each character that ScanUtils.c flags, then appends the id. A null name gives
     * "null(5).pdf" for id 5, and a null id gives "(null).pdf".
     */
    public static String buildPdfFileName(String docName, Integer nextDocId) {
        String cleanName;
        if (docName != null) {
            StringBuilder builder = new StringBuilder();
            for (int index = 0; index < docName.length(); index++) {
                char character = docName.charAt(index);
                if (!app.util.ScanUtils.c(character)) {
                    builder.append(character);
                }
            }
            cleanName = builder.toString();
        } else {
            cleanName = null;
        }
        return cleanName + "(" + nextDocId + ").pdf";
    }

    public static app.crop.CropFragment newPositionFragment(int position) {
        app.crop.CropFragment cropFragment = new app.crop.CropFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position_key", position);
        cropFragment.setArguments(bundle);
        return cropFragment;
    }

    /**
     * A null canMerge is sent as false. With a result holder, the launch goes through it without
     * the slide animation; otherwise the slide animation bundle is used.
     */
    public static void launchFolder(Context context, int folderId, Boolean move, app.docs.DocResult docResult, Boolean canMerge, ActivityResultLauncher activityResultHolder) {
        boolean booleanValue;
        Intent intent = new Intent(context, FolderActivity.class);
        intent.putExtra("CurrentFolderIdKey", folderId);
        intent.putExtra("MOVEKEY", (Serializable) move);
        if (canMerge != null) {
            booleanValue = canMerge.booleanValue();
        } else {
            booleanValue = false;
        }
        intent.putExtra("CAN_MERGE_KEY", booleanValue);
        intent.putExtra("DOC_RESULT_KEY", docResult);
        if (activityResultHolder != null) {
            activityResultHolder.launch(intent);
        } else {
            context.startActivity(intent, HelperKt.slideAnimationBundle(context));
        }
    }

    /**
     * Bit 4 forces move to FALSE and bit 8 drops docResult. canMerge and the result holder are
     * always null here.
     */
    public static void launchFolderWithDefaults(Context context, int folderId, Boolean move, app.docs.DocResult docResult, int defaultsMask) {
        launchFolder(context, folderId, (defaultsMask & 4) != 0 ? Boolean.FALSE : move, (defaultsMask & 8) != 0 ? null : docResult, null, null);
    }

    /**
     * context must be an Activity because of the cast used to start for a result. A null
     * documentType is sent as MULTIPLE.
     */
    public static void launchCropping(Context context, int requestCode, Integer docId, Integer retakeId, Integer parentId, app.camera.actions.DocumentType documentType, Boolean fromAddSign) {
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.n(context, "activity");
        Objects.toString(documentType);
        ui.Logger2.a();
        Intent intent = new Intent(context, CroppingActivity.class);
        intent.putExtra("crop_doc_id_key", docId);
        intent.putExtra("crop_capture_mode_id_key", (documentType == null ? app.camera.actions.DocumentType.MULTIPLE : documentType).name());
        intent.putExtra("crop_parent_id_key", parentId);
        intent.putExtra("crop_retake_id_key", retakeId);
        intent.putExtra("isFromAddSignKey", fromAddSign);
        ((Activity) context).startActivityForResult(intent, requestCode, HelperKt.slideAnimationBundle(context));
    }

    /**
     * Bits 4, 8, 0x10, 0x20 and 0x40 null out docId, retakeId, parentId, documentType and
     * fromAddSign, in that order.
     */
    public static void launchCroppingWithDefaults(Context context, int requestCode, Integer docId, Integer retakeId, Integer parentId, app.camera.actions.DocumentType documentType, Boolean fromAddSign, int defaultsMask) {
        launchCropping(context, requestCode, (defaultsMask & 4) != 0 ? null : docId, (defaultsMask & 8) != 0 ? null : retakeId,
                (defaultsMask & 0x10) != 0 ? null : parentId, (defaultsMask & 0x20) != 0 ? null : documentType, (defaultsMask & 0x40) != 0 ? null : fromAddSign);
    }

    /**
     * Unlike launchCropping, this path sends no retake id and uses no slide animation. context
     * must be an Activity.
     */
    public static void launchBatchCropping(Context context, int requestCode, Integer docId, Integer parentId, Boolean batchMode, app.camera.actions.DocumentType documentType, Boolean fromAddSign, int defaultsMask) {
        if ((defaultsMask & 4) != 0) {
            docId = null;
        }
        if ((defaultsMask & 8) != 0) {
            parentId = null;
        }
        if ((defaultsMask & 0x10) != 0) {
            batchMode = Boolean.FALSE;
        }
        // The auto dialog extra is TRUE only when bit 0x20 is set, and null otherwise.
        Boolean showAutoDialog = (defaultsMask & 0x20) != 0 ? Boolean.TRUE : null;
        if ((defaultsMask & 0x40) != 0) {
            documentType = null;
        }
        Boolean isFromAddSign = (defaultsMask & 0x80) != 0 ? null : fromAddSign;
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.n(context, "activity");
        Intent intent = new Intent(context, CroppingActivity.class);
        intent.putExtra("crop_capture_mode_id_key", (documentType == null ? app.camera.actions.DocumentType.MULTIPLE : documentType).name());
        intent.putExtra("crop_doc_id_key", docId);
        intent.putExtra("crop_parent_id_key", parentId);
        intent.putExtra("crop_batch_mode_key", batchMode);
        intent.putExtra("crop_show_auto_dialog_key", showAutoDialog);
        intent.putExtra("isFromAddSignKey", isFromAddSign);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void launchCamera(FragmentActivity activity, Integer parentId) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("CamParentId", parentId);
        intent.setFlags(268435456);
        activity.startActivity(intent, HelperKt.slideAnimationBundle(activity));
    }

    /**
     * Only builds the intent; the caller starts it. A null documentType is sent as MULTIPLE.
     */
    public static Intent buildCameraIntent(Context context, Integer retakeId, Integer docId, Integer parentId, app.camera.actions.DocumentType documentType, Boolean fromAddSign, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            retakeId = null;
        }
        if ((defaultsMask & 4) != 0) {
            docId = null;
        }
        if ((defaultsMask & 8) != 0) {
            parentId = null;
        }
        if ((defaultsMask & 0x10) != 0) {
            documentType = null;
        }
        Boolean isFromAddSign = (defaultsMask & 0x20) != 0 ? null : fromAddSign;
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.n(context, "ctx");
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("crop_capture_mode_id_key", (documentType == null ? app.camera.actions.DocumentType.MULTIPLE : documentType).name());
        intent.putExtra("RetakeId", retakeId);
        intent.putExtra("CamParentId", parentId);
        intent.putExtra("CamDocId", docId);
        intent.putExtra("isFromAddSignKey", isFromAddSign);
        return intent;
    }

    /**
     * FilterParentId is always null and the capture mode is always MULTIPLE, whatever the caller
     * passes.
     */
    public static void launchSign(Context context, Long docId, Integer position, Boolean fromAddSign, int defaultsMask) {
        Long docIdValue = (defaultsMask & 2) != 0 ? null : docId;
        Integer positionValue = (defaultsMask & 4) != 0 ? null : position;
        Boolean isFromAddSign = (defaultsMask & 0x20) != 0 ? null : fromAddSign;
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.n(context, "activity");
        Intent intent = new Intent(context, SignActivity.class);
        intent.putExtra("doc_id_key", docIdValue);
        intent.putExtra("FilterPositionId", positionValue);
        intent.putExtra("FilterParentId", (Serializable) null);
        intent.putExtra("crop_capture_mode_id_key", app.camera.actions.DocumentType.MULTIPLE.name());
        intent.putExtra("isFromAddSignKey", isFromAddSign);
        context.startActivity(intent);
    }

    /**
     * bundle is passed as activity options, not as intent extras.
     */
    public static void startMainActivity(Context context, Bundle bundle) {
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.n(context, "ctx");
        context.startActivity(new Intent(context, MainActivity.class), bundle);
    }

    /**
     * Transition 1 clears the pending animation on the current activity, and only when context is
     * an Activity.
     */
    public static void launchPremium(Context context, ActivityResultLauncher activityResultHolder, Boolean showContinueWithAds, Integer transition) {
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.n(context, "ctx");
        Intent intent = new Intent(context, Premium_1_Activity.class);
        intent.putExtra("showContinueWithAdsKey", (Serializable) showContinueWithAds);
        if (transition != null && transition.intValue() == 1) {
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity != null) {
                activity.overridePendingTransition(0, 0);
            }
        }
        if (activityResultHolder != null) {
            activityResultHolder.launch(intent);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * showContinueWithAds is always null. Bit 8 sets transition to 0, which does not match 1, so
     * no animation override happens.
     */
    public static void launchPremiumWithDefaults(Context context, ActivityResultLauncher activityResultHolder, Integer transition, int defaultsMask) {
        launchPremium(context, (defaultsMask & 2) != 0 ? null : activityResultHolder, null, (defaultsMask & 8) != 0 ? Integer.valueOf(0) : transition);
    }

    /**
     * The launcher is required. Unlike launchFolder, no DOC_RESULT_KEY extra is sent.
     */
    public static void launchFolderForMove(FragmentActivity activity, int folderId, Boolean move, Boolean canMerge, ActivityResultLauncher activityResultHolder) {
        boolean booleanValue;
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.n(activityResultHolder, "launcherToMove");
        Intent intent = new Intent(activity, FolderActivity.class);
        intent.putExtra("CurrentFolderIdKey", folderId);
        intent.putExtra("MOVEKEY", (Serializable) move);
        if (canMerge != null) {
            booleanValue = canMerge.booleanValue();
        } else {
            booleanValue = false;
        }
        intent.putExtra("CAN_MERGE_KEY", booleanValue);
        activityResultHolder.launch(intent);
    }

    public static void launchGroup(Context context, app.docs.DocResult docResult) {
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.n(context, "activity");
        Intent intent = new Intent(context, GroupActivity.class);
        intent.putExtra("group_doc_id", docResult);
        context.startActivity(intent, HelperKt.slideAnimationBundle(context));
    }

    /**
     * Without storage permission, a permission request is sent instead. If permissionLauncher is
     * null, nothing happens. Which permission is requested depends on ig_2.X().
     */
    public static void launchImport(AppCompatActivity ctx, Integer docId, Integer retakeId, ActivityResultLauncher importLauncher, ActivityResultLauncher permissionLauncher, app.camera.actions.DocumentType documentType) {
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.n(ctx, "ctx");
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.n(importLauncher, "importLauncher");
        Objects.toString(documentType);
        ui.Logger2.a();
        if (app.util.ScannerHelpers.hasStoragePermission(ctx)) {
            Intent intent = new Intent(ctx, ImportActivity.class);
            intent.putExtra("ImportDocID", docId);
            intent.putExtra("ImportRetakeId", retakeId);
            intent.putExtra("crop_capture_mode_id_key", (documentType == null ? app.camera.actions.DocumentType.MULTIPLE : documentType).name());
            importLauncher.launch(intent, ActivityOptionsCompat.makeCustomAnimation(ctx, R.anim.slideinleft, R.anim.slideinright));
        } else if (permissionLauncher != null) {
            permissionLauncher.launch(com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.X() ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /**
     * docId is always null here, so the import never targets an existing document.
     */
    public static void launchImportWithDefaults(AppCompatActivity ctx, Integer retakeId, ActivityResultLauncher importLauncher, ActivityResultLauncher permissionLauncher, app.camera.actions.DocumentType documentType, int defaultsMask) {
        launchImport(ctx, null, (defaultsMask & 4) != 0 ? null : retakeId, importLauncher, (defaultsMask & 0x10) != 0 ? null : permissionLauncher,
                (defaultsMask & 0x20) != 0 ? null : documentType);
    }

    /**
     * media_type and mime_type are read but discarded. The cursor must have an _id column, and the
     * URI is that id appended to the external Files content URI.
     */
    public static app.media.MediaItem readMediaItem(Cursor cursor) {
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.n(cursor, "cursor");
        String path = com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.O(cursor, "_data");
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.O(cursor, "media_type");
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.O(cursor, "mime_type");
        ui.Logger2.a();
        String bucketName = com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.O(cursor, "bucket_display_name");
        // A row without a bucket name is grouped under "Internal".
        if (bucketName == null) {
            bucketName = "Internal";
        }
        return new app.media.MediaItem(cursor.getLong(cursor.getColumnIndex("_id")), path, ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), cursor.getLong(cursor.getColumnIndex("_id"))), bucketName);
    }

    public static void launchCroppingWithDefaults$default(Context context, int requestCode, Integer docId, Integer retakeId, Integer parentId, app.camera.actions.DocumentType documentType, Boolean fromAddSign, int defaultsMask) {
        launchCroppingWithDefaults(context, requestCode, docId, retakeId, parentId, documentType, fromAddSign, defaultsMask);
    }

    public static void launchCamera$default(FragmentActivity activity, int parentId) {
        launchCamera(activity, parentId);
    }

    public static Intent launchCamera(Context context, Integer retakeId, Integer docId, Integer parentId, app.camera.actions.DocumentType documentType, Boolean fromAddSign, int defaultsMask) {
        return buildCameraIntent(context, retakeId, docId, parentId, documentType, fromAddSign, defaultsMask);
    }

    /**
     * The sign screen for a result: the same extras as launchSign, sent through the launcher when
     * there is one.
     */
    public static void startSignActivity(Context context, Long docId, Integer position, ActivityResultLauncher launcher, int defaultsMask) {
        Intent intent = new Intent(context, SignActivity.class);
        intent.putExtra("doc_id_key", (defaultsMask & 2) != 0 ? null : docId);
        intent.putExtra("FilterPositionId", (defaultsMask & 4) != 0 ? null : position);
        intent.putExtra("FilterParentId", (Serializable) null);
        intent.putExtra("crop_capture_mode_id_key", app.camera.actions.DocumentType.MULTIPLE.name());
        if (launcher != null) {
            launcher.launch(intent);
        } else {
            context.startActivity(intent);
        }
    }

    public static void openImportScreen(AppCompatActivity ctx, Integer retakeId, ActivityResultLauncher importLauncher, ActivityResultLauncher permissionLauncher, app.camera.actions.DocumentType documentType, int defaultsMask) {
        launchImportWithDefaults(ctx, retakeId, importLauncher, permissionLauncher, documentType, defaultsMask);
    }

    public static void openGroupScreen(Context context, app.docs.DocResult docResult) {
        launchGroup(context, docResult);
    }

    public static app.crop.CropFragment newCropFragment(int position) {
        return newPositionFragment(position);
    }

    public static String buildFileName(String docName, Integer nextDocId) {
        return buildPdfFileName(docName, nextDocId);
    }

    /**
     * The background is updated and invalidated only when elevation or one of the two flags
     * changed, so an unchanged card is not redrawn.
     */
    public void updateCardPadding(app.camera.SessionHolder holder, float elevation) {
        m0.a_2 background = (m0.a_2) ((Drawable) holder.target);
        boolean useCompatPadding = ((CardView) holder.state).getUseCompatPadding();
        boolean preventCornerOverlap = ((CardView) holder.state).getPreventCornerOverlap();
        if (elevation != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = elevation;
            background.f = useCompatPadding;
            background.g = preventCornerOverlap;
            background.c(null);
            background.invalidateSelf();
        }
        // Without compat padding, the card has zero padding.
        if (!((CardView) holder.state).getUseCompatPadding()) {
            holder.setPadding(0, 0, 0, 0);
            return;
        }
        m0.a_2 currentBackground = (m0.a_2) ((Drawable) holder.target);
        float padding = currentBackground.e;
        float radius = currentBackground.a;
        float horizontalPadding;
        if (((CardView) holder.state).getPreventCornerOverlap()) {
            // With corner overlap prevented, horizontal padding also covers (1 - m0.b_2.a) of the
            // corner radius.
            horizontalPadding = (float) ((1.0 - m0.b_2.a) * radius + padding);
        } else {
            horizontalPadding = padding;
        }
        // Rounded up so fractional padding never clips the shadow; 4.2 becomes 5.
        int horizontal = (int) Math.ceil(horizontalPadding);
        int vertical = (int) Math.ceil(m0.b_2.a(padding, radius, ((CardView) holder.state).getPreventCornerOverlap()));
        holder.setPadding(horizontal, vertical, horizontal, vertical);
    }

    /**
     * Any argument other than a byte[] fails with ClassCastException.
     */
    @Override
    public Object a_4(Object obj) {
        return (byte[]) obj;
    }

    @Override
    public Class b() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public Bitmap c(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Object[] d(Object obj, ArrayList arrayList, File file, ArrayList arrayList2) {
        return (Object[]) app.util.MiscUtils.i(obj, "makePathElements", List.class, arrayList, file, List.class, arrayList2);
    }

    @Override
    public void e(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public void f(app.menu.compat.MenuBuilder menuBuilder, boolean allMenusAreClosing) {
    }

    @Override
    public void g(Object obj) {
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.b0((Throwable) obj);
    }

    /**
     * Left and right come from v7.a_2.b applied to offset and to the two views' edges. Top and
     * bottom keep the drawable's current values.
     */
    public void updateIndicator(TabLayout tabLayout, View startView, View targetView, float offset, Drawable drawable) {
        RectF viewBounds = getViewBounds(tabLayout, startView);
        RectF viewBounds2 = getViewBounds(tabLayout, targetView);
        drawable.setBounds(v7.a_2.b((int) viewBounds.left, offset, (int) viewBounds2.left), drawable.getBounds().top, v7.a_2.b((int) viewBounds.right, offset, (int) viewBounds2.right), drawable.getBounds().bottom);
    }

    /**
     * Each call creates a new single-thread executor, so repeated calls never share a thread.
     */
    @Override
    public Object get() {
        return new c0.e_2(Executors.newSingleThreadExecutor());
    }

    @Override
    public int h(e4.j_2 options) {
        return 1;
    }

    /**
     * Version selection: c is 0 when both versions are 0, 1 when remote is at least local, and -1
     * otherwise. Local 3 with remote 3 gives 1; local 5 with remote 2 gives -1.
     */
    @Override
    public i4.h_2 i(Context context, String moduleId, y6.b_2 versions) {
        i4.h_2 selection = new i4.h_2();
        selection.a = versions.e(context, moduleId);
        int remoteVersion = versions.f(context, moduleId, true);
        selection.b = remoteVersion;
        int localVersion = selection.a;
        if (localVersion == 0 && remoteVersion == 0) {
            selection.c = 0;
        } else if (remoteVersion >= localVersion) {
            selection.c = 1;
        } else {
            selection.c = -1;
        }
        return selection;
    }

    @Override
    public void j(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public k4.u_2 k(k4.a0_2 factory) {
        return new k4.c0_2(factory.c(k4.k_2.class, InputStream.class), 1);
    }

    /**
     * The first character with a strong direction decides the result, and the loop stops there.
     * DIRECTIONALITY_LEFT_TO_RIGHT, LRE and LRO give 1; RIGHT_TO_LEFT, RIGHT_TO_LEFT_ARABIC, RLE
     * and RLO give 0. Weak or neutral characters keep 2, so a count of 0 also returns 2.
     */
    @Override
    public int l(CharSequence charSequence, int count) {
        int end = count + 0;
        // 0: right-to-left, 1: left-to-right, 2: not yet known
        int result = 2;
        for (int index = 0; index < end && result == 2; index++) {
            byte directionality = Character.getDirectionality(charSequence.charAt(index));
            if (directionality == 0) {
                result = 1;
            } else if (directionality == 1 || directionality == 2) {
                result = 0;
            } else if (directionality == 14 || directionality == 15) {
                result = 1;
            } else if (directionality == 16 || directionality == 17) {
                result = 0;
            } else {
                result = 2;
            }
        }
        return result;
    }

    @Override
    public Bitmap m(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * The interface token must match the descriptor the remote service checks, and 1 is the
     * transaction code sent. Both parcels are recycled in finally, even when transact or
     * readException throws.
     */
    @Override
    public void n(o6.j_2 client, Object obj) {
        try {
            o6.e_2 serviceClient = (b7.e_2) client;
            s7.ResultCallback resultCallback = (s7.ResultCallback) obj;
            b7.b_2 service = (b7.b_2) serviceClient.q();
            b7.f_2 callback = new b7.f_2(resultCallback);
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                service.b.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Rethrows the original exception unchanged, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Loads a cmap by name from the classpath folder. A missing resource throws IOException.
     */
    @Override
    public jd.z0_2 o(String name) throws IOException {
        String path = com.google.android.gms.internal.measurement.o1_2.g("com/itextpdf/text/pdf/fonts/cmaps/", name);
        InputStream stream = hd.j_2.e(null, path);
        if (stream == null) {
            throw new IOException(fd.a_2.b("the.cmap.1.was.not.found", path));
        }
        hd.a_2 source;
        try {
            source = new hd.a_2(hd.j_2.f(stream));
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
        jd.w3_2 tokenizer = new jd.w3_2(source);
        return new jd.z0_2(tokenizer);
    }

    @Override
    public Exception p(Status status) {
        return wf.r_2.b(status);
    }

    /**
     * A null or empty entry shows the not_set string.
     */
    @Override
    public CharSequence q(Preference preference) {
        ListPreference listPreference = (ListPreference) preference;
        return TextUtils.isEmpty(listPreference.getEntry()) ? listPreference.getContext().getString(R.string.not_set) : listPreference.getEntry();
    }

    @Override
    public void r(int value) {
    }

    @Override
    public boolean s(ClassLoader classLoader, File file, File secondFile, boolean flag) {
        return ObjectPoolAlt.C(classLoader, file, secondFile, flag, new AppContextUtils(), "path", new app.metrics.encoding.SplitCompatManager(23));
    }

    @Override
    public Object t(File file) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file, 268435456);
    }

    /**
     * A successful task yields its Bundle. A failed task becomes
     * IOException("SERVICE_NOT_AVAILABLE") with the task's exception as cause.
     */
    @Override
    public Object u(s7.j_2 task) {
        try {
            if (task.l()) {
                return (Bundle) task.i();
            }
            if (Log.isLoggable("Rpc", 3)) {
                String valueOf = String.valueOf(task.h());
                // The capacity is 22 for the length of "Error making request: " plus the length of
                // the message.
                StringBuilder sb = new StringBuilder(valueOf.length() + 22);
                sb.append("Error making request: ");
                sb.append(valueOf);
                Log.d("Rpc", sb.toString());
            }
            throw new IOException("SERVICE_NOT_AVAILABLE", task.h());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void v(Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", (Throwable) null);
        }
    }

    /**
     * A bundle carrying "google.messenger" resolves to null; any other bundle, including null, is
     * passed through.
     */
    @Override
    public s7.j_2 w(Object obj) {
        boolean fromMessenger;
        Bundle bundle = (Bundle) obj;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            fromMessenger = true;
        } else {
            fromMessenger = false;
        }
        if (fromMessenger) {
            return com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.D(null);
        } else {
            return com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.D(bundle);
        }
    }

    @Override
    public void y(x3.f_2 error) {
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=" + error.c);
    }

    @Override
    public boolean z(app.menu.compat.MenuBuilder menuBuilder) {
        return false;
    }

    @Override
    public Object zza() {
        throw new IllegalStateException();
    }

    public static app.ads.binder.AdRequestParcel buildAdRequest(Context context, app.ads.binder.f1_2 request) {
        Date date = request.a;
        // A missing date is sent as -1.
        long dateMillis = date != null ? date.getTime() : -1L;
        int option = request.c;
        Set tags = request.d;
        // An empty tag set is sent as null rather than as an empty list.
        List tagList = !tags.isEmpty() ? Collections.unmodifiableList(new ArrayList<>(tags)) : null;
        u5.m_2 configuration = (u5.m_2) app.ads.binder.l1_2.f().h_3;
        String deviceKey = z6.j3_2.i(context);
        boolean listed;
        // The device counts as listed when its key is in the request's own set or in the global
        // configuration's list.
        if (!request.g.contains(deviceKey)) {
            configuration.getClass();
            listed = new ArrayList<>(configuration.d).contains(deviceKey);
        } else {
            listed = true;
        }
        Bundle adapterExtras = request.e.getBundle(AdMobAdapter.class.getName());
        Context applicationContext = context.getApplicationContext();
        String callerClass;
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // Find the class that called one of the loadAd entry points
            int index = 0;
            // Stops one element short of the end so that stackTrace[next] is always in range.
            // Stack traces list callees first, so the frame after the loadAd frame is the code
            // that called loadAd.
            while (true) {
                int next = index + 1;
                if (next >= stackTrace.length) {
                    callerClass = null;
                    break;
                }
                StackTraceElement element = stackTrace[index];
                String className = element.getClassName();
                if ("loadAd".equalsIgnoreCase(element.getMethodName()) && (z6.j3_2.b.equalsIgnoreCase(className)
                        || z6.j3_2.c.equalsIgnoreCase(className) || z6.j3_2.d.equalsIgnoreCase(className)
                        || z6.j3_2.e.equalsIgnoreCase(className) || z6.j3_2.f.equalsIgnoreCase(className)
                        || z6.j3_2.g.equalsIgnoreCase(className))) {
                    callerClass = stackTrace[next].getClassName();
                    break;
                }
                index = next;
            }
            if (packageName != null) {
                // Keep only the first three parts of the package name
                StringTokenizer stringTokenizer = new StringTokenizer(packageName, ".");
                StringBuilder sb = new StringBuilder();
                if (stringTokenizer.hasMoreElements()) {
                    sb.append(stringTokenizer.nextToken());
                    // Allows two more tokens after the first, so "a.b.c.d" becomes "a.b.c" and
                    // "a.b" stays "a.b".
                    int remaining = 2;
                    while (true) {
                        int left = remaining - 1;
                        if (remaining <= 0 || !stringTokenizer.hasMoreElements()) {
                            break;
                        }
                        sb.append(".");
                        sb.append(stringTokenizer.nextToken());
                        remaining = left;
                    }
                    packageName = sb.toString();
                }
                // A caller inside the app's own package prefix is not reported; only a caller from
                // outside that prefix is kept.
                if (callerClass == null || callerClass.contains(packageName)) {
                    callerClass = null;
                }
            } else {
                callerClass = null;
            }
        } else {
            callerClass = null;
        }
        boolean requestFlag = request.j;
        u5.m_2 currentConfiguration = (u5.m_2) app.ads.binder.l1_2.f().h_3;
        int configuredLevel = currentConfiguration.a;
        // Takes the higher of the request's level and the configured level; request 1 with
        // configured 2 sends 2.
        int maxLevel = Math.max(request.f, configuredLevel);
        // Clamped so the value sent is never below -1.
        int maxCode = Math.max(-1, currentConfiguration.b);
        String[] candidates = new String[2];
        candidates[0] = null;
        String configuredLabel = currentConfiguration.c;
        candidates[1] = configuredLabel == null ? "" : configuredLabel;
        // candidates[0] is null, so the comparator c2_2.a has to accept a null element. An unset
        // configured label competes as "".
        String maxLabel = Collections.max(Arrays.asList(candidates), app.ads.binder.c2_2.a);
        ArrayList extraList = new ArrayList<>(request.b);
        return new app.ads.binder.AdRequestParcel(8, dateMillis, adapterExtras, option, tagList, listed, maxLevel, false, null, null, null, null, request.e, request.h,
                Collections.unmodifiableList(new ArrayList<>(request.i)), null, callerClass, requestFlag, null, maxCode, maxLabel, extraList, request.k,
                null);
    }

    /**
     * Creates cachedInstance once. It is synchronized so concurrent first calls cannot create two
     * instances. The other cached fields are not set here.
     */
    public static synchronized void initInstance() {
        if (cachedInstance == null) {
            cachedInstance = new AppContextUtils();
        }
    }

    // Returns whether bytes[index, limit) is well-formed UTF-8.
    public static boolean isValidUtf8Range(byte[] bytes, int index, int limit) {
        // Skips the leading ASCII run, where every byte is non-negative, before the per-sequence
        // checks start.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        while (index < limit) {
            int next = index + 1;
            int first = bytes[index];
            if (first >= 0) {
                index = next;
                continue;
            }
            // Lead bytes below -32 (0xE0) start a two-byte sequence. Stray continuation bytes also
            // land in this branch, and the -62 (0xC2) check rejects them together with the
            // overlong leads 0xC0 and 0xC1.
            if (first < -32) {
                if (next >= limit) {
                    return false;
                }
                if (first >= -62) {
                    index = next + 1;
                    // A continuation byte is 0x80..0xBF, which is -128..-65 as a signed byte.
                    if (bytes[next] <= -65) {
                        continue;
                    }
                }
                return false;
            } else if (first < -16) {
                // With fewer than two bytes left after a three-byte lead, the tail goes to d7_2.a,
                // and only a zero result counts as valid.
                if (next >= limit - 1) {
                    return com.google.android.gms.internal.measurement.d7_2.a(bytes, next, limit) == 0;
                }
                int third = next + 1;
                byte second = bytes[next];
                // After lead 0xE0, the second byte must be at least 0xA0 (-96) to reject overlong
                // forms. After 0xED, it must be below 0xA0 to reject UTF-16 surrogate code points.
                if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96)) {
                    index = third + 1;
                    if (bytes[third] <= -65) {
                        continue;
                    }
                }
                return false;
            } else {
                // Leads 0xF0 and above start four-byte sequences. With fewer than three bytes
                // after the lead, the tail goes to the helper.
                if (next >= limit - 2) {
                    return com.google.android.gms.internal.measurement.d7_2.a(bytes, next, limit) == 0;
                }
                int third = next + 1;
                int second = bytes[next];
                // This test packs the lead's low nibble into the top bits and adds second + 112.
                // It is zero only for F0 followed by 90..BF, F1..F3 followed by any continuation
                // byte, and F4 followed by 80..8F. That rules out overlong forms, code points
                // above U+10FFFF and the leads F5..FF. For example, F4 90 gives 0x40000000 + 32,
                // which shifts to 1 and fails.
                if (second <= -65 && ((second + 112) + (first << 28)) >> 30 == 0) {
                    int fourth = third + 1;
                    if (bytes[third] <= -65) {
                        next = fourth + 1;
                        if (bytes[fourth] <= -65) {
                            index = next;
                            continue;
                        }
                    }
                }
                return false;
            }
        }
        // Every sequence was complete; an empty range, where index >= limit, also ends here as
        // valid.
        return true;
    }

    // Returns whether bytes[index, limit) is well-formed UTF-8.
    public static boolean isValidUtf8Slice(byte[] bytes, int index, int limit) {
        // Applies the same checks as isValidUtf8Range; only the helper for a truncated tail
        // differs.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        while (index < limit) {
            int next = index + 1;
            int first = bytes[index];
            if (first >= 0) {
                index = next;
                continue;
            }
            if (first < -32) {
                if (next >= limit) {
                    return false;
                }
                if (first >= -62) {
                    index = next + 1;
                    if (bytes[next] <= -65) {
                        continue;
                    }
                }
                return false;
            } else if (first < -16) {
                if (next >= limit - 1) {
                    return com.google.android.gms.internal.play_billing.o1_2.a(bytes, next, limit) == 0;
                }
                int third = next + 1;
                byte second = bytes[next];
                if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96)) {
                    index = third + 1;
                    if (bytes[third] <= -65) {
                        continue;
                    }
                }
                return false;
            } else {
                if (next >= limit - 2) {
                    return com.google.android.gms.internal.play_billing.o1_2.a(bytes, next, limit) == 0;
                }
                int third = next + 1;
                int second = bytes[next];
                if (second <= -65 && ((second + 112) + (first << 28)) >> 30 == 0) {
                    int fourth = third + 1;
                    if (bytes[third] <= -65) {
                        next = fourth + 1;
                        if (bytes[fourth] <= -65) {
                            index = next;
                            continue;
                        }
                    }
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Pairs each event class with the encoder that registry will use for it.
     */
    public void registerEncoders(ia.a_2 registry) {
        registry.a(g7.z8_2.class, g7.d4_2.a);
        registry.a(app.util.ScanConfig.class, g7.w6_2.a);
        registry.a(g7.a9_2.class, g7.e4_2.a);
        registry.a(app.util.RemoteConfigInitializer.class, g7.g4_2.a);
        registry.a(g7.b9_2.class, g7.f4_2.a);
        registry.a(app.util.ResultResolver.class, g7.h4_2.a);
        registry.a(g7.z7_2.class, g7.b3_2.a);
        registry.a(g7.y7_2.class, g7.a3_2.a);
        registry.a(app.util.AtomicSwapHelper.class, g7.s3_2.a);
        registry.a(g7.gb_2.class, g7.m6_2.a);
        registry.a(g7.x7_2.class, g7.z2_2.a);
        registry.a(g7.w7_2.class, g7.x2_2.a);
        registry.a(g7.x9_2.class, g7.c5_2.a);
        registry.a(g7.ic_2.class, g7.l3_2.a);
        registry.a(g7.j8_2.class, app.util.ImageInfoEncoder.instance);
        registry.a(g7.h8_2.class, g7.k3_2.a);
        registry.a(g7.y9_2.class, app.util.ErrorOnlyEventEncoder.INSTANCE);
        registry.a(g7.db_2.class, app.util.RecognizerEventEncoder.INSTANCE);
        registry.a(g7.eb_2.class, g7.k6_2.a);
        registry.a(g7.cb_2.class, g7.i6_2.a);
        registry.a(app.util.ScannerHelpers.class, g7.n4_2.a);
        registry.a(g7.hc_2.class, g7.h2_2.a);
        registry.a(app.util.FilePathUtils.class, app.util.ErrorCodeEncoder2.instance);
        registry.a(g7.ga_2.class, g7.l5_2.a);
        registry.a(app.util.ModelVersions.class, app.util.LabelOptionsEncoder.instance);
        registry.a(app.util.BitmapYuvConverter.class, g7.n5_2.a);
        registry.a(g7.ha_2.class, g7.m5_2.a);
        registry.a(g7.sa_2.class, g7.x5_2.a);
        registry.a(g7.ta_2.class, g7.y5_2.a);
        registry.a(g7.va_2.class, g7.b6_2.a);
        registry.a(g7.ua_2.class, g7.a6_2.a);
        registry.a(g7.g9_2.class, g7.m4_2.a);
        registry.a(g7.wa_2.class, g7.c6_2.a);
        registry.a(g7.xa_2.class, g7.d6_2.a);
        registry.a(g7.ya_2.class, g7.e6_2.a);
        registry.a(g7.za_2.class, g7.f6_2.a);
        registry.a(g7.bb_2.class, g7.g6_2.a);
        registry.a(g7.ab_2.class, g7.h6_2.a);
        registry.a(g7.ra_2.class, app.util.IdentifyLanguageEncoder.INSTANCE);
        registry.a(app.util.LayoutSuppressor.class, g7.x3_2.a);
        registry.a(app.util.CollectionArrays.class, app.util.LanguageEncoder.INSTANCE);
        registry.a(app.util.Constants.class, g7.u5_2.a);
        registry.a(g7.qa_2.class, app.util.LanguagesEncoder.INSTANCE);
        registry.a(g7.fb_2.class, g7.l6_2.a);
        registry.a(g7.tb_2.class, app.util.TranslationEventEncoder.INSTANCE);
        registry.a(g7.l7_2.class, g7.m2_2.a);
        registry.a(g7.j7_2.class, g7.k2_2.a);
        registry.a(g7.i7_2.class, app.util.InferenceCommonLogEventEncoder.INSTANCE);
        registry.a(g7.k7_2.class, g7.l2_2.a);
        registry.a(app.util.ScanUtils.class, app.util.InferenceEventEncoder.instance);
        registry.a(g7.m7_2.class, app.util.InferenceCommonLogEncoder.INSTANCE);
        registry.a(app.util.SupportUtils.class, app.util.InferenceLogEncoder.INSTANCE);
        registry.a(app.util.DocUtils.class, app.util.InferenceLogEncoderAlt.INSTANCE);
        registry.a(g7.q7_2.class, app.util.InferenceOptionsImageEncoder.INSTANCE);
        registry.a(app.util.DocumentActions.class, app.util.InferenceOptionsEncoder.INSTANCE);
        registry.a(app.util.MiscUtils.class, app.util.CommonLogEventEncoder.INSTANCE);
        registry.a(g7.t0_2.class, app.util.ErrorCodeEventEncoder.INSTANCE);
        registry.a(g7.v0_2.class, g7.f2_2.a);
        registry.a(g7.u0_2.class, g7.e2_2.a);
        registry.a(app.util.ExecutorFactory.class, app.util.ModelInfoEncoder.INSTANCE);
        registry.a(g7.a8_2.class, app.util.ModelEventEncoder.INSTANCE);
        registry.a(app.util.FontRequestCallback.class, g7.x0_2.a);
        registry.a(g7.n_2.class, g7.y0_2.a);
        registry.a(g7.f8_2.class, g7.i3.a);
        registry.a(g7.q_2.class, g7.z0_2.a);
        registry.a(app.util.SmsConstants.class, g7.a1_2.a);
        registry.a(g7.c0_2.class, g7.l1_2.a);
        registry.a(g7.b0_2.class, g7.m1_2.a);
        registry.a(app.util.ModuleInstallConstants.class, g7.b1_2.a);
        registry.a(app.util.TelemetryConstants.class, g7.c1_2.a);
        registry.a(g7.i0_2.class, g7.r1_2.a);
        registry.a(g7.h0_2.class, app.util.DetectionErrorEncoder.INSTANCE);
        registry.a(g7.m0_2.class, g7.v1_2.a);
        registry.a(g7.l0_2.class, app.util.DetectionEncoder.INSTANCE);
        registry.a(app.util.SignatureMatcher.class, g7.b2_2.a);
        registry.a(g7.r0_2.class, app.util.RecognitionEventEncoder.INSTANCE);
        registry.a(app.util.DefaultHolders.class, g7.x1_2.a);
        registry.a(app.util.LanguageUtils.class, g7.y1_2.a);
        registry.a(app.util.QueueTokens.class, g7.z1_2.a);
        registry.a(app.util.CoroutineTokens.class, g7.a2_2.a);
        registry.a(g7.cc_2.class, g7.p6_2.a);
        registry.a(g7.ub_2.class, g7.d3_2.a);
        registry.a(g7.zb_2.class, g7.l4_2.a);
        registry.a(g7.yb_2.class, g7.k4_2.a);
        registry.a(g7.wb_2.class, g7.m3_2.a);
        registry.a(g7.bc_2.class, g7.o6_2.a);
        registry.a(g7.ac_2.class, app.util.BenchmarkNameEncoder.INSTANCE);
        registry.a(g7.dc_2.class, g7.q6_2.a);
        registry.a(g7.xb_2.class, app.util.SourceErrorEncoder.INSTANCE);
        registry.a(g7.gc_2.class, g7.e7_2.a);
        registry.a(g7.fc_2.class, g7.f7_2.a);
        registry.a(g7.ec_2.class, app.util.MetricResultEncoder.INSTANCE);
        registry.a(g7.hb_2.class, app.util.ErrorStatsEncoder.INSTANCE);
        registry.a(g7.o8_2.class, g7.u3_2.a);
        registry.a(g7.s8_2.class, g7.y3_2.a);
        registry.a(g7.h7_2.class, g7.i2_2.a);
        registry.a(g7.k8_2.class, app.util.DetectorOptionsEncoder.INSTANCE);
        registry.a(g7.q8_2.class, app.util.OptionsEventEncoder.INSTANCE);
        registry.a(g7.g8_2.class, app.util.OptionsEncoder.INSTANCE);
        registry.a(g7.c8_2.class, g7.f3_2.a);
        registry.a(app.util.ClientFactory.class, g7.g3_2.a);
        registry.a(app.util.ThreadContextUtils.class, g7.e3_2.a);
        registry.a(g7.e8_2.class, g7.h3_2.a);
        registry.a(g7.f9_2.class, app.util.EventTypeErrorCodeEncoder.INSTANCE);
        registry.a(g7.e9_2.class, g7.i4_2.a);
        registry.a(app.util.PointVisitor.class, g7.w0_2.a);
        registry.a(g7.qb_2.class, g7.z6_2.a);
        registry.a(g7.sb_2.class, g7.b7_2.a);
        registry.a(g7.rb_2.class, g7.a7_2.a);
        registry.a(g7.g7_2.class, g7.g2_2.a);
        registry.a(g7.v7_2.class, app.util.DetectorOptionsEncoder2.INSTANCE);
        registry.a(g7.u7_2.class, app.util.ScanResultEncoder.INSTANCE);
        registry.a(g7.t7_2.class, g7.u2_2.a);
        registry.a(g7.t9_2.class, g7.z4_2.a);
        registry.a(g7.w9_2.class, g7.b5_2.a);
        registry.a(g7.u9_2.class, g7.a5_2.a);
        registry.a(g7.a0_2.class, app.util.LogEventEncoder.INSTANCE);
        registry.a(g7.z_2.class, g7.k1_2.a);
        registry.a(g7.z9_2.class, g7.e5_2.a);
        registry.a(g7.ca_2.class, g7.h5_2.a);
        registry.a(app.util.PrefsUtils.class, g7.f5_2.a);
        registry.a(g7.ba_2.class, g7.g5_2.a);
        registry.a(g7.e0_2.class, app.util.LogEventEncoder2.INSTANCE);
        registry.a(g7.d0_2.class, app.util.ErrorEventEncoder.instance);
        registry.a(g7.lb_2.class, app.util.OptionsEncoder3.INSTANCE);
        registry.a(g7.kb_2.class, g7.u6_2.a);
        registry.a(g7.ob_2.class, g7.x6_2.a);
        registry.a(g7.pb_2.class, g7.y6_2.a);
        registry.a(g7.ka_2.class, app.util.OptionsEncoder2.INSTANCE);
        registry.a(app.util.LogHelper.class, app.util.OptionsTypeEncoder.INSTANCE);
        registry.a(g7.la_2.class, g7.q5_2.a);
        registry.a(app.util.OcrLauncher.class, app.util.InferenceQualityScoresEncoder.INSTANCE);
        registry.a(g7.m8_2.class, app.util.ScoreTypeEncoder.INSTANCE);
        registry.a(g7.k0_2.class, app.util.DurationStatsEncoder.INSTANCE);
        registry.a(app.util.AbstractDetector.class, g7.u1_2.a);
        registry.a(g7.l8_2.class, g7.q3_2.a);
        registry.a(g7.i8_2.class, app.util.ErrorCodeEncoder.INSTANCE);
        registry.a(g7.da_2.class, g7.i5_2.a);
        registry.a(g7.fa_2.class, g7.k5_2.a);
        registry.a(g7.ea_2.class, g7.j5_2.a);
        registry.a(g7.g0_2.class, app.util.LogEventEncoder3.INSTANCE);
        registry.a(g7.f0_2.class, app.util.ColdCallEncoder.INSTANCE);
        registry.a(app.util.FocusNavigation.class, app.util.OptionsErrorEncoder.INSTANCE);
        registry.a(app.util.ViewDragCallback.class, app.util.OptionsErrorEncoder2.INSTANCE);
        registry.a(app.util.PoolHolder.class, g7.u4_2.a);
        registry.a(g7.w_2.class, g7.f1_2.a);
        registry.a(app.util.ZigZag.class, g7.g1_2.a);
        registry.a(app.util.UriFileInfo.class, app.util.ErrorCodeEncoder3.INSTANCE);
        registry.a(g7.k9_2.class, g7.q4_2.a);
        registry.a(g7.l9_2.class, app.util.InferenceImageInfoEncoder.INSTANCE);
        registry.a(g7.u_2.class, app.util.InferenceStatsEventEncoder.INSTANCE);
        registry.a(app.util.DocumentPageLoader.class, g7.e1_2.a);
        registry.a(app.util.SecondaryPoolHolder.class, app.util.ErrorCodeEncoder4.INSTANCE);
        registry.a(g7.q9_2.class, app.util.DurationEncoder.INSTANCE);
        registry.a(g7.r9_2.class, g7.x4.a);
        registry.a(app.util.ImageUtils.class, g7.y4_2.a);
        registry.a(g7.y_2.class, g7.h1_2.a);
        registry.a(g7.x_2.class, g7.i1_2.a);
        registry.a(g7.jb_2.class, g7.s6_2.a);
        registry.a(g7.ib_2.class, app.util.BoundingBoxEncoder.INSTANCE);
        registry.a(g7.t8_2.class, g7.z3_2.a);
        registry.a(g7.v8.class, g7.b4_2.a);
        registry.a(g7.u8_2.class, g7.a4_2.a);
        registry.a(g7.w8.class, app.util.LatencyEventEncoder.INSTANCE);
    }

    /**
     * Writes the GIF's raw data to file. asReadOnlyBuffer leaves the source buffer's position
     * untouched, so the drawable's data is not consumed. Returns false on IOException.
     */
    @Override
    public boolean encodeGif(Object obj, File file, e4.j_2 options) {
        q4.c_2 gifDrawable = (q4.c_2) ((g4.e0_2) obj).get();
        try {
            z4.c_2.b(((d4.e_2) gifDrawable.T.a.a).d.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            // The warning is logged only when the tag is loggable at that level; false is returned
            // either way.
            if (!Log.isLoggable("GifEncoder", 5)) {
                return false;
            }
            Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            return false;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
