/*
 * Static helpers that build Intents for the app's screens (folder, cropping, camera, sign, main,
 * premium, group, import), put arguments into extras and either start the screen or hand the
 * Intent to an ActivityResultLauncher. Variants named WithDefaults or taking a defaultsMask test
 * bits of that int and replace chosen arguments with null or a fixed value before passing them on.
 * Other static helpers scale and rotate a Bitmap with out-of-memory retries, build a PDF file
 * name, turn a MediaStore cursor row into a MediaItem and check byte ranges for well-formed UTF-8.
 * The instance methods keep no state and work only on their arguments. The only shared state is
 * the static fields, and initInstance assigns just cachedInstance.
 */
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
 * Has no instance fields, so every instance method behaves the same whichever of the named
 * instances below it is called on.
 */
public class AppContextUtils {

    /**
     * initInstance assigns only cachedInstance; this class never writes the other three cached
     * fields, so they hold null unless code outside it sets them.
     */
    public static AppContextUtils cachedInstance = null;
    public static AppContextUtils cachedActivityInstance = null;
    public static AppContextUtils cachedFragmentInstance = null;
    public static AppContextUtils cachedGroupInstance = null;


    /**
     * Created eagerly when the class is initialized; because instances carry no state, these
     * objects are interchangeable apart from their identity.
     */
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

    /**
     * Nothing to set up, since the class has no instance fields.
     */
    public AppContextUtils() {
    }

    /**
     * The argument is ignored, so the result matches the no-argument constructor.
     */
    public AppContextUtils(Object o) {
    }

    /**
     * The argument must be a ParcelFileDescriptor, such as one opened by t(File), or the cast
     * throws ClassCastException before anything is closed.
     */
    public void close(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    /**
     * Precondition: AppDelegate.application must already be set; callers such as the out-of-memory
     * logging in scaleAndRotateBitmap depend on it.
     */
    public static Application getApplicationContext() {
        Application application = AppDelegate.application;
        // If ig_2.t0 returns, "throw null" raises a NullPointerException, so this method never
        // returns null.
        if (application == null) {
            com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.t0("application");
            throw null;
        }
        return application;
    }

    /**
     * The matrix fits the whole source into targetWidth x targetHeight, keeping the aspect ratio,
     * then rotates. For 4000x3000 into 1000x1000 the scale is min(0.25, 0.333) = 0.25, giving
     * 1000x750; with rotation 6 the output is 750x1000. createBitmap sizes the result to the
     * bounding box of the transformed source, so the centering offset from ScaleToFit.CENTER does
     * not leave empty margins.
     */
    public static Bitmap scaleAndRotateBitmap(Bitmap bitmap, int targetWidth, int targetHeight, int rotation) {
        Matrix matrix = new Matrix();
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.k(bitmap);
        RectF rectF = new RectF(0, 0, (float) bitmap.getWidth(), (float) bitmap.getHeight());
        RectF rectF2 = new RectF(0, 0, (float) targetWidth, (float) targetHeight);
        matrix.setRectToRect(rectF, rectF2, Matrix.ScaleToFit.CENTER);
        // Rotation code 3 turns by 180 degrees, 6 by 90 and 8 by 270; any other value leaves only
        // the scaling.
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
        // Catching Throwable rather than Exception is needed because a shortage of memory surfaces
        // as OutOfMemoryError.
        try {
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.m(createBitmap, "{\n                Bitmap…t, m, true)\n            }");
            return createBitmap;
        } catch (Throwable outOfMemory) {
            // Logging sits in its own try so that a failure there, including a null application in
            // getApplicationContext, is passed to ig_2.v and the retries still run.
            try {
                app.util2.CommonUtils.logFirebaseEvent(getApplicationContext(), "outOfMemory->createBitmap", "width:" + bitmap.getWidth() + "  ;  height:" + bitmap.getHeight() + " ");
            } catch (Throwable e) {
                com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.v(e);
            }
            // Retry with half, then a third of the source size
            try {
                // Each retry first shrinks the whole source, then applies the same matrix. For
                // 3000x4000 that is 1500x2000, then 1000x1333.
                int width = bitmap.getWidth() / 2;
                // A 1-pixel-wide source divides to 0, and createScaledBitmap rejects a zero size,
                // so the original width is kept instead.
                if (width == 0) {
                    width = bitmap.getWidth();
                }
                int height = bitmap.getHeight() / 2;
                if (height == 0) {
                    height = bitmap.getHeight();
                }
                // The matrix still holds the scale computed for the full source, so it applies on
                // top of the halving: with scale 0.25 a 4000x3000 source comes out about 500x375
                // instead of 1000x750.
                return Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true), 0, 0, width, height, matrix, true);
            } catch (Throwable stillOutOfMemory) {
                // Last attempt at a third of the size; nothing catches a failure here, so the
                // Throwable propagates to the caller.
                int width2 = bitmap.getWidth() / 3;
                if (width2 == 0) {
                    width2 = bitmap.getWidth();
                }
                int height2 = bitmap.getHeight() / 3;
                if (height2 == 0) {
                    height2 = bitmap.getHeight();
                }
                return Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, width2, height2, true), 0, 0, width2, height2, matrix, true);
            }
        }
    }

    /**
     * reset, release and x have empty bodies, so calling them has no effect.
     */
    public void reset() {
    }

    public void release() {
    }

    public void x() {
    }

    /**
     * Always returns false, whatever the argument.
     */
    public boolean shouldSkipSpannable(Spannable spannable) {
        return false;
    }

    /**
     * Reads the current value of MainActivity.pickerModeMultiple; a null value passes through the
     * cast, while any non-ArrayList value throws ClassCastException.
     */
    public static ArrayList getDocumentList() {
        return (ArrayList) MainActivity.pickerModeMultiple.getValue();
    }

    /**
     * Same as getDocumentList, but reads MainActivity.pickerModeSingle.
     */
    public static ArrayList getFolderList() {
        return (ArrayList) MainActivity.pickerModeSingle.getValue();
    }

    /**
     * Drops each character that ScanUtils.isBlankChar flags, then appends the id. A null name gives
     * "null(5).pdf" for id 5, and a null id gives "(null).pdf".
     */
    public static String buildPdfFileName(String docName, Integer nextDocId) {
        String cleanName;
        if (docName != null) {
            StringBuilder builder = new StringBuilder();
            for (int index = 0; index < docName.length(); index++) {
                char character = docName.charAt(index);
                // Characters that isBlankChar flags are dropped rather than replaced, so the
                // remaining characters join up with nothing between them.
                if (!app.util.ScanUtils.isBlankChar(character)) {
                    builder.append(character);
                }
            }
            cleanName = builder.toString();
        } else {
            cleanName = null;
        }
        return cleanName + "(" + nextDocId + ").pdf";
    }

    /**
     * The position travels in the arguments Bundle under "position_key" rather than in a field, so
     * it is still there when the system re-creates the fragment.
     */
    public static app.crop.CropFragment newPositionFragment(int position) {
        app.crop.CropFragment cropFragment = new app.crop.CropFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position_key", position);
        cropFragment.setArguments(bundle);
        return cropFragment;
    }

    /**
     * canMerge may be null and is then stored as false, while a null move is stored as a null
     * extra. When a launcher is given, the result comes back through it and no options Bundle is
     * used; otherwise the screen starts with the options from HelperKt.slideAnimationBundle.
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
        // Only this branch can deliver a result; the startActivity path returns none.
        if (activityResultHolder != null) {
            activityResultHolder.launch(intent);
        } else {
            context.startActivity(intent, HelperKt.slideAnimationBundle(context));
        }
    }

    /**
     * Bit 4 forces move to FALSE and bit 8 drops docResult. canMerge and the launcher are always
     * null, so this path stores CAN_MERGE_KEY as false and starts with the options Bundle.
     * Example: mask 12 sends move FALSE and no DocResult.
     */
    public static void launchFolderWithDefaults(Context context, int folderId, Boolean move, app.docs.DocResult docResult, int defaultsMask) {
        launchFolder(context, folderId, (defaultsMask & 4) != 0 ? Boolean.FALSE : move, (defaultsMask & 8) != 0 ? null : docResult, null, null);
    }

    /**
     * The context must be an Activity, because the cast used to start for a result throws
     * ClassCastException otherwise. A null documentType is sent as MULTIPLE, and types travel as
     * their enum name strings.
     */
    public static void launchCropping(Context context, int requestCode, Integer docId, Integer retakeId, Integer parentId, app.camera.actions.DocumentType documentType, Boolean fromAddSign) {
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.n(context, "activity");
        Objects.toString(documentType);
        ui.Logger2.a();
        Intent intent = new Intent(context, CroppingActivity.class);
        intent.putExtra("crop_doc_id_key", docId);
        // Sending name() means the receiving side must turn the string back into DocumentType with
        // the same constant names.
        intent.putExtra("crop_capture_mode_id_key", (documentType == null ? app.camera.actions.DocumentType.MULTIPLE : documentType).name());
        intent.putExtra("crop_parent_id_key", parentId);
        intent.putExtra("crop_retake_id_key", retakeId);
        intent.putExtra("isFromAddSignKey", fromAddSign);
        ((Activity) context).startActivityForResult(intent, requestCode, HelperKt.slideAnimationBundle(context));
    }

    /**
     * Bits 4, 8, 0x10, 0x20 and 0x40 null out docId, retakeId, parentId, documentType and
     * fromAddSign in that order. Example: mask 0x24 drops docId and the type, so launchCropping
     * sends MULTIPLE.
     */
    public static void launchCroppingWithDefaults(Context context, int requestCode, Integer docId, Integer retakeId, Integer parentId, app.camera.actions.DocumentType documentType, Boolean fromAddSign, int defaultsMask) {
        launchCropping(context, requestCode, (defaultsMask & 4) != 0 ? null : docId, (defaultsMask & 8) != 0 ? null : retakeId,
                (defaultsMask & 0x10) != 0 ? null : parentId, (defaultsMask & 0x20) != 0 ? null : documentType, (defaultsMask & 0x40) != 0 ? null : fromAddSign);
    }

    /**
     * Unlike launchCropping, this sends no retake id, adds the batch and auto-dialog extras and
     * starts without an options Bundle. The context must be an Activity for the same cast.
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
        // No parameter feeds this extra: bit 0x20 gives TRUE, otherwise it is sent as null.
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

    /**
     * parentId may be null and is then stored as a null extra.
     */
    public static void launchCamera(FragmentActivity activity, Integer parentId) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("CamParentId", parentId);
        // setFlags replaces every flag already on the Intent rather than adding to them.
        intent.setFlags(268435456);
        activity.startActivity(intent, HelperKt.slideAnimationBundle(activity));
    }

    /**
     * Builds the Intent without starting it; the caller launches it. Bits 2, 4, 8, 0x10 and 0x20
     * null out retakeId, docId, parentId, documentType and fromAddSign. Camera extras use their
     * own keys (RetakeId, CamDocId, CamParentId), but the capture mode shares
     * crop_capture_mode_id_key with the cropping screen.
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
     * Bits 2, 4 and 0x20 null out docId, position and fromAddSign. FilterParentId is always sent
     * as null and the capture mode is always MULTIPLE, so no argument changes those two extras.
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
     * The bundle is passed as activity start options, not as Intent extras, so the main screen
     * does not receive its values.
     */
    public static void startMainActivity(Context context, Bundle bundle) {
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.n(context, "ctx");
        context.startActivity(new Intent(context, MainActivity.class), bundle);
    }

    /**
     * When transition is 1 and the context is an Activity, overridePendingTransition(0, 0) is
     * called before launching; any other value, null included, or a non-Activity context skips it.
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
     * Bit 2 drops the launcher and bit 8 forces transition 0, which skips the override.
     * showContinueWithAds is always passed as null.
     */
    public static void launchPremiumWithDefaults(Context context, ActivityResultLauncher activityResultHolder, Integer transition, int defaultsMask) {
        launchPremium(context, (defaultsMask & 2) != 0 ? null : activityResultHolder, null, (defaultsMask & 8) != 0 ? Integer.valueOf(0) : transition);
    }

    /**
     * Unlike launchFolder, the launcher is used unconditionally, so a null one cannot fall back to
     * startActivity, and no DocResult is sent.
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
        // The folder screen's result for the move comes back only through this launcher.
        activityResultHolder.launch(intent);
    }

    /**
     * The DocResult goes under "group_doc_id", and the screen starts with the
     * HelperKt.slideAnimationBundle options.
     */
    public static void launchGroup(Context context, app.docs.DocResult docResult) {
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.n(context, "activity");
        Intent intent = new Intent(context, GroupActivity.class);
        intent.putExtra("group_doc_id", docResult);
        context.startActivity(intent, HelperKt.slideAnimationBundle(context));
    }

    /**
     * With storage permission granted, ImportActivity opens through importLauncher. Without it,
     * the permission launcher asks for a single permission whose name depends on ig_2.X(). If
     * permission is missing and permissionLauncher is null, nothing happens at all.
     */
    public static void launchImport(AppCompatActivity ctx, Integer docId, Integer retakeId, ActivityResultLauncher importLauncher, ActivityResultLauncher permissionLauncher, app.camera.actions.DocumentType documentType) {
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.n(ctx, "ctx");
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.n(importLauncher, "importLauncher");
        Objects.toString(documentType);
        ui.Logger2.a();
        // The permission check runs before building the Intent, so a caller without permission
        // never reaches ImportActivity through this method.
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
     * docId is always null here. Bit 4 drops retakeId, bit 0x10 drops the permission launcher and
     * bit 0x20 drops the type, which then becomes MULTIPLE.
     */
    public static void launchImportWithDefaults(AppCompatActivity ctx, Integer retakeId, ActivityResultLauncher importLauncher, ActivityResultLauncher permissionLauncher, app.camera.actions.DocumentType documentType, int defaultsMask) {
        launchImport(ctx, null, (defaultsMask & 4) != 0 ? null : retakeId, importLauncher, (defaultsMask & 0x10) != 0 ? null : permissionLauncher,
                (defaultsMask & 0x20) != 0 ? null : documentType);
    }

    /**
     * The cursor must include "_id", since getColumnIndex gives -1 for a missing column and the
     * getLong calls depend on that index.
     */
    public static app.media.MediaItem readMediaItem(Cursor cursor) {
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.n(cursor, "cursor");
        String path = com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.O(cursor, "_data");
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.O(cursor, "media_type");
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.O(cursor, "mime_type");
        ui.Logger2.a();
        String bucketName = com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.O(cursor, "bucket_display_name");
        // Rows whose bucket name is null are grouped under "Internal" instead.
        if (bucketName == null) {
            bucketName = "Internal";
        }
        return new app.media.MediaItem(cursor.getLong(cursor.getColumnIndex("_id")), path, ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), cursor.getLong(cursor.getColumnIndex("_id"))), bucketName);
    }

    /**
     * Passes every argument on unchanged, mask included.
     */
    public static void launchCroppingWithDefaults$default(Context context, int requestCode, Integer docId, Integer retakeId, Integer parentId, app.camera.actions.DocumentType documentType, Boolean fromAddSign, int defaultsMask) {
        launchCroppingWithDefaults(context, requestCode, docId, retakeId, parentId, documentType, fromAddSign, defaultsMask);
    }

    /**
     * The int parentId is boxed to Integer and passed to the FragmentActivity overload of
     * launchCamera.
     */
    public static void launchCamera$default(FragmentActivity activity, int parentId) {
        launchCamera(activity, parentId);
    }

    /**
     * Despite the name, this overload only builds the Intent through buildCameraIntent and does
     * not start anything.
     */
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
        // Unlike launchSign, no isFromAddSignKey extra is set, and bit 0x20 of the mask has no
        // effect.
        if (launcher != null) {
            launcher.launch(intent);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Passes every argument on unchanged to launchImportWithDefaults.
     */
    public static void openImportScreen(AppCompatActivity ctx, Integer retakeId, ActivityResultLauncher importLauncher, ActivityResultLauncher permissionLauncher, app.camera.actions.DocumentType documentType, int defaultsMask) {
        launchImportWithDefaults(ctx, retakeId, importLauncher, permissionLauncher, documentType, defaultsMask);
    }

    /**
     * Same as launchGroup.
     */
    public static void openGroupScreen(Context context, app.docs.DocResult docResult) {
        launchGroup(context, docResult);
    }

    /**
     * Same as newPositionFragment.
     */
    public static app.crop.CropFragment newCropFragment(int position) {
        return newPositionFragment(position);
    }

    /**
     * Same as buildCameraIntent, returning the Intent unstarted.
     */
    public static Intent createCameraIntent(Context context, Integer retakeId, Integer docId, Integer parentId, app.camera.actions.DocumentType documentType, Boolean fromAddSign, int defaultsMask) {
        return buildCameraIntent(context, retakeId, docId, parentId, documentType, fromAddSign, defaultsMask);
    }

    /**
     * Same as buildPdfFileName, including its null handling.
     */
    public static String buildFileName(String docName, Integer nextDocId) {
        return buildPdfFileName(docName, nextDocId);
    }

    /**
     * Returns the same array object; any argument that is not a byte[] throws ClassCastException.
     */
    public Object a_4(Object obj) {
        return (byte[]) obj;
    }

    /**
     * Names the type that t(File) returns and close(Object) expects.
     */
    public Class b() {
        return ParcelFileDescriptor.class;
    }

    /**
     * Each call allocates a new bitmap of the given size and config; c and m behave identically.
     */
    public Bitmap c(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * After recycle the bitmap's pixels are freed, and later drawing or pixel access on it fails.
     */
    public void e(Bitmap bitmap) {
        bitmap.recycle();
    }

    /**
     * The argument must be a Throwable, or the cast throws ClassCastException before ig_2.b0 is
     * reached.
     */
    public void g(Object obj) {
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.b0((Throwable) obj);
    }

    /**
     * Has an empty body and adds nothing to the digest.
     */
    public void j(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    /**
     * Scans the first count characters and stops at the first one with a strong direction. count
     * must not exceed the sequence length, and count 0 returns 2. Example: for "12ab", the digits
     * leave 2, then 'a' gives 1.
     */
    public int l(CharSequence charSequence, int count) {
        int end = count + 0;
        // 0: right-to-left, 1: left-to-right, 2: not yet known
        int result = 2;
        // The loop ends as soon as result leaves 2, so later characters never override the first
        // strong one.
        for (int index = 0; index < end && result == 2; index++) {
            // Directionality 0 is Character.DIRECTIONALITY_LEFT_TO_RIGHT, while 1 and 2 are the
            // two right-to-left classes; 14 to 17 are the embedding and override classes.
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

    /**
     * Same as c.
     */
    public Bitmap m(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * The argument must be a ListPreference. An empty or null entry shows the not_set string;
     * otherwise the chosen entry's label is shown.
     */
    public CharSequence q(Preference preference) {
        ListPreference listPreference = (ListPreference) preference;
        return TextUtils.isEmpty(listPreference.getEntry()) ? listPreference.getContext().getString(R.string.not_set) : listPreference.getEntry();
    }

    /**
     * Has an empty body, so the value is ignored.
     */
    public void r(int value) {
    }

    /**
     * The file must exist, or FileNotFoundException is thrown; the caller owns the descriptor and
     * releases it through close(Object).
     */
    public Object t(File file) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file, 268435456);
    }

    /**
     * The bundle is ignored; the method only writes a debug line, and only when the
     * "FirebaseCrashlytics" tag is loggable at level 3 (Log.DEBUG).
     */
    public void v(Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", (Throwable) null);
        }
    }

    /**
     * Every call throws, so no value is ever returned.
     */
    public Object zza() {
        throw new IllegalStateException();
    }

    /**
     * Synchronizing on the class means two first calls made at the same time still create a single
     * instance.
     */
    public static synchronized void initInstance() {
        if (cachedInstance == null) {
            cachedInstance = new AppContextUtils();
        }
    }

    // Returns whether bytes[index, limit) is well-formed UTF-8.
    public static boolean isValidUtf8Range(byte[] bytes, int index, int limit) {
        // Fast path: skips the run of ASCII bytes at the start. An empty range, or one that is all
        // ASCII, returns true without entering the main loop.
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
            // Signed bytes below -32 are 0x80 to 0xDF. Requiring at least -62 (0xC2) rejects stray
            // continuation bytes and the overlong leads 0xC0 and 0xC1.
            if (first < -32) {
                if (next >= limit) {
                    return false;
                }
                // A continuation byte is 0x80 to 0xBF, which as a signed byte is -128 to -65,
                // hence the <= -65 tests. Example: C3 A9 is -61, -87 and passes.
                if (first >= -62) {
                    index = next + 1;
                    if (bytes[next] <= -65) {
                        continue;
                    }
                }
                return false;
            } else if (first < -16) {
                // With fewer than two bytes left after a three-byte lead, the sequence is cut
                // short, so the range is not valid.
                if (next >= limit - 1) {
                    return false;
                }
                int third = next + 1;
                byte second = bytes[next];
                // Lead 0xE0 (-32) needs its second byte at least 0xA0, which rejects overlong
                // forms, and lead 0xED (-19) needs it below 0xA0, which rejects surrogates.
                // Example: E2 82 AC is -30, -126, -84 and passes.
                if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96)) {
                    index = third + 1;
                    if (bytes[third] <= -65) {
                        continue;
                    }
                }
                return false;
            } else {
                // Leads 0xF0 and above start four-byte sequences. With fewer than three bytes
                // after the lead, the sequence is cut short.
                if (next >= limit - 2) {
                    return false;
                }
                int third = next + 1;
                int second = bytes[next];
                // Shifting the lead left by 28 keeps its low four bits in the top of the int, and
                // adding 112 to the second byte lets the >> 30 test allow F0 only with 0x90 to
                // 0xBF, F1 to F3 with any continuation byte, and F4 only with 0x80 to 0x8F.
                // Example: F0 90 gives -112 + 112 + 0 = 0 and passes; F0 8F gives -1 and fails.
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

    // Returns whether bytes[index, limit) is well-formed UTF-8.
    public static boolean isValidUtf8Slice(byte[] bytes, int index, int limit) {
        // Applies the same checks as isValidUtf8Range.
        while (index < limit && bytes[index] >= 0) {
            // As in isValidUtf8Range, a range that is empty or all ASCII ends here and returns
            // true.
            index++;
        }
        // Each pass reads one lead byte plus its continuation bytes and moves index past the whole
        // sequence, or returns false.
        while (index < limit) {
            int next = index + 1;
            int first = bytes[index];
            if (first >= 0) {
                index = next;
                continue;
            }
            // Two-byte leads 0xC2 to 0xDF are the only ones accepted in this branch.
            if (first < -32) {
                if (next >= limit) {
                    return false;
                }
                // index moves past both bytes before the continuation check, so a passing pair
                // resumes at the next lead byte.
                if (first >= -62) {
                    index = next + 1;
                    if (bytes[next] <= -65) {
                        continue;
                    }
                }
                return false;
            } else if (first < -16) {
                if (next >= limit - 1) {
                    return false;
                }
                int third = next + 1;
                byte second = bytes[next];
                // The same overlong and surrogate limits for E0 and ED as in isValidUtf8Range.
                if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96)) {
                    index = third + 1;
                    if (bytes[third] <= -65) {
                        continue;
                    }
                }
                return false;
            } else {
                if (next >= limit - 2) {
                    return false;
                }
                int third = next + 1;
                int second = bytes[next];
                // The same range test for four-byte leads; leads F5 and above always fail it.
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
        // Reached only when every sequence up to limit passed its checks.
        return true;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // With T erased to Throwable, the cast is unchecked at run time, so the original
        // exception, checked or not, is thrown unchanged. The RuntimeException return type lets a
        // caller write "throw sneakyThrow(e)" so the compiler knows the path ends.
        throw (T) thrown;
    }
}
