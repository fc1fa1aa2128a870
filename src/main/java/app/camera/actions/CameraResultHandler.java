/*
 * Handles results that come back to the camera screen from permission requests and launched
 * activities, picking the branch by an index fixed when the handler is built. Storage access, once
 * granted or found on return, leads to AppContextUtils.launchImportWithDefaults with the
 * activity's import launcher, retake index and capture mode. An OK activity result either stores a
 * retaken page in PageRegistry.pages and closes the activity, or moves on to the filter screen.
 * All state it reads or changes lives on the CameraActivity or in the shared page list.
 */
package app.camera.actions;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageButton;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.util.ScannerHelpers;

import java.util.ArrayList;

import app.navigation.AppContextUtils;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import app.pdfimport.PageRegistry;
import app.docs.PageImage;
import app.dispatch3.UiRunnable;
import ui.Logger2;

/**
 * One result callback serves several launchers. Index 0 takes a Boolean permission result, index 1
 * takes an ActivityResult result, and any other index runs the storage check again.
 */
public final class CameraResultHandler<T> implements ActivityResultCallback<T> {
    /**
     * Picks the branch in onActivityResult and must match the kind of result the launcher
     * delivers.
     */
    public final int actionId;
    public final CameraActivity cameraActivity;

    public CameraResultHandler(CameraActivity camera, int index) {
        this.actionId = index;
        this.cameraActivity = camera;
    }

    @Override
    public final void onActivityResult(T dataObj) {
        CameraActivity c = this.cameraActivity;
        int i = this.actionId;
        switch (i) {
            case 0:
                boolean granted = (Boolean) dataObj;
                Logger2.Logd();

                // On denial the permission name depends on ig_2.X(): READ_MEDIA_IMAGES when it is
                // true, WRITE_EXTERNAL_STORAGE otherwise. If a rationale should be shown, ig_2.o0
                // receives the gallery launcher and that name; if not, ig_2.p0 receives the filter
                // launcher.
                if (!granted) {
                    String permission;
                    if (ig_2.X()) {
                        permission = "android.permission.READ_MEDIA_IMAGES";
                    } else {
                        permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                    }
                    if (c.shouldShowRequestPermissionRationale(permission)) {
                        // Computes the same name as above with the condition written the other way
                        // round, so the value stays the same.
                        permission = !ig_2.X() ? "android.permission.WRITE_EXTERNAL_STORAGE" : "android.permission.READ_MEDIA_IMAGES";
                        ig_2.o0(c, c.galleryLauncher, permission);
                    } else {
                        ig_2.p0(c, c.filterLauncher);
                    }
                } else {
                    ActivityResultLauncher openGLResultHolder = null;
                    openGLResultHolder = c.importLauncher;
                    int retakeIndex = c.getRetakeIndex();
                    DocumentType documentType = c.captureMode;
                    // The fourth argument is null and 18 is passed through unchanged.
                    AppContextUtils.launchImportWithDefaults(c, retakeIndex, (ActivityResultLauncher) openGLResultHolder, null, documentType, 18);
                }
                break;
            case 1:
                ActivityResult activityResult = (ActivityResult) dataObj;
                Logger2.Logd();

                // -1 is Activity.RESULT_OK. Any other code, cancel included, is only logged.
                if (activityResult.getResultCode() == -1) {
                    Logger2.Logd();
                    Intent resultData = null;
                    // A retake index other than -1 means one page is being replaced. The activity
                    // then sets RESULT_OK and finishes, whether or not a RETAKE_URI came back.
                    if (c.getRetakeIndex() != -1) {

                        ArrayList images = PageRegistry.pages;

                        Intent intent = activityResult.getData();

                        if (intent != null) {
                            resultData = intent;
                        }
                        String pickedImageUri = resultData != null ? resultData.getStringExtra("RETAKE_URI") : null;

                        if (pickedImageUri != null) {
                            String uriString = pickedImageUri;

                            Uri uri = Uri.parse(uriString);
                            Bitmap selectedImage = ScannerHelpers.loadScaledBitmap(uri, null);

                            // The page is replaced in place only when the index falls inside the
                            // list. With 3 pages, index 2 is replaced, while index 3, or any index
                            // on an empty list, appends a new page carrying that index. The same
                            // bitmap fills both image slots, and 820 is passed as given.
                            if (images.size() > 0 && c.getRetakeIndex() < images.size()) {
                                images.set(c.getRetakeIndex(), new PageImage(c.getRetakeIndex(), 0, pickedImageUri, selectedImage, selectedImage, 820));
                            } else {
                                images.add(new PageImage(c.getRetakeIndex(), 0, pickedImageUri, selectedImage, selectedImage, 820));
                            }

                        }
                        Logger2.Logd();
                        c.setResult(-1);
                        c.finish();
                    } else {
                        Logger2.Logd();
                        // Without a retake, the filter screen is launched and UiRunnable(6) is
                        // posted to camNext's queue, so it runs after this callback returns.
                        c.launchFilterActivity();
                        ImageButton camNext = (ImageButton) c._$_findCachedViewById(R.id.camNext);
                        if (camNext != null) {
                            camNext.post(new UiRunnable(6));
                        }
                    }
                } else {
                    Logger2.Logd();
                }
                break;
            default:
                ActivityResult activityResult2 = (ActivityResult) dataObj;
                Logger2.Logd();
                // The returned ActivityResult is not read. Only the current storage permission
                // decides whether the same import as case 0's granted path starts.
                if (ScannerHelpers.hasStoragePermission(c)) {
                    ActivityResultLauncher openGLResultHolder = null;
                    openGLResultHolder = c.importLauncher;
                    int retakeIndex = c.getRetakeIndex();
                    DocumentType documentType = c.captureMode;
                    AppContextUtils.launchImportWithDefaults(c, retakeIndex, (ActivityResultLauncher) openGLResultHolder, null, documentType, 18);
                }
                break;
        }
    }
}
