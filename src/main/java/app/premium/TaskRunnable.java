/*
 * Runs one of five jobs picked by an integer kind, casting its two untyped arguments to whatever
 * that job needs: starting a view animation, releasing a Surface and its SurfaceTexture, turning a
 * captured image into a scanner page, handing a typeface to a font callback, or logging and
 * throwing a fragment strict-mode violation. The biggest job, kind 15, decodes and downscales the
 * image, applies its EXIF rotation, then either replaces a retaken page in PageRegistry.pages or
 * appends a new one and drives the camera screen onward. Any throwable leaving run is rethrown as
 * it is, unwrapped.
 */
package app.premium;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.Violation;


import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;

import app.camera.actions.ActivityFileHolder;
import app.camera.actions.CameraRunnable;
import app.camera.actions.DocumentType;
import app.camera.actions.MediaScanCompletedListener;
import app.camera.actions.SaveCaptureCoroutineKt;
import app.docs.PageImage;
import app.navigation.AppContextUtils;
import app.pdfimport.PageRegistry;
import app.ui.tasks.ActionRunnable;
import app.util.ScannerHelpers;
import app.util2.CommonUtils;
import app.util.p7_2;
import ui.Logger2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity;

/** Runs one of several small tasks, chosen by {@code kind}, on the two stored arguments. */
public final class TaskRunnable implements Runnable {
    /**
     * Each case casts first and second to its own types, so callers must pair the kind with
     * matching arguments or run fails with a ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Arguments come as (first, kind, second), unlike the field order; LoopAnimationListener
     * passes (view, 0, animation).
     */
    public TaskRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        try {
            boolean previewMissing = false;
            // Kinds without a case below do nothing.
            switch (this.kind) {
                case 0:
                    View view = (View) first;
                    Animation animation = (Animation) second;
                    ig_2.n(view, "$shine");
                    view.startAnimation(animation);
                    return;
                case 9:
                    // Both casts happen before either release, so a wrong argument type releases
                    // nothing; the surface is released before its texture.
                    Surface surface = (Surface) this.first;
                    SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                    surface.release();
                    surfaceTexture.release();
                    return;
                case 15:
                    ActivityFileHolder activityFileHolder2 = (ActivityFileHolder) first;
                    Uri uri3 = (Uri) second;
                    CameraActivity cameraActivity = activityFileHolder2.activity;
                    // Only a resumed camera activity processes the image; otherwise the image is
                    // dropped and only tap focus is reset further down.
                    if (cameraActivity.get_isResumed()) {
                        // A null URI falls back to the file kept in the holder.
                        if (uri3 == null) {
                            uri3 = Uri.fromFile(activityFileHolder2.file);
                        }
                        cameraActivity.pickedImageUri = uri3;
                        if (uri3 != null) {
                            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(cameraActivity);
                            ig_2.m(defaultSharedPreferences, "getDefaultSharedPreferences(appContext)");
                            String str2 = cameraActivity.soundPrefKey;
                            ig_2.n(str2, "key");
                            // The shutter sound plays only when the preference under soundPrefKey
                            // is true, with soundOnByDefault used when it is unset; a failing
                            // player start is only printed and capture goes on.
                            if (defaultSharedPreferences.getBoolean(str2, cameraActivity.soundOnByDefault)) {
                                Logger2.log();
                                try {
                                    cameraActivity.shutterPlayer.start();
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                }
                            } else {
                                Logger2.log();
                            }
                            // The URI and bitmap live in Ref holders so the save-coroutine lambda
                            // below receives the same holders, including the bitmap as scaled and
                            // rotated here.
                            kotlin.jvm.internal.Ref.ObjectRef objectRef = new kotlin.jvm.internal.Ref.ObjectRef();
                            objectRef.element = uri3;
                            kotlin.jvm.internal.Ref.ObjectRef objectRef2 = new kotlin.jvm.internal.Ref.ObjectRef();
                            InputStream openInputStream = cameraActivity.getContentResolver().openInputStream(uri3);
                            try {
                                objectRef2.element = BitmapFactory.decodeStream(openInputStream);
                                // When the stream can't be decoded a scaled load by URI is tried;
                                // if both yield null the bitmap stays null and scaling and
                                // rotation are skipped.
                                if (objectRef2.element == null) {
                                    Bitmap loadScaledBitmap = ScannerHelpers.loadScaledBitmap((Uri) objectRef.element, null);
                                    if (loadScaledBitmap != null) {
                                        objectRef2.element = loadScaledBitmap;
                                    }
                                }
                                Bitmap bitmap = (Bitmap) objectRef2.element;
                                if (bitmap != null) {
                                    // Downscale so that neither side exceeds 1280 pixels.
                                    if (bitmap.getWidth() > 1280 && bitmap.getHeight() > 1280) {
                                        Bitmap bitmap2 = (Bitmap) objectRef2.element;
                                        float f = ((float) 1280) / ((float) bitmap2.getWidth());
                                        float f2 = ((float) 1280) / ((float) bitmap2.getHeight());
                                        // The smaller factor is kept so both sides fit: 4000x3000
                                        // gives 0.32 and about 0.427, so 0.32 is used and the
                                        // result is 1280x960.
                                        if (f > f2) {
                                            f = f2;
                                        }
                                        objectRef2.element = Bitmap.createScaledBitmap(bitmap2, (int) (((float) bitmap2.getWidth()) * f), (int) (((float) bitmap2.getHeight()) * f), true);
                                    } else if (bitmap.getWidth() > 1280) {
                                        Bitmap bitmap3 = (Bitmap) objectRef2.element;
                                        System.gc();
                                        float width = ((float) 1280) / ((float) bitmap3.getWidth());
                                        // Only the width is too large here, e.g. 2560x720 becomes
                                        // 1280x360.
                                        objectRef2.element = Bitmap.createScaledBitmap(bitmap3, 1280, (int) (((float) bitmap3.getHeight()) * width), true);
                                    } else if (bitmap.getHeight() > 1280) {
                                        Bitmap bitmap4 = (Bitmap) objectRef2.element;
                                        float height = ((float) 1280) / ((float) bitmap4.getHeight());
                                        // Only the height is too large here, e.g. 960x2560 becomes
                                        // 480x1280.
                                        objectRef2.element = Bitmap.createScaledBitmap(bitmap4, (int) (((float) bitmap4.getWidth()) * height), 1280, true);
                                    }
                                    // A fresh stream is opened for the EXIF read because the first
                                    // one was consumed by decoding.
                                    int readExifOrientation = ScannerHelpers.readExifOrientation(cameraActivity.getContentResolver().openInputStream((Uri) objectRef.element));
                                    boolean debug = CroppingActivity.companionFlag;
                                    // Rotation receives the dimensions of the bitmap as first
                                    // decoded, not the downscaled ones.
                                    objectRef2.element = AppContextUtils.scaleAndRotateBitmap((Bitmap) objectRef2.element, bitmap.getWidth(), bitmap.getHeight(), readExifOrientation);
                                }
                            } catch (Throwable th2) {
                                // A failure while decoding, scaling or rotating is handed to
                                // ig_2.v, and the steps below still run with whatever bitmap the
                                // holder has so far.
                                ig_2.v(th2);
                            } finally {
                                // The first stream is closed even after a failure, and an error
                                // while closing is ignored.
                                if (openInputStream != null) {
                                    try {
                                        openInputStream.close();
                                    } catch (java.io.IOException ignored) {
                                    }
                                }
                            }
                            boolean replaced = false;
                            if (cameraActivity.get_isResumed()) {
                                // A retake id other than -1 replaces the page at that index of
                                // PageRegistry.pages, keeping its page number and doc id while
                                // taking the new URI and bitmap, then finishes the activity with
                                // result -1, which is RESULT_OK.
                                if (cameraActivity.getRetakeId() != -1) {
                                    try {
                                        cameraActivity.getRetakeId();
                                        Logger2.log();
                                        final ArrayList arrayList = PageRegistry.pages;
                                        final int retakeId = cameraActivity.getRetakeId();
                                        final int i2 = ((PageImage) arrayList.get(cameraActivity.getRetakeId())).pageNum;
                                        final int i3 = ((PageImage) arrayList.get(cameraActivity.getRetakeId())).docId;
                                        final Object obj = objectRef2.element;
                                        final Object obj2 = objectRef.element;
                                        arrayList.set(retakeId, new PageImage(i2, i3, ((Uri) obj2).toString(), (Bitmap) obj, (Bitmap) objectRef2.element, 820));
                                        Logger2.log();
                                        cameraActivity.setResult(-1);
                                        cameraActivity.finish();
                                        replaced = true;
                                    } catch (Throwable th3) {
                                        // Any failure during replacement, such as a retake id
                                        // outside the list, closes the activity's whole task with
                                        // finishAffinity.
                                        th3.getMessage();
                                        Logger2.log();
                                        cameraActivity.finishAffinity();
                                    }
                                }
                                // A new page is added when there was nothing to retake or the retake failed.
                                if (!replaced) {
                                    final ArrayList arrayList2 = PageRegistry.pages;
                                    // The size is read before the append below, so the save
                                    // coroutine gets the index the new page will have, e.g. 2 when
                                    // two pages exist.
                                    final int size = arrayList2.size();
                                    kotlinx.coroutines.CoroutineScope scope = CommonUtils.getViewModelScope(cameraActivity.getViewModel());
                                    kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> saveCaptureCoroutine = (captureScope, continuation) -> SaveCaptureCoroutineKt.saveCaptureCoroutine(cameraActivity, objectRef2, objectRef, size, continuation);
                                    p7_2.i(scope, null, 0, saveCaptureCoroutine, 3);
                                    final int size2 = arrayList2.size();
                                    Bitmap bitmap5 = (Bitmap) objectRef2.element;
                                    String uri4 = ((Uri) objectRef.element).toString();
                                    // The appended page uses that same pre-append size as its page
                                    // number and 0 as its doc id; the updated list is then handed
                                    // to the UI thread.
                                    arrayList2.add(new PageImage(size2, 0, uri4, bitmap5, null, 948));
                                    cameraActivity.runOnUiThread(new ActionRunnable(cameraActivity, 8, arrayList2));
                                    Objects.toString(cameraActivity.captureMode);
                                    Logger2.log();
                                    // In ID-card mode capture counts as done when the list holds
                                    // exactly two pages, or when the double-side button exists and
                                    // is not selected; a missing button keeps capture open below
                                    // two pages.
                                    if (cameraActivity.captureMode.equals(DocumentType.IDCARD)) {
                                        boolean captureDone = true;
                                        if (arrayList2.size() != 2) {
                                            ImageButton imageButton = (ImageButton) cameraActivity._$_findCachedViewById(R.id.id_card_double_side);
                                            if (imageButton == null || imageButton.isSelected()) {
                                                captureDone = false;
                                            }
                                        }
                                        if (captureDone) {
                                            cameraActivity.runOnUiThread(new CameraRunnable(cameraActivity, 5));
                                        }
                                    }
                                    // Passport, single and OCR modes post CameraRunnable kind 6
                                    // only when the list holds exactly one page, i.e. right after
                                    // the first capture.
                                    if ((cameraActivity.captureMode.equals(DocumentType.PASSPORT) || cameraActivity.captureMode.equals(DocumentType.SINGLE) || cameraActivity.captureMode.equals(DocumentType.OCR)) && arrayList2.size() == 1) {
                                        cameraActivity.runOnUiThread(new CameraRunnable(cameraActivity, 6));
                                    }
                                    // Kind 7 is posted for every appended page whatever the mode,
                                    // and the photo button is set up again afterwards.
                                    cameraActivity.runOnUiThread(new CameraRunnable(cameraActivity, 7));
                                    cameraActivity.setupPhotoButton();
                                }
                            }
                            // After a successful replacement the activity is already finishing, so
                            // tap focus is reset only when no page was replaced.
                            if (!replaced) {
                                cameraActivity.handleTapFocus(cameraActivity.captureButton);
                            }
                            // Below API 24 the legacy NEW_PICTURE broadcast announces the image
                            // URI; newer versions skip it.
                            if (Build.VERSION.SDK_INT < 24) {
                                cameraActivity.sendBroadcast(new Intent("android.hardware.action.NEW_PICTURE", (Uri) objectRef.element));
                            }
                            // The file name's extension selects the MIME type that is passed with
                            // the file's absolute path to the media scanner.
                            MimeTypeMap singleton = MimeTypeMap.getSingleton();
                            String name = CommonUtils.uriToFile((Uri) objectRef.element).getName();
                            ig_2.m(name, "name");
                            String substringAfterLast = gf.i_2.w(name, "");
                            String mimeTypeFromExtension = singleton.getMimeTypeFromExtension(substringAfterLast);
                            MediaScannerConnection.scanFile(cameraActivity, new String[]{CommonUtils.uriToFile((Uri) objectRef.element).getAbsolutePath()}, new String[]{mimeTypeFromExtension}, new MediaScanCompletedListener());
                            return;
                        }
                        return;
                    }
                    // The activity is not resumed, so the captured image is not processed and only
                    // the capture button's tap focus is handled.
                    cameraActivity.handleTapFocus(cameraActivity.captureButton);
                    return;
                case 24:
                    ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) first;
                    Typeface typeface = (Typeface) this.second;
                    // The typeface goes to the callback on whatever thread runs this task.
                    fontCallback.onFontRetrieved(typeface);
                    return;
                case 26:
                    String str3 = (String) this.first;
                    Violation violation = (Violation) this.second;
                    ig_2.n(violation, "$violation");
                    // The violation is logged with the string from first and then thrown through
                    // the outer catch, so running this task always ends with that violation.
                    Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str3, violation);
                    throw violation;
            }
        } catch (Throwable thrown) {
            // The original throwable keeps its type, so a checked IOException from
            // openInputStream, for example, leaves run as itself rather than wrapped.
            throw rethrow(thrown);
        }
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing a checked type; the cast is
        // erased at run time, so the same object is thrown and the declared return never happens.
        throw (T) thrown;
    }
}
